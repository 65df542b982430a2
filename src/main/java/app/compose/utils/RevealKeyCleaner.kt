/*
 * Removes from revealStates every key that keyOf no longer builds for any item of items, and
 * empties the map when items is empty.
 */
package app.compose.utils

import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * Removes stale reveal state keys when the list changes.
 */
suspend fun RevealKeyCleaner(
    items: List<Any>,
    revealStates: SnapshotStateMap<String, Boolean>,
    keyOf: (Any, Index: Int) -> String
) {
    val currentKeys =
        items.mapIndexed { index, item ->
            keyOf(item, index)
        }.toSet()
    // The keys are first copied into a list, so the removals below do not change the set being
    // filtered.
    val removedKeys = revealStates.keys.filter { it !in currentKeys }
    removedKeys.forEach(revealStates::remove)
    if (items.isEmpty()) {
        revealStates.clear()
    }
}
