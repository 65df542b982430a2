package app.wam.aggregated

import app.model.ParentalRating
import app.metrics.PlatformImage
import content.ContentId

/**
 * Read-only view of an aggregated item exposing its parental rating, icon and id.
 */
interface WamAggregatedItem {
    val prLevel: ParentalRating?

    val icon: PlatformImage?

    val id: ContentId
}
