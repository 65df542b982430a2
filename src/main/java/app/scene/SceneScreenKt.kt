/*
 * Builds the program scene. SceneScreen reads state, events and configuration from the view model
 * and passes them to SceneScreenContent. SceneScreenContent draws the rows and, when the state
 * flags are set, a channel selector or team selector modal. Modal callbacks go back to the view
 * model as ProgramAction intents through sendIntent.
 */
package app.scene

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.channels.ui.ChannelMode
import app.channels2.ChannelModalContent
import app.ui.components.observeAsEvents
import app.navigation.compose2.NavigationRows
import app.content.model.ActionItem
import app.content.model.Section
import app.navigation.ViewUtils
import navigation2.Destination
import teamselection.TeamSelectionModal

@Composable
fun SceneScreen(
    viewModel: ProgramGuideViewModel,
    onActionClick: (Destination, ActionItem?) -> Unit,
    onItemClick: (ActionItem, Section?, Int?, Int?) -> Unit,
    onLoadNextPage: () -> Unit,
    onEvent: (ProgramEvent) -> Unit,
) {
    // State is collected with lifecycle awareness, so recomposition follows each new SceneUiState
    // only while the screen is active.
    val state = viewModel.stateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // One-off events from the view model are forwarded to onEvent instead of being held in state.
    observeAsEvents(flow = viewModel.events, onEvent = { onEvent(it) })
    // dispatchIntent is wrapped in remember keyed on the view model, so each recomposition
    // receives the same function object and the remember(sendIntent) keys below stay stable.
    SceneScreenContent(
        uiState = state.value,
        isTablet = ViewUtils.isLargeScreen(context),
        slideShowAutoScrollTime = viewModel.globalConfig?.slideShowAutoScrollTime,
        sendIntent = remember(viewModel) { viewModel::dispatchIntent },
        onActionClick,
        onItemClick,
        onLoadNextPage
    )
}

@Composable
fun SceneScreenContent(
    uiState: SceneUiState,
    isTablet: Boolean,
    slideShowAutoScrollTime: Int?,
    sendIntent: (ProgramAction) -> Unit,
    onActionClick: (Destination, ActionItem?) -> Unit,
    onItemClick: (ActionItem, Section?, Int?, Int?) -> Unit,
    onLoadNextPage: () -> Unit
) {
    NavigationRows(
        uiState.rows,
        uiState.isLoading,
        uiState.isEmptyResultsVisible,
        isTablet,
        slideShowAutoScrollTime,
        onActionClick,
        onItemClick,
        onLoadNextPage,
        null
    )
    if (uiState.showChannelSelectorModal) {
        ChannelModalContent(
            mode = ChannelMode.FILTERS,
            onDismiss = remember(sendIntent) {
                { sendIntent(ProgramAction.HideChannelSelectorModal) }
            },
            onChannelSelected = remember(sendIntent) {
                // In mode 0, ItemMapper turns each selected channel into a SelectU7dFilter action
                // and sends it through sendIntent.
                @Suppress("UNCHECKED_CAST")
                ItemMapper(sendIntent as (Any) -> Unit, 0)
            },
            isLargeScreen = isTablet
        )
    }
    if (uiState.showTeamSelectorModal) {
        // Dismissing the modal only hides it, while closing it sends OnTeamSelected.
        TeamSelectionModal(
            onDismiss = remember(sendIntent) {
                { sendIntent(ProgramAction.HideTeamSelectorModal) }
            },
            onClose = remember(sendIntent) {
                { sendIntent(ProgramAction.OnTeamSelected) }
            },
        )
    }
}
