/*
 * Connects the recovery body to an AppConfigViewModel inside GenericScreen. Each recovery intent
 * goes first to the screen's dispatchIntent and then to the host's navigateIntent.
 */
@file:JvmName("RecoverScreenRouteKt")

package recover.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.norvaren.state.UiStateBase
import com.orange.es.wasabi.WasABI
import org.koin.androidx.compose.koinViewModel
import ui.components.generic.GenericScreen
import appconfig.AppConfigViewModel

@Composable
fun RecoverScreen(
    viewModel: AppConfigViewModel = koinViewModel(),
    onBack: () -> Unit,
    hideBack: Boolean = false,
    navigateIntent: (UiStateBase) -> Unit,
) {
    // Back button and back arrow are both hidden together when hideBack is true.
    GenericScreen(
        viewModel = viewModel,
        title = WasABI.getWordingString("login.recoverCredentials.title"),
        showBackButton = !hideBack,
        showBackArrow = !hideBack,
        onBackClick = onBack,
    ) { uiState, isLoading, _ ->
        val sendIntent: (UiStateBase) -> Unit = remember(this, navigateIntent) {
            { intent -> dispatchIntent(intent); navigateIntent(intent) }
        }
        // sendIntent is remembered against the screen scope and navigateIntent, so
        // RecoverScreenContent receives the same lambda across recompositions.
        RecoverScreenContent(uiState, isLoading, sendIntent)
    }
}
