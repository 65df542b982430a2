package app.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import recoverpassword.RecoverPasswordEvent
import com.orange.es.wasabi.WasABI
import devices.AccountSettingsViewModel
import org.koin.androidx.compose.koinViewModel
import ui.components.generic.GenericScreen

@Composable
fun RecoverPasswordSMSScreen(
    viewModel: AccountSettingsViewModel = koinViewModel(),
    onBack: () -> Unit,
    hideBackButton: Boolean = false,
    navigateIntent: (RecoverPasswordEvent) -> Unit,
) {
    // The title is looked up by its wording key on every recomposition.
    val title = WasABI.getWordingString("user.forgot")

    // When the back button is hidden, the collapsing header and pull-to-refresh are also turned
    // off.
    GenericScreen(
        viewModel = viewModel,
        titleString = title,
        useCollapsingHeader = !hideBackButton,
        enablePullToRefresh = !hideBackButton,
        onBack = onBack
    ) { uiState, _, _ ->

        val safeOnIntent = remember(this, navigateIntent) {
            { event: RecoverPasswordEvent ->
                this.handleIntent(event)
                // The screen's own handler runs first, then the caller's navigation; remember keys
                // on both so a new navigateIntent is picked up.
                navigateIntent(event)
            }
        }

        SmsScreenContent(
            state = uiState,
            hideBackButton = hideBackButton,
            safeOnIntent = safeOnIntent
        )
    }
}
