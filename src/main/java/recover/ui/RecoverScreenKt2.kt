package recover.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.norvaren.state.RecoverUiState
import app.norvaren.state.UiStateBase
import com.orange.es.wasabi.WasABI
import org.koin.androidx.compose.koinViewModel
import ui.components.generic.GenericScreen
import viewmodel.AppConfigViewModel

@Composable
fun RecoverScreen(
    viewModel: AppConfigViewModel = koinViewModel(),
    onBack: () -> Unit,
    hideBack: Boolean = false,
    navigateIntent: (UiStateBase) -> Unit,
) {
    // Back button and back arrow are both hidden together when hideBack is true.
    GenericScreen<AppConfigViewModel, RecoverUiState>(
        viewModel = viewModel,
        title = WasABI.getWordingString("login.recoverCredentials.title"),
        showBackButton = !hideBack,
        showBackArrow = !hideBack,
        onBackClick = onBack,
    ) { uiState, isLoading, _ ->
        val sendIntent: (UiStateBase) -> Unit = remember(this, navigateIntent) {
            { intent -> handleIntent(intent, navigateIntent) }
        }
        RecoverScreenContent(uiState, isLoading, sendIntent)
    }
}
