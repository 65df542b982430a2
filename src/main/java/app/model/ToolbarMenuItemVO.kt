package app.model

/**
 * showAnonymous decides whether the entry is listed when no user is signed in.
 */
data class ToolbarMenuItemVO(
    val entryPoint: String,
    val title: String?,
    val showAnonymous: Boolean,
)
