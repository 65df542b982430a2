/*
 * Renders one entry of a lazy list of sections as a NavigationRow, fading it in or out according
 * to the selection map.
 */
package scene

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import app.compose.utils.fadeReveal
import app.content.model.ActionItem
import app.content.model.Section
import navigation2.Destination
import app.navigation.compose2.NavigationRow

class SceneRowItemContent(
    private val items: List<Section>,
    private val selectedIds: SnapshotStateMap<String, Boolean>,
    private val isEditable: Boolean,
    private val onItemClick: (Destination, ActionItem?) -> Unit,
    private val itemContent: (ActionItem, Section?, Int?, Int?) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, otherwise this throws IndexOutOfBoundsException.
        val item = items[index]
        // Visible only when the item's id maps to true; a missing entry counts as not visible.
        val baseModifier = Modifier.fadeReveal(visible = selectedIds[item.id.orEmpty()] == true)
        // Rows are selectable only in editable mode and are shown without an item limit.
        NavigationRow(
            modifier = baseModifier,
            row = item,
            index = index,
            selectable = isEditable,
            limit = null,
            onActionClick = onItemClick,
            onItemClick = itemContent
        )
    }
}
