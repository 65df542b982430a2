/*
 * Page-selection callback that jumps the pager to a page without animation and notifies the
 * caller.
 */
package ui.components.generic

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerScrollHandler(
    private val scope: CoroutineScope,
    private val onPageChanged: (Int) -> Unit,
    private val pagerState: PagerState,
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        scope.launch {
            pagerState.scrollToPage(page)
        }
        // onPageChanged runs at once, before the launched scroll has finished.
        onPageChanged(page)
    }
}
