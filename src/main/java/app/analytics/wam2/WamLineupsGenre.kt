/*
 * Names one genre by its required id and an optional display name.
 */
package app.analytics.wam2

import content.ContentId

data class WamLineupsGenre(
    val id: ContentId,
    val name: String?
)
