/*
 * Holds one movie entry as a WamAggregatedItem, with ticket and watching flags and a non-null
 * integer resumePosition.
 */
package app.wam.aggregated

import content.ContentId
import app.metrics.PlatformImage
import app.model.ParentalRating

data class WamAggregatedMovie(
    override val id: ContentId,
    override val prLevel: ParentalRating?,
    override val icon: PlatformImage?,
    val hasTicket: Boolean,
    val isWatching: Boolean,
    val resumePosition: Int,
) : WamAggregatedItem
