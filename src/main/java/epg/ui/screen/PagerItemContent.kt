/*
 * Works as the item-content lambda of a lazy list. For a given index it draws the channel at that
 * position and wires a select handler built from the channel, the pager state, the coroutine scope
 * and the intent callback.
 */
package epg.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.channels.ui.ChannelItemVO
import app.channels2.ChannelItemComponent
import app.viewmodel.EpgEvent
import kotlinx.coroutines.CoroutineScope

internal class PagerItemContent(
    private val items: List<ChannelItemVO>,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val onIntent: (EpgEvent) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope0: LazyItemScope, index: Int) {
        // The index must lie within items; otherwise this lookup throws.
        val item = items[index]
        // The handler is rebuilt only when one of these five inputs changes.
        val onSelectHandler = remember(scope, pagerState, index, item, onIntent) {
            ChannelSelectHandler(scope, item, pagerState, index, onIntent)
        }
        ChannelItemComponent(
            item = item,
            modifier = null,
            onSelect = onSelectHandler
        )
    }
}
