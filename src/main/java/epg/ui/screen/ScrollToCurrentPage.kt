/*
 * Runs as a suspend block inside a coroutine scope. It takes the pager's current page and asks for
 * that channel's EPG unless the channel is already marked selected-with-border. It then animates
 * the list to the same index.
 */
package epg.ui.screen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import app.channels.ui.ChannelItemVO
import app.channels.ui.hasSelectedWithBorder
import app.viewmodel.EpgEvent
import kotlinx.coroutines.CoroutineScope

internal class ScrollToCurrentPage(
    private val items: List<ChannelItemVO>,
    private val pagerState: PagerState,
    private val onIntent: (EpgEvent) -> Unit,
    private val listState: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(invoke: CoroutineScope) {
        if (items.isEmpty()) return
        val currentPage = pagerState.currentPage
        // Using getOrNull skips the load request when the page is past the list's end, but the
        // scroll below still runs.
        val item = items.getOrNull(currentPage)
        if (item != null && !item.hasSelectedWithBorder()) {
            onIntent(EpgEvent.LoadEpgByChannel(channelId = item.id))
        }
        // Suspends until the scroll animation finishes, after the load intent has been sent.
        listState.animateScrollToItem(currentPage)
    }
}
