package settings.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.settings.components.RowItem
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingsItemVO
import ui.SettingsAction

/**
 * Renders a single row inside the [LazyColumn], forwarding the click as an
 * [SettingsAction.OnItemClick] intent.
 *
 * @param items The underlying list used to resolve the row value object at [index].
 * @param sendIntent Forwarded to the row's click handler.
 */
class LazyItemContent(
    private val items: List<SettingsItemVO>,
    private val sendIntent: (SettingsAction) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The row is looked up by position, so index and items must come from the same list the
        // count was taken from. An index at or beyond size throws.
        val vo = items[index]
        // The click lambda captures this row's vo, so a click reports the item shown, not whatever
        // sits at the index later.
        RowItem(
            item = vo,
            onClick = { sendIntent(SettingsAction.OnItemClick(vo)) }
        )
    }
}
