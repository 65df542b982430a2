/*
 * Holds a scheduled program's name, images, timing, ids, description, genres, rating, quality,
 * year, actions and subscription, and also serves as a SpecItem.
 */
package app.scene.callbacks

import app.bridge.LegacyApi
import app.metrics.PlatformImage as Image
import app.model.ParentalRating
import app.content.tile.ContentTile
import app.items.Item
import app.spec.SpecItem
import app.subscription.Subscription
import app.wam.WamContentAction

/**
 * Unlike WamLiveProgram, startTime, endTime and channelId are non-null, and actions is a mutable
 * ArrayList. It also adds a title-treatment image and a channel image.
 */
data class WamProgram(
    override val name: String?,
    override val imageUrl: Image,
    override val action: WamContentAction,
    val startTime: Long,
    val endTime: Long,
    val channelId: String,
    val programId: String?,
    val icon: Image,
    val description: String?,
    override val genres: List<Item>,
    val prLevel: ParentalRating,
    val quality: String?,
    val year: Int?,
    val actions: ArrayList<WamContentAction>,
    override val subscription: Subscription,
    val imageTitleTreatment: Image,
    val channelImageUrl: Image,
) : SceneCallbacks, ContentTile, LegacyApi, SpecItem
