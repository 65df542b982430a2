/*
 * Click handler for one channel in the row: it launches scrollToPage for its own page, then
 * reports the channel id; the ChannelItemVO passed to invoke is not read.
 */
package epg.ui.screen

import androidx.compose.foundation.pager.PagerState
import app.channels.ui.ChannelItemVO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChannelSelectHandler(
    private val scope: CoroutineScope,
    private val channel: ChannelItemVO,
    private val pagerState: PagerState,
    private val page: Int,
    private val onClick: (channelId: String) -> Unit,
) : (ChannelItemVO) -> Unit {
    override fun invoke(p1: ChannelItemVO) {
        scope.launch { scrollToPage(pagerState, page) }
        // A channel whose id is null still starts the scroll but triggers no onClick.
        channel.id?.let(onClick)
    }
}
