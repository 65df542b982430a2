/*
 * Describes a rental card as a ContentItem. isAvailable, isNew and isWatched are read directly
 * from editingMode, isSubscribed and hasPrice.
 */
package app.content.model

import navigation2.NavAction

data class RentalVerticalVO(
        override val imageUrl: String?,
        override val action: NavAction,
        val isSubscribed: Boolean,
        val hasPrice: Boolean,
        override val name: String?,
        override val description: String?,
        val editingMode: Boolean,
        override val source: String?,
        override val progress: Int?
) : ContentItem {
    override fun isAvailable() = editingMode

    override fun isNew() = isSubscribed

    override fun isWatched() = hasPrice
}
