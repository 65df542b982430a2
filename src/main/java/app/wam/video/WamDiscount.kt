package app.wam.video

import j.Availability
import content.ContentId

/**
 * Only the id is required here, while price, availability and type may be null.
 */
data class WamDiscount(
    val id: ContentId,
    val price: Float?,
    val availability: Availability?,
    val type: String?
)
