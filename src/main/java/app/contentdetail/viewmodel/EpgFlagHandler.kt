/*
 * Applies the EPG recording flag: the selected program's hasRecording is set on that same object
 * and, when disabled, the current record is dropped.
 */
package app.contentdetail.viewmodel

import app.vps.VpsUiState

internal class EpgFlagHandler(
    private val enabled: Boolean,
) : (VpsUiState) -> VpsUiState {
    override fun invoke(state: VpsUiState): VpsUiState {
        val program = state.programSelected?.also { it.hasRecording = enabled }
        return state.copy(
            currentRecordVO = if (enabled) state.currentRecordVO else null,
            programSelected = program,
        )
    }
}
