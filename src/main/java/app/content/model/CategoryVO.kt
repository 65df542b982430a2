package app.content.model

import navigation2.NavAction

/**
 * A category tile of a row: its image and name, opening its action.
 */
data class CategoryVO(
    override val name: String?,
    override val imageUrl: String?,
    override val action: NavAction
) : ActionItem
