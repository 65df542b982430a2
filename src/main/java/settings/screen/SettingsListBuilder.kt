/*
 * Builds a lazy-list content lambda from the settings state: invoking it adds one list entry per
 * setting, or adds nothing when settings is null.
 */
package settings.screen

import androidx.compose.foundation.lazy.LazyListScope
import ui.SettingsIntent
import ui.SettingsUiState

class SettingsListBuilder(
    val state: SettingsUiState,
    val onItemClick: (SettingsIntent) -> Unit
) : LazyListScope.() -> Unit {
    override fun invoke(scope: LazyListScope) {
        state.settings?.let { items ->
            scope.items(
                count = items.size,
                key = null,
                itemContent = LazyItemContent(items, onItemClick),
                contentType = IndexedItemGetter(items)
            )
        }
    }
}
