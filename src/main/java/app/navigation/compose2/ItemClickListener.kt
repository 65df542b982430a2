/*
 * Handles taps on Playable cards: an ActionItem with a destination navigates first, then the
 * item's position in the NavigationRowVO is looked up for the report.
 */
package app.navigation.compose2

import navigation2.Destination
import app.content.model.ActionItem
import app.content.model.NavigationRowVO
import app.content.model.Playable
import app.content.model.Section

class ItemClickListener(
    val index: Int,
    val row: Section,
    val onActionClick: (Destination, Playable) -> Unit,
    val onItemClick: (ActionItem, Section, Int, Int) -> Unit,
) : (Playable) -> Unit {
    override fun invoke(item: Playable) {
        if (item is ActionItem) {
            // A null action or a null destination skips navigation, but the report below still
            // runs.
            val destination = item.action?.action
            if (destination != null) {
                onActionClick(destination, item)
            }
        }
        val index1 = (row as NavigationRowVO).items.indexOf(item)
        // Only ActionItems are reported to onItemClick; the row cast throws unless the row is
        // a NavigationRowVO.
        if (item is ActionItem) {
            onItemClick(item, row, index, index1)
        }
    }
}
