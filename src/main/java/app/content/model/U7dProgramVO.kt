/*
 * Program entry for ActionItem whose name is non-null, with an optional channel URL and
 * description.
 */
package app.content.model

import navigation2.NavAction

data class U7dProgramVO(
    override val imageUrl: String?,
    override val action: NavAction,
    override val name: String,
    val channelUrl: String?,
    val description: String?
) : ActionItem
