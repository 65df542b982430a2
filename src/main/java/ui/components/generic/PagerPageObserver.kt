package ui.components.generic

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref

/**
 * Observes a [PagerState] and invokes a callback whenever the current page changes.
 *
 * @param pagerState Reference to the pager to observe.
 * @param onPageChange Callback executed with the new index when a page is selected.
 */
class PagerPageObserver(
    private val pagerState: PagerState,
    private val onPageChange: (Int) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * Receives page indices emitted for a [PagerState] and forwards each new index to [onPageChange].
     *
     * Only triggers the callback when the page index actually changes.
     *
     * @param current Mutable reference storing the last emitted page index.
     * @param onPageChange Callback invoked with the new page index.
     */
    private class PageChangeCollector(
        private val current: Ref.IntRef,
        private val onPageChange: (Int) -> Unit,
    ) : FlowCollector<Int> {

        /**
         * Called whenever a new page index is emitted.
         *
         * @param page The newly selected page.
         */
        override suspend fun emit(page: Int) {
            // snapshotFlow already drops equal consecutive values; this check additionally skips
            // the first emission, which equals the page seeded in invoke, so the callback never
            // fires for the starting page.
            if (page != current.element) {
                current.element = page
                onPageChange(page)
            }
        }
    }

    /**
     * Observes the [PagerState] and triggers [onPageChange] when the current page changes.
     *
     * A `snapshotFlow` emits the currentPage whenever it is updated.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Seeded with the page at start so only later changes are reported, e.g. starting on page
        // 2 and swiping to 3 calls onPageChange(3) once.
        val current = Ref.IntRef().apply {
            element = pagerState.currentPage
        }
        // collect suspends until the surrounding coroutine is cancelled, so this observer runs for
        // the lifetime of the scope that launches it.
        snapshotFlow { pagerState.currentPage }
            .collect(PageChangeCollector(current, onPageChange))
    }
}
