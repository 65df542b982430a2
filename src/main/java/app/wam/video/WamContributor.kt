/*
 * Describes a contributor by an optional name, image and role.
 */
package app.wam.video

import app.metrics.PlatformImage

data class WamContributor(
    val name: String?,
    val imageUrl: PlatformImage?,
    val role: String?
)
