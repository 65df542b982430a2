/*
 * Declares the closed set of input events for the EPG screen: loading or clearing a programme,
 * recording, deleting and alert actions, muting, dialog closes and PIN outcomes. Being sealed, a
 * handler's when can cover every case.
 */
package epg.ui

import app.ui.base.ComposeStableMarker
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import data.recording.RecordingVO

sealed class EpgEvent : ComposeStableMarker() {
    /**
     * isMuted defaults to false when omitted, while EpgProgramUiState.isMuted starts as true.
     */
    data class OnMuteClicked(val isMuted: Boolean = false) : EpgEvent()
    data object PlayLivePreview : EpgEvent()
    data class LoadProgram(val programVO: EpgProgramVO) : EpgEvent()
    data object ClearProgram : EpgEvent()
    data class OnRecord(val programVO: EpgProgramVO, val isSeason: Boolean) : EpgEvent()
    data class OnDeleteRecord(val recording: RecordingVO) : EpgEvent()
    data class UpdateAlert(val programVO: EpgProgramVO) : EpgEvent()
    data class OnActionClicked(val action: EpgAction) : EpgEvent()
    data object OnCloseEpgAlertConfirmationDialogClicked : EpgEvent()
    data object OnCloseEpgRecordConfirmationDialogClicked : EpgEvent()

    sealed class PinEvent : EpgEvent() {
        data object PinSuccess: PinEvent()
        data object Dismiss: PinEvent()
    }

}
