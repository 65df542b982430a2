package wam.scene

import app.metrics.Image2

/**
 * Every field is nullable, so a title may lack any part.
 */
data class WamRowTitle(
    val imageUrl: Image2?,
    val title: String?,
    val subtitle: String?,
)
