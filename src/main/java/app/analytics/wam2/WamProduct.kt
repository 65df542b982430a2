/*
 * Links a required id to an optional business model name.
 */
package app.analytics.wam2

import content.ContentId

data class WamProduct(
    val businessModelName: String?,
    val id: ContentId
)
