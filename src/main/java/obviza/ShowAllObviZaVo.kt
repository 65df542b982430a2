/*
 * An ActionItem that pairs an optional image and name with a NavAction.
 */
package obviza

import app.content.model.ActionItem
import navigation2.NavAction

data class ShowAllObviZaVo(
    override val imageUrl: String?,
    override val action: NavAction,
    override val name: String?,
) : ActionItem
