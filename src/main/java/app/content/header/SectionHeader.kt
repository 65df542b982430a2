package app.content.header

import app.content.model.ActionItem
import navigation2.NavAction

/**
 * A row's "see all" item, shown as its header: the video club row draws its image behind the
 * header, and choosing it opens its action.
 */
data class SectionHeader(
    override val name: String?,
    override val imageUrl: String?,
    override val action: NavAction
) : ActionItem
