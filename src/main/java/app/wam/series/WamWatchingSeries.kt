/*
 * A data class for a series the viewer is part way through, carrying progress (viewPercent,
 * viewDuration, currentSeason, currentEpisode), license and ticket windows and external ids
 * alongside the shared SeriesDetails fields. Its ActionItem priority and order are not stored but
 * read from the two progress counters on each access.
 */
package app.wam.series

import api.contract.DevicesContract
import app.content.ActionItem
import app.content.ViewSource
import app.items.Item
import content.ContentId
import app.metrics.PlatformImage
import app.model.ParentalRating
import app.subscription.Subscription
import app.wam.WamContentAction

/**
 * This class represents a WamWatchingSeries object.
 */
data class WamWatchingSeries(
    override val name: String?,
    override val imageUrl: PlatformImage,
    val viewPercent: Int,
    val viewDuration: Int,
    val description: String?,
    override val genres: List<Item>,
    val numberOfSeasons: Int?,
    val prLevel: ParentalRating,
    val year: Int?,
    val seriesName: String,
    val duration: Long,
    val currentSeason: Int,
    val currentEpisode: Int,
    override val subscription: Subscription,
    override val action: WamContentAction,
    override val seriesId: ContentId?,
    val assetId: ContentId?,
    val isEpisode: Boolean?,
    val isSVOD: Boolean?,
    val licenseWindowEnd: Long?,
    val ticketWindowEnd: Long?,
    val channelExternalId: ContentId?,
    val viewSource: ViewSource?,
    val rating: String?,
    val providerLogoUrl: String?,
    val programExternalId: String?,
) : SeriesDetails, ActionItem, DevicesContract {
    /**
     * Mirrors viewPercent, so viewPercent 40 gives priority 40, and a copy with a new viewPercent
     * changes it too.
     */
    override val priority: Int
        get() = viewPercent

    /**
     * Mirrors viewDuration and is computed on each read, so viewDuration 1200 gives order 1200.
     */
    override val order: Int
        get() = viewDuration
}
