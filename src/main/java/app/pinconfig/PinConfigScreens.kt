package app.pinconfig

import androidx.compose.runtime.Composable
import app.norvaren.ui.NorvaRenViewModel
import app.pin.ProfileIntent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel

/**
 * Hosts the PIN configuration flow inside GenericScreen with no toolbar and no close action, so
 * leaving happens only through a ProfileIntent passed to navigateIntent.
 */
@Composable
fun PinConfigScreen(
    viewModel: NorvaRenViewModel = koinViewModel(),
    navigateIntent: (ProfileIntent) -> Unit,
) {
    val uiState by viewModel.getStateFlow().collectAsStateWithLifecycle()
    // Every intent goes to the view model and is handed on, so the host can leave on its own.
    PinConfigScreenSlot(viewModel) { viewModel.dispatchIntent(it); navigateIntent(it) }(
        viewModel, uiState, false, PaddingValues()
    )
}
