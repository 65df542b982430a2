/*
 * Turns a channel list into lazy-list content. Invoking it adds one item per channel to the given
 * LazyListScope. Each item is drawn by a composable lambda built from the channels, coroutine
 * scope, pager state and event callback that the builder holds.
 */
package epg.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.channels.ui.ChannelItemVO
import app.viewmodel.EpgEvent
import kotlinx.coroutines.CoroutineScope

class ChannelRowBuilder(
    private val channels: List<ChannelItemVO>,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val sendIntent: (EpgEvent) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // With a null key, items are keyed by position, so reordering the channels hands each
        // slot's saved state to whichever channel now sits at that index.
        listScope.items(
            count = channels.size,
            key = null,
            contentType = ChannelContentType(channels),
            itemContent = composableLambdaInstance(
                2039820996,
                true,
                PagerItemContent(channels, scope, pagerState, sendIntent)
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
