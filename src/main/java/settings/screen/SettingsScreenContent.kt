package settings.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.SettingsAction
import ui.SettingsUiState

/**
 * Renders the body of the settings screen. Nothing is shown while the state is
 * loading or while it carries an error message. Otherwise, renders settings rows
 * in a [LazyColumn] with vertical spacing.
 *
 * @param uiState The current [SettingsUiState] driving what is displayed.
 * The uiState contains a list of [SettingsItemVO] items.
 * @param sendIntent Dispatches row-interaction actions.
 */
@Composable
fun SettingsScreenContent(
    uiState: SettingsUiState,
    sendIntent: (SettingsAction) -> Unit
) {
    // The loading check runs first, so a state that is both loading and carrying an error shows
    // nothing, for the loading reason.
    when {
        uiState.isLoading -> {
            // Nothing is shown while loading
        }

        // An empty error string counts as no error, so the list still renders when the message is
        // "".
        !uiState.errorMessage.isNullOrEmpty() -> {
            // Nothing is shown when an error message is present
        }

        else -> {
            SettingsListContent(
                uiState = uiState,
                sendIntent = sendIntent
            )
        }
    }
}

/**
 * Builds the [androidx.compose.foundation.layout.Box] container and the [LazyColumn]
 * with one [SettingsRowComponents.RowItem] per entry in [SettingsUiState.items].
 *
 * @param uiState The state containing the items list.
 * @param sendIntent Dispatches actions when a row is selected.
 */
@Composable
private fun SettingsListContent(
    uiState: SettingsUiState,
    sendIntent: (SettingsAction) -> Unit
) {
    // The two padding calls add up: 16.dp on each side and 24.dp at the top, with no bottom
    // padding from this container.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Keyed on both the state and the callback, so a new state instance or a new lambda
        // rebuilds the builder and LazyColumn gets new content. An unchanged state and callback
        // reuse the same instance across recompositions.
        val listBuilder = remember(uiState, sendIntent) {
            SettingsListBuilder(
                uiState = uiState,
                sendIntent = sendIntent
            )
        }

        // The 120.dp bottom content padding lets the last row scroll clear of anything overlaying
        // the bottom of the screen. The 8.dp spacing applies only between rows, not before the
        // first one.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(bottom = 120.dp),
            content = listBuilder
        )
    }
}

/**
 * Function object that populates the [LazyListScope] with one item per settings row.
 * It is created through [remember], keyed on the state and the intent callback.
 *
 * @param uiState The state whose items are rendered.
 * @param sendIntent Forwarded to each [SettingsRowComponents.RowItem] click.
 */
private class SettingsListBuilder(
    private val uiState: SettingsUiState,
    private val sendIntent: (SettingsAction) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * The items list is read once here, so count, content type and row content all index into the
     * same list snapshot.
     */
    override fun invoke(block: LazyListScope) {
        val items = uiState.settings.orEmpty()
        val row = LazyItemContent(items, sendIntent)
        block.items(
            count = items.size,
            contentType = IndexedItemGetter(items),
            itemContent = { row(this, it) }
        )
    }
}
