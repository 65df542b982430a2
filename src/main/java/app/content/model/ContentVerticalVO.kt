/*
 * Data class for a vertical tile that implements Playable, where isNew, isAvailable and isWatched
 * return isSubscribed, editingMode and hasPrice.
 */
package app.content.model

import navigation2.NavAction

data class ContentVerticalVO(
    override val imageUrl: String?,
    override val action: NavAction,
    val isSubscribed: Boolean,
    val hasPrice: Boolean = false,
    override val name: String?,
    override val description: String? = null,
    val editingMode: Boolean = false,
    override val source: String? = null,
    override val progress: Int? = null
) : Playable {
    override fun isNew() = isSubscribed
    override fun isAvailable() = editingMode
    override fun isWatched() = hasPrice
}
