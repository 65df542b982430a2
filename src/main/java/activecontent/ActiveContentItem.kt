package activecontent

import app.metrics.PlatformImage
import content.ContentId

/**
 * One active rental or purchase; the window bounds are epoch values, null when the service sent
 * none or an unreadable one.
 */
data class ActiveContentItem(
    val id: ContentId,
    val videoId: ContentId,
    val assetExternalId: ContentId,
    val title: String?,
    val status: String?,
    val image: PlatformImage,
    val deliveryMode: String?,
    val duration: Long?,
    val windowEnd: Long?,
    val windowStart: Long?,
    val template: String?,
    val prLevel: Int?,
    val resumePosition: Long?,
    val prName: String?,
    val tvShowSeasonId: ContentId
)
