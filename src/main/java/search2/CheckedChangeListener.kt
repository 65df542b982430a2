/*
 * Reacts to the search download switch by storing its state on the fragment. If a query is typed,
 * the search reruns; otherwise checking lists all content limited to downloads, and unchecking
 * clears the query and reapplies the filter at filterPosition.
 */
package search2

import android.widget.CompoundButton
import app.backevent.CastEvent
import com.orange.es.wasabi.util.notNull

internal class CheckedChangeListener(private val fragment: SearchFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(v: CompoundButton, isCheked: Boolean) {
        fragment.downloadOnly = isCheked

        if (fragment.searchBinding?.searchView?.query != null &&
            fragment.searchBinding?.searchView?.query?.isNotEmpty() == true
        ) {
            fragment.observeSearchQuery()
        } else {
            if (isCheked) {
                fragment.clearFilterSelection()
                fragment.viewModel.searchContent(
                    "*",
                    filterDownloadedOnly = fragment.searchBinding?.enableSwitch?.isChecked ?: false
                )
            } else {
                fragment.clearSearchQuery()
                (fragment.viewModel.queryFlow.value as List<CastEvent>?)?.let {
                    it.get(fragment.filterPosition)?.notNull { filter ->
                        fragment.viewModel.applyFilter(filter.id)
                    }
                }
            }
        }
    }
}
