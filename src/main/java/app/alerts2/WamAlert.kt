package app.alerts2

import content.ContentId
import app.metrics.Image2

/**
 * Plain data holder; every field but imageUrl and isFingerPrint may be null, so callers must
 * handle absent values.
 */
data class WamAlert(
    val programId: ContentId?,
    val channelId: ContentId?,
    val tdtId: ContentId?,
    val startDate: Long?,
    val programName: String?,
    val name: String?,
    val imageUrl: Image2,
    val channelLogo: Image2?,
    val isFingerPrint: Boolean
) {
}
