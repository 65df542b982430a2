/*
 * Adapts screen-level inputs to PinConfigScreenContent. Each invocation renders the content with
 * the given uiState and routes intents to the constructor's sendIntent.
 */
package app.pinconfig

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.pin.PinConfigUiState
import app.pin.ProfileIntent
import app.norvaren.ui.NorvaRenViewModel

class PinConfigScreenSlot(
    private val screenState: NorvaRenViewModel,
    private val sendIntent: (ProfileIntent) -> Unit,
) {
    @Composable
    operator fun invoke(
        viewModel: NorvaRenViewModel,
        uiState: PinConfigUiState,
        showDeleteProfileDialog: Boolean,
        padding: PaddingValues,
    ) {
        // This wrapper lambda is rebuilt only when screenState or sendIntent changes.
        val onIntent = remember(screenState, sendIntent) {
            { intent: ProfileIntent -> sendIntent(intent) }
        }
        PinConfigScreenContent(
            uiState = uiState,
            sendIntent = onIntent
        )
    }
}
