/*
 * Behaves the same as ScrollToIndexAndClickAction but is visible only inside the module. It starts
 * an animated scroll to index and reports the item right away, without waiting for the animation.
 */
package app.vps.ui

import androidx.compose.foundation.lazy.LazyListState
import app.vps.TvShowEpisodeVO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToIndexAndClickActionAlt(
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
