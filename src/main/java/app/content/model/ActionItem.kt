package app.content.model

import navigation2.NavAction

/**
 * Minimal item: a navigation action plus the name and image used to show it.
 */
interface ActionItem {
    val action: NavAction

    val imageUrl: String?
        get() = null

    val name: String?
}
