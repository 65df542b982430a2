package app.browsing

/**
 * Browsing content (rows or a grid) with its type string, on which no format is imposed, and the
 * icon set on it after it is built.
 */
interface BrowsingContent {
    val type: String

    fun setIcon(icon: String?)
}
