/*
 * Turns a filter-item tap into two callbacks: it navigates to the item's destination first, then
 * reports the item with the row index and the item's index.
 */
package app.navigation.compose2

import navigation2.Destination
import app.content.model.FilterItem
import app.content.model.FilterRow
import app.content.model.Section

class FilterItemClickListener(
    val index: Int,
    val row: Section,
    val onActionClick: (Destination, FilterItem) -> Unit,
    val onItemClick: (FilterItem, Section, Int, Int) -> Unit
) : (FilterItem) -> Unit {
    override fun invoke(filterItem: FilterItem) {
        onActionClick(filterItem.action.action, filterItem)
        // Throws unless row is a FilterRow; indexOf gives -1 if the item is absent.
        val index1 = (row as FilterRow).items.indexOf(filterItem)
        onItemClick(filterItem, row, index, index1)
    }
}
