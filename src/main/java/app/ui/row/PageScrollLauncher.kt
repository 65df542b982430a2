package app.ui.row

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Animates [pagerState] to [page] in [scope] each time it is invoked.
 */
class PageScrollLauncher(
    val scope: CoroutineScope,
    val pagerState: PagerState,
    val page: Int
) : Function0<Unit> {
    /**
     * Each call starts a new coroutine without cancelling earlier ones, so rapid repeated calls
     * can overlap their scroll animations.
     */
    override fun invoke() {
        scope.launch {
            pagerState.animateScrollToPage(page)
        }
    }
}
