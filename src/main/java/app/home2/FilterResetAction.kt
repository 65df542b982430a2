/*
 * Commits the dialog's selected content filter: options matching its label become selected,
 * selectedFilter is set and the filter title rebound, then paging state is cleared and the grid
 * reloads from offset zero.
 */
package app.home2

import app.content.model.FilterButtonVO
import app.snap.CustomDialog

class FilterResetAction(
    val items: ArrayList<FilterButtonVO>?,
    val filterSheet: FiltersFragment,
    val dialog: CustomDialog,
) : () -> Unit {
    override fun invoke() {
        val itemOnColor = items?.firstOrNull { it.isSelected }
        val viewModel = filterSheet.viewModel
        viewModel.contentOptions?.forEach {
            it.isSelected = it.label == itemOnColor?.label
        }
        viewModel.selectedFilter = itemOnColor
        filterSheet.binding?.also {
            filterSheet.bindFilterTitle(it)
        }
        filterSheet.offset = 0
        viewModel.totalCount = 0
        viewModel.sections = null
        filterSheet.loadGrid()
        dialog.dismiss()
    }
}
