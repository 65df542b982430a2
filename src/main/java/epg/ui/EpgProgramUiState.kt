/*
 * Keeps the EPG programme screen state as one value whose defaults mean nothing is loaded, no
 * dialog or PIN modal is shown, and sound is muted.
 */
package epg.ui

import androidx.compose.runtime.Immutable
import app.ui.base.ComposeStableHolder
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import data.recording.RecordingVO

@Immutable
data class EpgProgramUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val epgProgram: EpgProgramVO? = null,
    val showEpgAlertConfirmationDialog: Boolean = false,
    val showEpgRecordConfirmationDialog: Boolean = false,
    val showPinModal: Boolean = false,
    val currentRecordVO: RecordingVO? = null,
    val isMuted: Boolean = true,
    /** The action waiting for the PIN. */
    val pendingAction: EpgAction? = null
) : ComposeStableHolder()
