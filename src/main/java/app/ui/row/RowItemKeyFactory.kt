/*
 * Produces per-item key strings in which the row id separates rows and the index separates
 * repeated destinations.
 */
package app.ui.row

import app.content.model.ActionItem
import app.content.model.NavigationRowVO

// Builds the lazy-list key "row_<rowId>_<index>_<actionContentId>"
class RowItemKeyFactory(private val row: NavigationRowVO): ((Int, ActionItem) -> String){
    override fun invoke(index: Int, item: ActionItem) = "row_${row.id}_${index}_${item.action.destination.id}"
}
