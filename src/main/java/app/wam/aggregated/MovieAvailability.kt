/*
 * Holds availability data for a movie: the shared EntityAvailability fields plus channel, service
 * name, other-platform info and an isU7d flag.
 */
package app.wam.aggregated

import content.ContentId
import app.metrics.PlatformImage
import app.model.ParentalRating

data class MovieAvailability(
    override val id: ContentId,
    override val contentType: String?,
    override val resolution: String?,
    override val parentalRating: ParentalRating,
    override val products: List<WamEntityAvailabilitiesProduct>?,
    val otherPlatformInfo: OtherPlatformInfo?,
    val channelId: ContentId,
    val serviceName: String?,
    val isU7d: Boolean
): EntityAvailability{
    /**
     * Both fields may be null, and imageUrl holds a list of PlatformImage entries rather than one
     * URL.
     */
    data class OtherPlatformInfo(val name: String?, val imageUrl: List<PlatformImage>?)
}
