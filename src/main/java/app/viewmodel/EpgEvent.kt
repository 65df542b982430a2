/*
 * Declares every input the EPG screen can send as one sealed hierarchy, so a when over EpgEvent
 * can be exhaustive; program actions form a nested sealed group that one branch can match.
 */
package app.viewmodel

import app.ui.base.ComposeStableMarker

import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO

/**
 * Events sent by the EPG screen.
 */
sealed class EpgEvent : ComposeStableMarker() {

    data class LoadEpgLive(
        val category: String? = null
    ) : EpgEvent()

    /**
     * All three fields default to null, so callers may pass any subset.
     */
    data class LoadEpgByChannel(
        val category: String? = null,
        val channelId: String? = null,
        val day: DayItemVo? = null
    ) : EpgEvent()

    data class HandleDaysModalVisibility(
        val visible: Boolean
    ) : EpgEvent()

    /**
     * visible is true unless the caller passes it.
     */
    data class OnProgramClick(
        val program: EpgProgramVO,
        val visible: Boolean = true
    ) : EpgEvent()

    sealed class ProgramAction : EpgEvent() {
        data object Dismiss : ProgramAction()
        data class UpdateAlert(val program: EpgProgramVO) : ProgramAction()
        data class CreateRecord(val program: EpgProgramVO) : ProgramAction()
        data object RefreshRecordings : ProgramAction()
        data class DeleteRecord(val program: EpgProgramVO) : ProgramAction()
    }
}
