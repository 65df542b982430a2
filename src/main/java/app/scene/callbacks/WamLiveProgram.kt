/*
 * Holds one live program's name, images, timing, channel and program ids, description, genres,
 * rating, quality, year, actions and subscription, and exposes them as a content tile.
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
 * A data class, so equals, hashCode and copy use every constructor field. The start and end times,
 * channelId and programId may all be null here.
 */
data class WamLiveProgram(
    override val name: String?,
    override val imageUrl: Image,
    override val action: WamContentAction,
    val startTime: Long?,
    val endTime: Long?,
    val channelId: String?,
    val programId: String?,
    val icon: Image,
    val description: String?,
    override val genres: List<Item>,
    val prLevel: ParentalRating,
    val quality: String?,
    val year: Int?,
    val actions: List<WamContentAction>,
    override val subscription: Subscription,
) : SceneCallbacks, ContentTile, LegacyApi
