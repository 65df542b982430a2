/*
 * Holds one alert's program, channel, timing and image data as an immutable value; only imageUrl
 * and isFingerPrint are required.
 */
package app.alerts2

import content.ContentId
import app.metrics.PlatformImage

data class WamAlert(
    val programId: ContentId?,
    val channelId: ContentId?,
    val tdtId: ContentId?,
    val startDate: Long?,
    val programName: String?,
    val name: String?,
    val imageUrl: PlatformImage,
    val channelLogo: PlatformImage?,
    val isFingerPrint: Boolean
) {
}
