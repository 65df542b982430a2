package app.navigation.compose2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import model.RowItem
import app.content.model.Section
import modifiers.fadeReveal

fun LazyListScope.NavigationItems(
    items: List<Section>,
    selectedIds: SnapshotStateMap<String, Boolean>,
    selectable: Boolean,
    limit: Int?,
    showLoading: Boolean,
    onActionClick: (Section?, RowItem?) -> Unit,
    onItemClick: (Section, RowItem, Int, String?) -> Unit
) {
    // Items are given no key, so list slots follow position and a reorder re-binds rows by index.
    itemsIndexed(items) { index, row ->
        val isFocused = selectedIds[row.id] == true
        NavigationRow(
            modifier = Modifier.fadeReveal(isFocused),
            row = row, index = index,
            selectable = selectable,
            limit = limit,
            onActionClick = onActionClick,
            onItemClick = onItemClick
        )
    }
    // The loading row always comes after every section, under a fixed key so it keeps one identity
    // while shown.
    if (showLoading) item(key = "loading") { NavigationRowsLoading(Modifier) }
}
