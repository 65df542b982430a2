/*
 * Holds one video rental ticket, with nearly every field nullable, and derives whether it is an
 * active VOD service.
 */
package app.tickets

import content.ContentId
import app.metrics.PlatformImage

data class RentalsWamVideoTicket(
    val id: ContentId,
    val videoId: ContentId?,
    val assetExternalId: ContentId?,
    val title: String?,
    val status: String?,
    val imageUrl: PlatformImage?,
    val deliveryMode: String?,
    val duration: Long?,
    val windowEnd: Long?,
    val windowStart: Long?,
    val template: String?,
    val prLevel: Int?,
    val resumePosition: Long?,
    val prName: String?,
    val tvShowSeasonId: ContentId?,
) {
    /**
     * Computed once at construction; the match ignores case, and a null status or template yields
     * false.
     */
    val vodActive = status.equals("active", true) &&
            template.equals("VOD_SERVICE", true)
}
