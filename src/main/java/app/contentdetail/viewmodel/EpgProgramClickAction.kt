/*
 * Turns a click on a program guide entry into an action. It reloads the program through the view
 * model and then either plays it, selects it and looks up a local recording, or emits an NRS
 * event, depending on its action type. The class keeps no state of its own and acts only through
 * the view model it is given.
 */
package app.contentdetail.viewmodel

import androidx.lifecycle.viewModelScope
import app.elements.GetRecordingByProgramIdUseCase.RecordingByProgramIdParams
import app.vps.Event
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO.ActionType
import kotlinx.coroutines.flow.firstOrNull

class EpgProgramClickAction(private val viewModel: ContentDetailViewModel, private val program: EpgProgramVO) {

    suspend fun handleClick() {
        val programId = program.programId
        val channelId = program.channelId

        // Only the first value the flow emits is used. If the flow completes empty or yields null,
        // the click does nothing.
        val epgProgramVO = viewModel.getEpgProgramFlow(programId, channelId).firstOrNull() ?: return
        when (epgProgramVO.actionType) {
            ActionType.TIMESHIFT, ActionType.REPLAY -> viewModel.emitEvent(Event.PlayRequest.PlayProgram(epgProgramVO))
            ActionType.CATCHUP -> {
                viewModel.reduceState { copy(selectedEpgProgram = epgProgramVO) }
                checkRecording(epgProgramVO)
            }
            ActionType.NRS ->  viewModel.emitEvent(Event.NRSEvent(epgProgramVO))
            else -> { }
        }
    }

    private fun checkRecording(epgProgramVO: EpgProgramVO) {
        viewModel.getLocalRecordingByProgramId(
            viewModel.viewModelScope,
            RecordingByProgramIdParams(epgProgramVO.programId)
        ) { result ->
            viewModel.onLocalRecordingResult(result)
        }
    }

}
