/*
 * Holds one recommended item; only is4K is required, and id may be null.
 */
package app.wam.video

import content.ContentId
import app.metrics.PlatformImage

data class WamVideoRecommendation(
    val id: ContentId?,
    val image: PlatformImage?,
    val type: String?,
    val contentType: String?,
    val is4K: Boolean
)
