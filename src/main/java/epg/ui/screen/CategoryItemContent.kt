/*
 * Draws a selectable chip for the list entry at a given index in a lazy list, reporting the
 * entry's name through the click callback when tapped.
 */
package epg.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.viewmodel.EpgCategoryVo
import ui.components.generic.GenericSelectableChip

class CategoryItemContent(
    private val items: List<*>,
    private val onClick: (String) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException if items holds anything other than EpgCategoryVo.
        val category = items[index] as EpgCategoryVo
        // Keyed on both inputs so recompositions reuse one lambda until either changes.
        val onCategoryClick = remember(onClick, category) { { onClick(category.name) } }
        GenericSelectableChip(
            label = category.name,
            selected = category.isSelected,
            onClick = onCategoryClick
        )
    }
}
