/*
 * Holds one partly watched movie's display, subscription and playback details as an immutable
 * value. Its viewing progress is mapped onto the priority and order members it overrides.
 */
package app.wam.movie

import api.contract.DevicesContract
import app.content.ActionItem
import app.content.ViewSource
import app.items.Item
import app.wam.WamContentAction
import app.subscription.Subscription
import content.ContentId
import app.metrics.PlatformImage
import app.model.ParentalRating

data class WamWatchingMovie(
    override val name: String?,
    override val imageUrl: PlatformImage,
    override val subscription: Subscription,
    val viewPercent: Int,
    val viewDuration: Int,
    val description: String?,
    val duration: Long,
    override val genres: List<Item>,
    val prLevel: ParentalRating,
    val quality: String?,
    val year: Int?,
    override val action: WamContentAction,
    val assetId: ContentId?,
    val rating: String?,
    val providerLogoUrl: String?,
    val isSVOD: Boolean?,
    val licenseWindowEnd: Long?,
    val ticketWindowEnd: Long?,
    val channelExternalId: ContentId?,
    val viewSource: ViewSource?,
    val programExternalId: String?,
) : Movie2, ActionItem, DevicesContract {
    /**
     * Priority is the view percent as stored, so a movie viewed to 80 yields priority 80; no
     * clamping is applied.
     */
    override val priority: Int
        get() = viewPercent
    /**
     * Order is the raw view duration, so it grows with time watched.
     */
    override val order: Int
        get() = viewDuration
}
