/*
 * Handles clicks on search results. onItemClicked casts its untyped constructor values to the
 * fragment, the row and the result list, drops search focus, records the item and tracks a
 * search-completed event with the query, item title, service and row title. It then branches on
 * the item's deep-link type ordinal: a program search, a cast search, or navigation to the item.
 */
package search2

import analytics3.EventType
import app.navigation2.ContentItem
import com.orange.es.orangetv.presentation.view.feature.navigation.model.NavigationContentVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.YouboraFireEvent
import navigation.NavigationRowVO

/**
 * The values are typed Any; onItemClicked casts them, so anything other than a SearchFragment and
 * a NavigationRowVO throws ClassCastException on click.
 */
class SearchItemClickHandler(val fragment: Any, val row: Any, val rows: Any)
{

   fun onItemClicked(item: ContentItem) {
        val item = item as NavigationContentVO
        val row = row as NavigationRowVO<*>
        with(fragment as SearchFragment) {
            binding?.fragmentSearchSearchView?.clearFocus()
            selectedItem = item
            val query  = binding?.fragmentSearchSearchView?.query?.toString().orEmpty()
            // Used in the tracked event when the item has no service.
            val service = item.service ?: "equipo_y_reparto"
            val rowTitle = row.title
            val itemTitle = item.title

            WasABI.eventsHandler.trackEvent(EventType.SEARCH_COMPLETED, mutableMapOf(YouboraFireEvent.SEARCH_KEYWORD.value to query, YouboraFireEvent.SEARCH_TITLE_SEARCH.value to itemTitle,
                    YouboraFireEvent.SERVICE.value to service, YouboraFireEvent.ROW_TITLE.value to rowTitle))
            // Ordinal 22 searches programs by the item title and the current query. Ordinal 23
            // stores the result list on the fragment and searches the cast by entryPoint. Any
            // other value sets itemSelected, so the next FloatSlider keeps the filter, and passes
            // the item to the navigation listener if one is attached.
            when (item.deepLinkType.ordinal) {
                22 -> {
                    with(viewModel) {
                        val searchTag = binding?.fragmentSearchSearchView?.query?.toString().orEmpty()
                        this.searchPrograms(itemTitle, searchTag)
                    }
                }

                23 -> {
                    rows = this@SearchItemClickHandler.rows as List<NavigationRowVO<NavigationContentVO>>
                    with(viewModel) {
                        searchCast(item.entryPoint)
                    }
                }

                else -> {
                    itemSelected = true
                    navigationListener?.onContentSelected(item)
                }
            }
      }
    }

    // The title and the select icon of a row (ItemNavigationRowBindingImpl); search rows are not selectable.
    fun onSelectClicked(row: NavigationRowVO<*>) {}

    /**
     * Does nothing for search rows.
     */
    fun onClick(row: NavigationRowVO<*>) {}

}
