/*
 * Pairs a captured target with a selector-chosen action so the pair can be passed wherever a
 * one-argument function is expected. The target is cast to a different type in each branch, so it
 * must match the selector given at construction. Branches 0 and 1 return whatever the called
 * helper returns, branch 2 returns a Boolean, and the rest return Unit.
 */
package androidx.compose.foundation.gestures

import androidx.compose.material3.BottomSheetScaffoldKt
import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import channels.presentation.ChannelsViewModel
import app.channels.ui.ChannelsEvent
import com.orange.es.wasabi.model.WAMSearchResult
import com.orange.es.wasabi.model.WAMSearchRow
import search3.SearchViewModel
import app.search.mapper.WamSearchRowMapper
import searchrows.SearchKey
import searchrows.SearchRowHolder

class ActionForwarder(val target: Any?, val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> return Scrollable2DStateKt.a(this.target as State<*>, p1 as Offset)
            1 -> return BottomSheetScaffoldKt.e(this.target as SheetState, p1 as GraphicsLayerScope)
            2 -> return (p1 as SearchRowHolder).key == (this.target as SearchKey)
            3 -> {
                val result = p1 as WAMSearchResult
                val searchViewModel = this.target as SearchViewModel
                // Clears the searching flag first, then replaces the content with every returned
                // row mapped one to one, so an empty rows list publishes an empty list.
                searchViewModel.searchingState().value = false
                searchViewModel.contentLiveData.value =
                    (result.rows as Iterable<WAMSearchRow>).map { WamSearchRowMapper.mapSearchRow(it) }
                return Unit
            }
            else -> {
                (this.target as ChannelsViewModel).dispatchIntent(p1 as ChannelsEvent)
                return Unit
            }
        }
    }
}
