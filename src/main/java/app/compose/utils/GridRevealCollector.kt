/*
 * Sets each visible grid cell's key to true in revealStates and never sets one back to false, so a
 * cell stays revealed after it scrolls away.
 */
package app.compose.utils

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * Observes visible items in a LazyGrid and marks them as revealed.
 */
suspend fun GridRevealCollector(gridState: LazyGridState,
    items: List<Any>,
    keyOf: (Any, Index: Int) -> String,
    revealStates: SnapshotStateMap<String, Boolean>
) {
    snapshotFlow {
        gridState.layoutInfo.visibleItemsInfo.mapNotNull { itemInfo ->
            items.getOrNull(itemInfo.index)?.let { item -> keyOf(item, itemInfo.index) }
        }
    }
        .collect { visibleKeys ->
            visibleKeys.forEach { key ->
                if (revealStates[key] != true) {
                    // Writing only when the key is not already true means scrolling back over
                    // shown cells makes no further map writes.
                    revealStates[key] = true
                }
            }
        }
}
