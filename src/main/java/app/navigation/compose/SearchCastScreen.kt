/*
 * Shows the cast screen from the view model's state once loading has finished, and sends every
 * user intent back to the view model.
 */
package app.navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import search3.StartupViewModel

@Composable
fun SearchCastScreen(
    viewModel: StartupViewModel
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // While isLoading is true, nothing is drawn at all.
    if (!uiState.isLoading)
        SearchCastScreenContent(
            uiState = uiState,
            sendIntent = { intent ->
                viewModel.dispatchIntent(intent)
            }
        )
}
