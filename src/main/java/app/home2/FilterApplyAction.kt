/*
 * Commits the dialog's selected sort option: options matching its label become selected, the title
 * is rebound, paging state is cleared and the grid reloads from offset zero before the dialog
 * closes.
 */
package app.home2

import app.content.model.FilterButtonVO
import app.snap.CustomDialog

class FilterApplyAction(
    val items: ArrayList<FilterButtonVO>?,
    val filterSheet: FiltersFragment,
    val dialog: CustomDialog,
) : () -> Unit {
    override fun invoke() {
        val itemOnColor = items?.firstOrNull { it.isSelected }
        val viewModel = filterSheet.viewModel
        viewModel.sortOptions?.forEach {
            it.isSelected = it.label == itemOnColor?.label
        }
        viewModel.selectedSort = itemOnColor
        filterSheet.binding?.also {
            filterSheet.bindContentTitle(it)
        }
        filterSheet.offset = 0
        viewModel.totalCount = 0
        viewModel.sections = null
        filterSheet.loadGrid()
        dialog.dismiss()
    }
}
