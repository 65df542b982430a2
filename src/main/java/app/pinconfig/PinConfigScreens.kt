package app.pinconfig

import androidx.compose.runtime.Composable
import app.norvaren.ui.NorvaRenViewModel
import app.pin.ProfileIntent
import ui.components.generic.GenericScreen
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
    GenericScreen(
        viewModel = viewModel,
        showToolbar = false,
        navigateIntent = { navigateIntent(it) },
        onClose = null,
        component = {
            BrowseFragment(
                viewModel = viewModel,
                navigateIntent = navigateIntent,
            )
        },
    )
}
