package app.model

/**
 * showOnAnonymous decides whether the entry is listed when no user is signed in.
 */
data class ToolbarMenuItem(
    val id: String,
    val title: String?,
    val showOnAnonymous: Boolean,
)
