/*
 * Only when scrollToTop is true does this jump to the first item and then call onComplete.
 * Otherwise onComplete never runs.
 */
package app.vps.ui

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollToTopThenLambda(scrollToTop: Boolean, state: LazyListState, onComplete: () -> Unit) {
    if (scrollToTop) {
        state.scrollToItem(0)
        onComplete()
    }
}
