/*
 * Holds one content row as a Section: its items, header text and images, layout flags, an optional
 * navigation action and an optional show-all item. Only title can change after construction, and
 * select is the way to change it.
 */
package app.content.model

import navigation2.NavAction

data class NavigationRowVO(
        override val id: String,
        override var title: String? = null,
        val imageUrl: String? = null,
        val subtitle: String? = null,
        override val items: List<ActionItem>,
        val hasMoreItems: Boolean = false,
        val moreItemsTitle: String? = null,
        val action: NavAction? = null,
        val blurBackground: Boolean = false,
        val numElementsLimited: Boolean = false,
        val source: String? = null,
        val format: Int? = null,
        val isObviZa: Boolean = false,
        val showAllItem : ActionItem? = null,
        val isEditable: Boolean = false,
        val isHighlightRow: Boolean = false,
        val isSlideshowRow: Boolean = false,
        val isSelsaLiaRow: Boolean = false,
        val rowLogo: String? = null,
        val rowBackgroundImage: String? = null,
        val description: String? = null
) : Section {
    /**
     * Overwrites title with the argument, null included. Because title is a constructor property
     * of a data class, the change affects equals, hashCode and later copy results.
     */
    override fun select(title: String?) {
        this.title = title
    }
}
