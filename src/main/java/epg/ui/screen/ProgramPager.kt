/*
 * Shows one pager page per channel, each page a vertical list of that channel's programs with
 * faded top and bottom edges. Every page keeps its own list state. When the pager's current page
 * changes, each page runs a scroll toward the program at timestamp. A page index past the end of
 * channels gets an empty list.
 */
package epg.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.utils.fadeEdgesWithDefaultColor
import kotlinx.coroutines.CoroutineScope
import app.channels.ui.ChannelItemVO
import app.viewmodel.EpgEvent

@Composable
internal fun ProgramPager(
    pagerState: PagerState,
    channels: List<ChannelItemVO>,
    timestamp: Long,
    sendIntent: (EpgEvent) -> Unit
) {
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 0.dp),
        pageSpacing = 16.dp
    ) { page ->
        val programs = channels.getOrNull(page)?.programs ?: emptyList()
        val listState = rememberLazyListState()

        val currentPage = pagerState.currentPage
        // The block is remembered on programs, timestamp and listState. LaunchedEffect restarts
        // only when currentPage changes, though, so a new timestamp alone does not trigger a
        // rescroll.
        val showCurrentProgram: suspend CoroutineScope.() -> Unit = remember(programs, timestamp, listState) {
            { ScrollToCurrentProgram(programs, listState, timestamp) }
        }
        // Re-run whenever the visible page changes
        LaunchedEffect(currentPage, block = showCurrentProgram)

        androidx.compose.foundation.lazy.LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .fadeEdgesWithDefaultColor(
                edges = mapOf(
                    app.compose.utils.EdgeSide.Top to app.compose.utils.EdgeLength.EdgeLengthDp(24.dp),
                    app.compose.utils.EdgeSide.Bottom to app.compose.utils.EdgeLength.EdgeLengthDp(24.dp)
                )
            ),
            state = listState,
            contentPadding = PaddingValues(top = 16.dp, bottom = 64.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = remember(programs, timestamp, sendIntent) {
                // Remembered so the list content is rebuilt only when programs, timestamp or
                // sendIntent change.
                EpgProgramsListItems(programs, timestamp, sendIntent)
            }
        )
    }
}
