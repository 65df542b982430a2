package search2

import app.backevent.CastEvent

internal class FilterSelectedListener(private val fragment: SearchFragment) :
    Function2<CastEvent, Int, Unit> {
    /**
     * Picking a filter turns off the download switch and clears any typed query before applying
     * the filter.
     */
    override fun invoke(filter: CastEvent, position: Int) {
        fragment.searchBinding?.enableSwitch?.apply {
            isChecked = false
        }
        fragment.filterPosition = position
        fragment.clearSearchQuery()
        fragment.viewModel.applyFilter(filter.id)
    }
}
