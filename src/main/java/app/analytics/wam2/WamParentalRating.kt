/*
 * Stores a rating's required id plus an optional name and numeric level.
 */
package app.analytics.wam2

import content.ContentId

data class WamParentalRating(
    val id: ContentId,
    val name: String?,
    val level: Int?
)
