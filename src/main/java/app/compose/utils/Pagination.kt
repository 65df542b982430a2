package app.compose.utils

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.retain.retain
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Helper function to detect when the end of a Lazy List is occurring. This expects the
 * LazyListState to be remembered from the caller.
 *
 * @param onLoadMore called when the last index is triggered.
 */
@SuppressLint("ComposableNaming")
@Composable
fun LazyListState.onBottomReached(onLoadMore: () -> Unit) {
    // Number of remaining items that triggers the notification.
    val remainingItems = 3
    // Keyed on the state object and on onLoadMore: a caller's new lambda (it reads the caller's
    // state, such as whether a page is loading) restarts collection, so the current position is
    // checked again with it; the first composition's lambda is not kept.
    LaunchedEffect(this, onLoadMore) {
        snapshotFlow {
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
            // Fires once the last visible index is within three of the final index: with 20 items,
            // index 16 or later counts as reached. An empty list never reaches.
            lastVisibleItem != null && lastVisibleItem.index >= layoutInfo.totalItemsCount - 1 - remainingItems
        }
            .distinctUntilChanged()
            .collect { reached ->
                if (reached) {
                    // distinctUntilChanged means this runs only on the false-to-true edge, so
                    // scrolling while near the end does not call it again until the list grows and
                    // the flag drops back to false.
                    onLoadMore()
                }
            }
    }
}

/**
 * Helper function to detect when the end of a Lazy Grid is occurring. This expects the
 * LazyGridState to be remembered from the caller.
 *
 * @param onLoadMore called when the last index is triggered.
 */
@SuppressLint("ComposableNaming")
@Composable
fun LazyGridState.onGridBottomReached(onLoadMore: () -> Unit) {
    // Number of remaining items that triggers the notification.
    val remainingItems = 6

    LaunchedEffect(this, onLoadMore) {
        snapshotFlow {
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
            // Six remaining items rather than three: with 40 items, index 33 or later counts as
            // reached.
            lastVisibleItem != null && lastVisibleItem.index >= layoutInfo.totalItemsCount - 1 - remainingItems
        }
            .distinctUntilChanged()
            .collect { reached ->
                if (reached) {
                    // Called again only after the flag has gone false and then true once more.
                    onLoadMore()
                }
            }
    }
}



/**
 * composed gives each use site its own animated alpha; hidden content still takes layout space,
 * since only the drawn layer fades.
 */
fun Modifier.Companion.fadeReveal(visible: Boolean): Modifier = composed {
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = 220),
        label = "fade_reveal"
    )
    graphicsLayer(alpha = alpha)
}

/**
 * Tracks which item keys have become visible in the LazyList
 * and should be revealed with an animation.
 */
@Composable
fun rememberRevealOnVisibleState(
    listState: LazyListState,
    items: List<Any>,
    keySelector: (Any, Int) -> String,
): SnapshotStateMap<String, Boolean> {

    // retain keeps the map across recompositions, so keys already revealed do not animate a second
    // time.
    val revealStates = retain {
        mutableStateMapOf<String, Boolean>()
    }

    // Remove stale keys when the list is reset or paged replacement happens.
    LaunchedEffect(items) {
        // Keys come from item and position, so the same item at a new index may produce a new key.
        val currentKeys =
            items
                .mapIndexed { index, item -> keySelector(item, index) }
                .toSet()

        val removedKeys =
            revealStates.keys.filter { it !in currentKeys }

        removedKeys.forEach {
            revealStates.remove(it)
        }

        // Once an empty list has filtered out every key, this clear finds nothing left to remove.
        if (items.isEmpty()) {
            revealStates.clear()
        }
    }

    // Reveal items that are currently visible.
    LaunchedEffect(listState, items) {
        // Visible indexes past the end of items are skipped; keys are only added here, never set
        // back to false.
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo.mapNotNull { itemInfo ->
                items.getOrNull(itemInfo.index)?.let { item -> keySelector(item, itemInfo.index) }
            }
        }
            .collect { visibleKeys ->
                visibleKeys.forEach { key ->
                    if (revealStates[key] != true) {
                        // The check avoids writing, and notifying readers, when the key is already
                        // true.
                        revealStates[key] = true
                    }
                }
            }
    }

    return revealStates
}

/**
 * The grid form of [rememberRevealOnVisibleState]: the same kept map, its stale keys removed by
 * [RevealKeyCleaner] and the visible cells' keys set by [GridRevealCollector].
 */
@Composable
fun rememberRevealOnVisibleState(
    gridState: LazyGridState,
    items: List<Any>,
    keySelector: (Any, Int) -> String,
): SnapshotStateMap<String, Boolean> {
    val revealStates = retain { mutableStateMapOf<String, Boolean>() }
    LaunchedEffect(items) { RevealKeyCleaner(items, revealStates, keySelector) }
    LaunchedEffect(gridState, items) { GridRevealCollector(gridState, items, keySelector, revealStates) }
    return revealStates
}
