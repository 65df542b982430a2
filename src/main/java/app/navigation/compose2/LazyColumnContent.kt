/*
 * Adds one lazy-list entry per section, drawn by NavigationRow with its list index and a fade
 * modifier driven by selectedIds, then an optional loading entry at the end.
 */
package app.navigation.compose2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import app.compose.utils.fadeReveal
import app.content.model.ActionItem
import app.content.model.Section
import navigation2.Destination

fun LazyListScope.NavigationItems(
    items: List<Section>,
    selectedIds: SnapshotStateMap<String, Boolean>,
    selectable: Boolean,
    limit: Int?,
    showLoading: Boolean,
    onActionClick: (Destination, ActionItem?) -> Unit,
    onItemClick: (ActionItem, Section?, Int?, Int?) -> Unit
) {
    // A section counts as focused only when selectedIds maps its id to true, so a missing or false
    // entry leaves it unfocused.
    itemsIndexed(items) { index, row ->
        val isFocused = selectedIds[row.id.orEmpty()] == true
        NavigationRow(
            modifier = Modifier.fadeReveal(isFocused),
            row = row, index = index,
            selectable = selectable,
            limit = limit,
            onActionClick = onActionClick,
            onItemClick = onItemClick
        )
    }
    // Comes after every section under a fixed key, so at most one loading row is added.
    if (showLoading) item(key = "loading") { LoadingRow(Modifier) }
}
