/*
 * Builds a state reducer that replaces the current EPG program with a copy. The copy records
 * whether a recording and an alert exist and carries the candidate alternatives, and both
 * confirmation dialogs are closed.
 */
package app.epg

import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.wasabi.model.WAMRecording
import epg.ui.EpgProgramUiState
import wam.model.WamEpgAlert

internal class RecordingEpgMapper(
    private val recording: WAMRecording?,
    private val detail: WamEpgAlert?,
    private val program: EpgProgramVO,
    private val candidates: List<EpgProgramVO>,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = (p1 as EpgProgramUiState).copy(epgProgram = program.copy(
        hasAlert = detail != null,
        hasRecording = recording != null,
        alternativeEpg = candidates
    ), showEpgAlertConfirmationDialog = false, showEpgRecordConfirmationDialog = false)
}
