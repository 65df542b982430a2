package scene

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import app.compose.utils.fadeReveal
import app.content.model.Section
import app.navigation.compose2.NavigationRow

/**
 * Composable item renderer for a lazy list: draws the section at each index as a navigation row,
 * keyed into the shared selection map by section id.
 */
class SceneRowItemContent(
    private val items: List<Section>,
    private val selectedIds: SnapshotStateMap<String, Boolean>,
    private val isEditable: Boolean,
    private val onItemClick: (index: Int, Section) -> Unit,
    private val itemContent: (Modifier, Section, Int, Boolean) -> Unit
) : @Composable (LazyItemScope.(Int) -> Unit) {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items; the list's item count must match items.size.
        val item = items[index]
        // A missing id in selectedIds counts as not selected, so only an explicit true reveals.
        val baseModifier = Modifier.fadeReveal(isSelected = selectedIds[item.id] == true)
        NavigationRow(
            modifier = baseModifier,
            item = item,
            index = index,
            isEditable = isEditable,
            null,
            onItemClick = onItemClick,
            itemContent = itemContent
        )
    }
}
