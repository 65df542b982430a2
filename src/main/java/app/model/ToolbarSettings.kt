/*
 * Immutable toolbar display values; title and channelImage are nullable, and title defaults to an
 * empty string.
 */
package app.model

data class ToolbarSettings(
    val title: String? = "",
    val isHome: Boolean = false,
    val isRootItem: Boolean = false,
    val id: String = "",
    val channelImage: String? = null
)
