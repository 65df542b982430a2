/*
 * Renders one season's episodes as a horizontal row of fixed-size landscape cards, and keeps the
 * row's scroll position in step with page selection. On first composition the row jumps to the
 * item at seasonIndex. Whenever isSelected turns true, it jumps back to the first item and calls
 * onRefresh. Clicks and long-key presses on cards reach onEpisodeClick and onLongClick after a 100
 * ms delay, through a coroutine scope tied to this composition.
 */
package app.vps.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.vps.TvShowEpisodeVO
import app.vps.TvShowSeasonVO
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun SeasonPageContent(
    seasonIndex: Int,
    isSelected: Boolean,
    onRefresh: () -> Unit,
    items: TvShowSeasonVO,
    onEpisodeClick: (TvShowEpisodeVO) -> Unit,
    onPageClick: (TvShowEpisodeVO?) -> Unit,
    onLongClick: (TvShowEpisodeVO?) -> Unit,
) {
    val lazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // Scroll inicial a la posición indicada al entrar en composición
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the page enters composition and does not run
        // again if seasonIndex later changes. For example, 3 scrolls so that the fourth card comes
        // first.
        lazyListState.scrollToItem(seasonIndex)
    }

    // Resetea scroll al seleccionar la página
    LaunchedEffect(isSelected) {
        // The effect restarts on every change of isSelected but acts only on a change to true, so
        // deselecting keeps the current scroll. onRefresh is called only after scrollToItem has
        // finished suspending.
        if (isSelected) {
            lazyListState.scrollToItem(0)
            onRefresh()
        }
    }

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .height(368.dp),
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each episode becomes its own lazy item, in the order of items.episodes, so an empty list
        // gives an empty row.
        items.episodes.mapIndexed { index, episode ->
            item {
                // The caption falls back to an empty string when the program, its pisList or that
                // list's first entry is missing. The title falls back to an empty string when the
                // program or its title is null.
                cardImage(
                    onClick = {
                        scope.launch {
                            // The callback runs in the remembered scope after 100 ms, so it is
                            // skipped if this content leaves composition first and the scope is
                            // cancelled.
                            delay(100)
                            onEpisodeClick(episode)
                        }
                    },
                    onAzimuthLongKey = {
                        scope.launch {
                            delay(100)
                            onLongClick(episode)
                        }
                    },
                    data = getItemContent(episode),
                    type = EpisodeType.LANDSCAPE,
                    modifier = Modifier
                        .width(325.dp)
                        .height(182.dp),
                    caption = episode.program?.pisList?.firstOrNull()?.name ?: "",
                    cardTitle = episode.program?.title ?: "",
                    isLocked = episode.isLocked(),
                )
            }
        }
    }
}
