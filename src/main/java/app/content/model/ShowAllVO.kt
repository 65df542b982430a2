package app.content.model

import navigation2.NavAction

/**
 * The last card of a row that opens the whole list (the last-seven-days catch-up).
 */
data class ShowAllVO(override val action: NavAction, override val name: String?) : ActionItem
