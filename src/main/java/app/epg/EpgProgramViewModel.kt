package app.epg

import androidx.lifecycle.viewModelScope
import analytics3.AnalyticsTracker
import app.configuration.AppConfigurationUseCase
import app.elements.GetRecordingByProgramIdUseCase
import app.epg.alert2.GetProgramAlertUseCase
import app.epg.alert2.ToggleAlertUseCase
import app.epg.ui.GenericEvent
import app.epg.ui.ProgramEvents
import app.playback.LivePlayerInfoUseCase
import app.playback.RecordingDeletionUseCase
import app.recording2.RecordingOrder
import app.result2.Result2
import app.ui.base.ComposeStableBase
import app.ui.base.MviViewModel
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.wasabi.model.WAMRecording
import data.recording.RecordingVO
import epg.ui.EpgAction
import epg.ui.EpgEvent
import epg.ui.EpgProgramUiState
import kotlinx.coroutines.launch
import tcs.usecases.GetTcsForProfileUseCase

/**
 * The programme sheet's view model: the programme shown, the actions it offers (as its recording
 * and reminder stand), and the record, reminder and PIN steps its events ask for.
 */
class EpgProgramViewModel(
    getTCSUseCase: GetTcsForProfileUseCase,
    getAppConfigurationUseCase: AppConfigurationUseCase,
    val mediaEventsTracker: AnalyticsTracker,
    val getRecordingByProgramIdUseCase: GetRecordingByProgramIdUseCase,
    val getProgramAlertUseCase: GetProgramAlertUseCase,
    val insertOrDeleteAlertUseCase: ToggleAlertUseCase,
    val deleteRecordingUseCase: RecordingDeletionUseCase,
    val orderRecordingUseCase: RecordingOrder,
    val livePlayerInfoUseCase: LivePlayerInfoUseCase,
) : MviViewModel<EpgProgramUiState, EpgEvent, ComposeStableBase>(getTCSUseCase, getAppConfigurationUseCase) {

    override val initialState = EpgProgramUiState()

    /** The programme whose play waits for the PIN. */
    var pendingProgram: EpgProgramVO? = null

    init {
        viewModelScope.launch {
            awaitInitialization()
            EventCollectLambda(this@EpgProgramViewModel).collectEvents()
        }
    }

    fun onSelectProgram(program: EpgProgramVO) = dispatchIntent(EpgEvent.LoadProgram(program))

    /** Leaving the screen ends the programme's loading. */
    fun onLifecycleChange(entramos: Boolean) {
        if (!entramos) dispatchIntent(EpgEvent.ClearProgram)
    }

    fun onPinDismiss() = dispatchIntent(EpgEvent.PinEvent.Dismiss)

    fun onPinSuccess() = dispatchIntent(EpgEvent.PinEvent.PinSuccess)

    /**
     * Shows the programme with the actions its times and flags allow, then marks it with its
     * recording and reminder as the recordings and the profile's alerts hold them.
     */
    suspend fun loadProgramActions(program: EpgProgramVO) {
        reduceState { copy(isLoading = true, epgProgram = program.copy(actions = programActions(program)).also { it.action = program.action }) }
        val recording = (getRecordingByProgramIdUseCase.executeAsync(viewModelScope, GetRecordingByProgramIdUseCase.Params(program.id)).await() as? Result2.Success)?.value
        val alert = (getProgramAlertUseCase.executeAsync(viewModelScope, GetProgramAlertUseCase.Params(program.id)).await() as? Result2.Success)?.value
        reduceState {
            val shown = epgProgram ?: program
            (RecordingEpgMapper(recording, alert, shown, shown.alternativeEpg)(this) as EpgProgramUiState)
                .let { it.copy(isLoading = false, epgProgram = it.epgProgram?.also { vo -> vo.action = program.action }, currentRecordVO = recording?.toRecordingVO()) }
        }
    }

    /**
     * Play on air, catch-up of a past programme the channel and programme allow, recording of a
     * programme not yet over on a recording channel, a reminder for one not yet begun, and share.
     */
    private fun programActions(program: EpgProgramVO): List<EpgAction> {
        val now = System.currentTimeMillis()
        return buildList {
            if (program.isLiveAt(now)) add(EpgAction.PLAY)
            if (program.endTime < now && program.catchupAvailable) add(EpgAction.CATCHUP)
            if (program.recordable && program.endTime > now) add(EpgAction.RECORD)
            if (program.isValidProgramForAlert()) add(EpgAction.REMIND)
            add(EpgAction.SHARE)
        }
    }

    /** The programme's recording as the record dialog reads it; a series ticket makes it a season recording. */
    private fun WAMRecording.toRecordingVO() = RecordingVO(
        id, externalChannelId, channelId, name, startDate, endDate, prLevel, programId.toString(),
        resumePosition, imageUrl.orEmpty(), seriesTicketId != null, seriesId
    )

    /** A play action goes to the sheet's host, which plays the programme. */
    fun onActionSelected(action: EpgAction) {
        val program = stateFlow.value.epgProgram ?: return
        sendEvent(GenericEvent.SingleEvents(ProgramEvents.ProgramClicked(program)))
    }

    /** After the PIN, the programme waiting for it is played. */
    fun trackProgramPlay(program: EpgProgramVO) {
        sendEvent(GenericEvent.SingleEvents(ProgramEvents.ProgramClicked(program)))
    }
}
