package ui.components.generic

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope

/**
 * Helper for animating a [PagerState] to a specific page.
 *
 * @param pagerState Reference to the pager.
 * @param page Target page index to which the pager should scroll.
 */
class PagerScrollToPageAction(
    private val pagerState: PagerState,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends the caller and performs a scroll animation to the target [page].
     *
     * The scroll uses the default animation parameters.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the animation ends; cancelling the launching coroutine stops the scroll
        // partway.
        pagerState.animateScrollToPage(page)
    }
}
