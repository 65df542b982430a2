package app.epg

import androidx.lifecycle.viewModelScope
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.epg.alert2.ToggleAlertUseCase
import app.playback.LivePlayerInfoUseCase
import app.playback.RecordingDeletionUseCase
import app.recording2.RecordingOrder
import epg.ui.EpgAction
import epg.ui.EpgEffect
import epg.ui.EpgEvent
import epg.ui.EpgProgramUiState
import kotlinx.coroutines.flow.FlowCollector

/** Handles the events collected by [EventCollectLambda]. */
class EpgEventCollector(val viewModel: EpgProgramViewModel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not an EpgEvent throws ClassCastException, and an unmatched EpgEvent
        // reaches the throwing else branch.
        val event = value as EpgEvent
        when {
            event is EpgEvent.LoadProgram -> viewModel.loadProgramActions(event.programVO)

            event is EpgEvent.PlayLivePreview -> {
                val current = (viewModel.stateFlow as kotlinx.coroutines.flow.StateFlow<EpgProgramUiState>).value
                val program = current.epgProgram
                // A preview is requested only when a program is loaded and it is live at the
                // current wall-clock time. Otherwise the event does nothing.
                if (program != null && program.isLiveAt(System.currentTimeMillis())) {
                    // The PlayLivePreview effect is sent only from onSuccess, so a failed lookup
                    // produces no effect.
                    viewModel.livePlayerInfoUseCase.invoke(
                        scope          = viewModel.viewModelScope,
                        params         = LivePlayerInfoUseCase.PlayerParams(
                            program.channelId,
                            program.id,
                            null,
                            AppDcsParams,
                            ChannelListLoader.DEFAULT,
                            viewModel.mediaEventsTracker,
                            "LIVE",
                            null,
                            null,
                            false
                        ),
                        onSuccess      = { channel -> viewModel.sendEvent(EpgEffect.PlayLivePreview(channel, program)) }
                    )
                }
            }

            event is EpgEvent.OnMuteClicked -> viewModel.reduceState { copy(isMuted = event.isMuted) }

            event is EpgEvent.OnActionClicked -> {
                when (event.action) {
                    EpgAction.RECORD_PROGRAM    -> viewModel.onActionSelected(EpgAction.RECORD_PROGRAM)
                    EpgAction.RECORD_SEASON     -> viewModel.onActionSelected(EpgAction.RECORD_SEASON)
                    EpgAction.BUY_PPV           -> viewModel.onActionSelected(EpgAction.BUY_PPV)
                    EpgAction.WATCH_PPV         -> viewModel.onActionSelected(EpgAction.WATCH_PPV)
                    EpgAction.PLAY_LIVE         -> {
                        // If no program is loaded, PLAY_LIVE is ignored.
                        val program = (viewModel.stateFlow.value as EpgProgramUiState).epgProgram
                        if (program != null) {
                            if (program.requiresPin)
                                // A program that needs a PIN is not started here. Setting
                                // pinReason asks for the PIN first.
                                viewModel.reduceState { copy(pinReason = PinReason.LIVE) }
                            else
                                viewModel.onActionSelected(EpgAction.PLAY_LIVE)
                        }
                    }
                    // SET_ALARM only shows the confirmation dialog; the alert itself is handled by
                    // UpdateAlert.
                    EpgAction.SET_ALARM -> viewModel.reduceState { copy(isConfirmationDialogVisible = true) }
                    EpgAction.SHARE -> {
                        val program = (viewModel.stateFlow.value as EpgProgramUiState).epgProgram
                        if (program != null) {
                            viewModel.sendEvent(EpgEffect.Share(program))
                        }
                    }
                    EpgAction.ADD_TO_LIST -> viewModel.onActionSelected(EpgAction.ADD_TO_LIST)
                }
            }

            event is EpgEvent.OnCloseEpgAlertConfirmationDialogClicked -> viewModel.reduceState { copy(isConfirmationDialogVisible = false) }
            event is EpgEvent.OnCloseEpgRecordConfirmationDialogClicked -> viewModel.reduceState { copy(isRecordConfirmationDialogVisible = false) }

            event is EpgEvent.UpdateAlert -> {
                // await suspends this collector until the toggle finishes, so the next event is
                // handled only after it.
                viewModel.insertOrDeleteAlertUseCase.invokeAsync(
                    scope = viewModel.viewModelScope,
                    params = ToggleAlertUseCase.Params(
                        channelId = event.programVO.channelId,
                        alertId = event.programVO.id,
                        startDateTime = event.programVO.startTime.toString()
                    ),
                    onSuccess = { viewModel.reduceState { copy(isConfirmationDialogVisible = true) } }
                ).await()
            }

            event is EpgEvent.OnRecord -> {
                val isSeason = event.isSeason
                // programId is captured now because onSuccess runs later and writes it into
                // externalId.
                val programId = event.programVO.id
                viewModel.orderRecordingUseCase(
                    scope    = viewModel.viewModelScope,
                    params   = RecordingOrder.Params(
                        programId    = event.programVO.contentId.toString(),
                        channelId    = event.programVO.channelId,
                        startDate    = event.programVO.startTime,
                        endDate      = event.programVO.endTime,
                        externalId   = event.programVO.contentId.toString(),
                        isSeasonRecording = isSeason
                    ),
                    onSuccess       = {
                        viewModel.reduceState { copy(isRecordConfirmationDialogSuccess = true ,isLoadingPage = false, epgProgram = state.epgProgram?.copy(
                            externalId = programId,
                            isSeasonRecording = isSeason,
                            recordingStatus = Constants.RecordingStatus.recorded.id
                        ))

                        }
                    }
                )
            }

            event is EpgEvent.OnDeleteRecord -> {
                val isSeason = event.recording.isSeason
                // Season recordings are deleted as a whole season, because deleteSeason always
                // equals isSeason.
                viewModel.deleteRecordingUseCase(
                    scope            = viewModel.viewModelScope,
                    params          = RecordingDeletionUseCase.DeleteParams(
                        recordingIds      = event.recording.id,
                        isSeasonRecording = isSeason,
                        deleteSeason      = isSeason
                    ),
                    onSuccess        = {
                        viewModel.reduceState { copy(isRecordConfirmationDialogVisible = false) }
                        if (isSeason) viewModel.reduceState { copy(recordingVo = state.recordingVo?.copy(
                            season = emptyList(),
                            seasonEpisodeOrders = emptyList()
                        )) }
                        else{ viewModel.reduceState { copy(epgProgram = state.epgProgram?.copy(
                            externalId = "",
                            isSeasonRecording = false,
                            recordingStatus = Constants.RecordingStatus.none.id
                        )) } }
                    }
                )
            }

            event is EpgEvent.PinEvent -> {
                when(event) {

                    EpgEvent.PinEvent.PinSuccess -> {
                        // ConfigureFunction(0) clears pendingAction, just like the Dismiss path.
                        viewModel.reduceState(ConfigureFunction(0))
                        // PIN confirmed: track the pending program play
                        viewModel.pendingProgram?.let { session ->
                            viewModel.pendingProgram = null          // clear before launching
                            // pendingProgram is set to null before tracking, so a repeated
                            // PinSuccess cannot track the same program twice.
                            viewModel.trackProgramPlay(session)
                        }
                    }
                    // Dismiss clears pendingAction but leaves pendingProgram set.
                    EpgEvent.PinEvent.Dismiss -> viewModel.reduceState(ReduceFunction(0))
                }
            }

            // HandleFunction(0) only sets isLoading to false and leaves epgProgram unchanged.
            event is EpgEvent.ClearProgram -> viewModel.reduceState(HandleFunction(0))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
