/*
 * Holds one row of Netflix content: its ids, title, refresh and expiry timing values, and the
 * titled, deep-linked items it shows.
 */
package app.netflix

import content.ContentId
import app.metrics.PlatformImage

data class NetflixRow(
    val id: ContentId?,
    val idRow: String?,
    val title: String?,
    val minRefreshWait: Int?,
    val expireAt: Long?,
    val created: Long?,
    val items: List<Item>
) {
    data class Item(
        val title: String?,
        val deepLink: String?,
        val urlImage: PlatformImage?
    )
}
