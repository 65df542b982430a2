/*
 * Click handler for an episode row. It launches an animated scroll to index in the given scope and
 * then reports the item. Because launch returns at once, onItemClick does not wait for the scroll
 * to finish.
 */
package app.vps.ui

import androidx.compose.foundation.lazy.LazyListState
import app.vps.TvShowEpisodeVO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToIndexAndClickAction(
    private val scope: CoroutineScope,
    private val onItemClick: (TvShowEpisodeVO) -> Unit,
    private val item: TvShowEpisodeVO,
    private val state: LazyListState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { state.animateScrollToItem(index) }
        onItemClick(item)
    }
}
