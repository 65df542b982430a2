/*
 * Draws the EPG screen in a black, full-size box. The player container is always drawn. While
 * uiState.isLoading is true and a program is selected, the program info modal is drawn on top of
 * it. Dismissing that modal or asking it for info is sent back as a ProgramAction through
 * sendIntent.
 */
package epg.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import app.viewmodel.EpgUiState
import app.viewmodel.EpgEvent
import app.viewmodel.ProgramAction
import app.epg.ui.PisEpgModals
import app.navigation.isTablet

@Composable
internal fun EpgScreenContent(
    uiState: EpgUiState,
    sendIntent: (intent: ProgramAction) -> Unit,
    onEvent: ((EpgEvent) -> Unit)?
) {


    // The isTablet() result for the current context feeds both the player container and the
    // modal's context argument.
    val onEventAction = LocalContext.current.isTablet()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        PlayerContainer(uiState, onEventAction, sendIntent)
        if (uiState.isLoading) {
            uiState.programSelected?.let {
                // remember keeps the same dismiss lambda across recompositions until sendIntent
                // changes.
                val onDismiss = remember(sendIntent) {
                    { sendIntent(ProgramAction.OnDismissPis) }
                }
                val onProgramInfoClick = remember(sendIntent, it) {
                    { program: EpgProgramVO ->
                        sendIntent(ProgramAction.OnProgramInfoClick(program))
                    }
                }
                PisEpgModals.pisEpgModal(
                    pisModel = it,
                    context = onEventAction,
                    onDissmiss = onDismiss,
                    onInfoEvent = onProgramInfoClick
                )
            }
        }

    }
}
