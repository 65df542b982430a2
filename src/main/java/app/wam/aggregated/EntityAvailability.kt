package app.wam.aggregated

import app.model.ParentalRating
import content.ContentId

/**
 * Where and how an entity can be watched: a movie availability or a programme broadcast.
 */
interface EntityAvailability {
    val id: ContentId
    val contentType: String?
    val resolution: String?
    val parentalRating: ParentalRating
    val products: List<WamEntityAvailabilitiesProduct>?
}
