package app.wam.video

import content.ContentId
import app.metrics.Image2

/**
 * A service's id with an optional icon and name.
 */
data class WamServiceInfo(
                val id: ContentId,
                val icon: Image2?,
                val name: String?
)
