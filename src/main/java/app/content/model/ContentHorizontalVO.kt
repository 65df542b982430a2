/*
 * Data class for one horizontal content tile that carries an image, a navigation action and
 * display flags, and serves as both a Favourite and a MediaItem.
 */
package app.content.model

import app.content.ViewSource
import navigation2.NavAction

data class ContentHorizontalVO(
    override val imageUrl: String?,
    override val action: NavAction,
    val isSubscribed: Boolean,
    val hasPrice: Boolean = false,
    override val description: String? = null,
    override val name: String? = null,
    override val progress: Int? = null,
    val nameYoubora: String? = null,
    val editingMode: Boolean = false,
    val isSeries: Boolean? = false,
    val idToRemove: String? = null,
    override val source: String? = null,
    val isSVOD: Boolean? = false,
    val licenseWindowEnd: Long? = 0L,
    val ticketWindowEnd: Long? = 0L,
    val viewSource: ViewSource? = null,
    val isGrid: Boolean
) : Favourite, MediaItem {
    /**
     * Each interface method below reads a different constructor field: isAvailable uses
     * editingMode, getFavorite uses isSeries, isNew uses isSubscribed, getTrackingId uses
     * idToRemove, and isWatched uses hasPrice.
     */
    override fun isAvailable() = editingMode
    override fun getFavorite() = isSeries
    override fun isNew() = isSubscribed
    override fun getTrackingId() = idToRemove
    override fun isWatched() = hasPrice
}
