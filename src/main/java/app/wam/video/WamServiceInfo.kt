/*
 * Pairs a service identifier with an optional icon and display name.
 */
package app.wam.video

import content.ContentId
import app.metrics.PlatformImage

data class WamServiceInfo(
                val id: ContentId,
                val icon: PlatformImage?,
                val name: String?
)
