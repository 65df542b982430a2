/*
 * Holds the optional image, title and subtitle shown as a row's heading.
 */
package wam.scene

import app.metrics.PlatformImage

data class WamRowTitle(
    val imageUrl: PlatformImage?,
    val title: String?,
    val subtitle: String?,
)
