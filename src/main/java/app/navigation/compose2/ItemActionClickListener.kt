/*
 * Turns an action-item tap into navigation to its destination, then a report carrying the row
 * index and the item's index within its MyTeamRowVO row.
 */
package app.navigation.compose2

import navigation2.Destination
import app.content.model.ActionItem
import app.content.model.MyTeamRowVO
import app.content.model.Section

class ItemActionClickListener(
    val index: Int,
    val row: Section,
    val onActionClick: (Destination, ActionItem) -> Unit,
    val onItemClick: (ActionItem, Section, Int, Int) -> Unit,
) : (ActionItem) -> Unit {
    override fun invoke(item: ActionItem) {
        onActionClick(item.action.action, item)
        // The cast throws for any other row type.
        val index1 = (row as MyTeamRowVO).items.indexOf(item)
        onItemClick(item, row, index, index1)
    }
}
