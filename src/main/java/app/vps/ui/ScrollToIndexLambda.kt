/*
 * Jumps to index without animation. Index zero or below is skipped, so the list stays where it is.
 */
package app.vps.ui

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollToIndexLambda(state: LazyListState, index: Int) {
    if (index > 0) state.scrollToItem(index)
}
