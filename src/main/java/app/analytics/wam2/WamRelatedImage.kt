/*
 * Describes one image by its required id, with an optional key, name and uri.
 */
package app.analytics.wam2

import content.ContentId

data class WamRelatedImage(
    val id: ContentId,
    val key: String?,
    val name: String?,
    val uri: String?
)
