/*
 * Emits lazy-list items for a season's episodes, one CardListItem per entry in state.episodes,
 * with the coroutine scope, list state and three Int callbacks passed to every card.
 */
package app.vps.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import app.vps.TvShowSeasonVO
import kotlinx.coroutines.CoroutineScope

private class WatchRowContent(
    private val state: TvShowSeasonVO,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val onItemClick: (Int) -> Unit,
    private val onPlayClick: (Int) -> Unit,
    private val onInfoClick: (Int) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        p1: LazyListScope
    ) {
        // Every item gets the same contentType, built from the whole episode list, and looks up
        // its episode by index.
        p1.items(
            count = state.episodes.size,
            contentType = WatchItemKeys(episodes = state.episodes),
        ) { index ->
            CardListItem(
                episode = state.episodes[index],
                scope = scope,
                row = listState,
                onItemClick = onItemClick,
                onInfoClick = onInfoClick,
                onPlayClick = onPlayClick,
            )
        }
    }
}
