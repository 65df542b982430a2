package app.bridge

/**
 * How a highlights row presents its items.
 */
enum class HighlightStyle { NEW_RELEASE, PACK_PREMIUM, TV_SHOW_COMPLETE }
