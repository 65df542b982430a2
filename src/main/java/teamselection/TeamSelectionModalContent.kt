/*
 * Unwraps the collected state and passes it, the dismiss callback and the view model's
 * dispatchIntent to TeamScreenContent; reading value here recomposes on each state change.
 */
package teamselection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.profile.ProfileViewModel
import profilemodel.InitialProfileState

@Composable
fun TeamSelectionModalContent(
    onDismiss: () -> Unit,
    viewModel: ProfileViewModel,
    uiState: State<InitialProfileState>
) {
    TeamScreenContent(
        uiState = uiState.value,
        onDismiss = onDismiss,
        sendIntent = viewModel::dispatchIntent
    )
}
