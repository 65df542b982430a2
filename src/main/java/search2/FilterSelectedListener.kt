/*
 * On a filter pick, unchecks the download switch, stores the position that CheckedChangeListener
 * later reads, clears the query and applies the filter's id.
 */
package search2

import com.orange.es.wasabi.model.WAMSearchFilter as CastEvent

internal class FilterSelectedListener(private val fragment: SearchFragment) :
    Function2<CastEvent, Int, Unit> {
    override fun invoke(filter: CastEvent, position: Int) {
        fragment.binding?.fragmentSearchDownloadSwitch?.apply {
            isChecked = false
        }
        fragment.filterPosition = position
        fragment.clearSearchQuery()
        fragment.viewModel.applyFilter(filter.id)
    }
}
