/*
 * Pairs an optional content id with an optional integer profile rating.
 */
package app.wam.video

import content.ContentId

data class WamContent(
    val id: ContentId?,
    val profileRating: Int?
)
