package wam.scene

import app.metrics.Image2

/**
 * Every field is nullable, so a title may lack any part.
 */
data class WamRowTitle(
    val value: String?,
    val subTitle: String?,
    val imageUrl: Image2?,
)
