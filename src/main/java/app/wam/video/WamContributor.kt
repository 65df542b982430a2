package app.wam.video

import app.metrics.Image2

/**
 * Contributor holds nullable name, image and role, so each can be missing.
 */
data class WamContributor(
    val name: String?,
    val imageUrl: Image2?,
    val role: String?
)
