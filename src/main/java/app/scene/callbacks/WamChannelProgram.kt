/*
 * Holds one channel program's images, parental rating, name, genres, main action, action list and
 * subscription, and exposes them through the content-tile interface.
 */
package app.scene.callbacks

import app.bridge.LegacyApi
import app.metrics.PlatformImage as Image
import app.model.ParentalRating
import app.content.tile.ContentTile
import app.items.Item
import app.subscription.Subscription
import app.wam.WamContentAction

/**
 * A regular class, not a data class, so two instances are equal only when they are the same
 * reference.
 */
class WamChannelProgram(
    override val imageUrl: Image,
    val channelIconUrl: Image,
    val prLevel: ParentalRating,
    override val name: String?,
    val actions: ArrayList<WamContentAction>,
    override val genres: List<Item>,
    override val action: WamContentAction,
    override val subscription: Subscription,
) : SceneCallbacks, LegacyApi, ContentTile
