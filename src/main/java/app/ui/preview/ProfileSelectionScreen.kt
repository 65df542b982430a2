/*
 * Collects the view model's state with lifecycle awareness and hands it, with dispatchIntent as
 * the event sink, to content, drawing nothing while loading.
 */
package app.ui.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import profiles.selection.ProfilesViewModel

@Composable
fun screen(viewModel: ProfilesViewModel) {
    val uiState by viewModel.getStateFlow().collectAsStateWithLifecycle()
    if (uiState.isLoading) {
        return
    }

    content(
        uiState = uiState,
        sendIntent = viewModel::dispatchIntent
    )
}
