package ui.components.generic

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState

/**
 * Scrolls [listState] to [targetIndex] when it differs from [lastScrolledIndex].
 * The new index is recorded before the animation starts, so the animation runs
 * once per change of the target.
 *
 * @param targetIndex The index of the row that should be scrolled into view.
 * @param listState The [LazyListState] backing the [androidx.compose.foundation.lazy.LazyColumn].
 * @param lastScrolledIndex Mutable state used to memoize the last scrolled target.
 */
suspend fun ScrollToIndexEffect(
    targetIndex: Int,
    listState: LazyListState,
    lastScrolledIndex: MutableIntState
) {
    // Equal targets return at once, which makes repeated calls with the same index cheap and
    // side-effect free.
    if (lastScrolledIndex.intValue != targetIndex) {
        // Recorded before the suspend call. If the animation is cancelled, the target still counts
        // as handled and is not retried until the index changes.
        lastScrolledIndex.intValue = targetIndex
        listState.animateScrollToItem(targetIndex)
    }
}
