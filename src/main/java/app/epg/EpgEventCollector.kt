/*
 * Applies each EpgEvent to its EpgProgramViewModel. Most events rewrite the UI state through
 * reduceState, some start use cases whose callbacks later change state or send EpgEffect values,
 * and some pass actions to onActionSelected. State is read from stateFlow.value at the moment it
 * is needed. The PIN flow spans two events: PLAY_LIVE on a PIN-protected program stores
 * pendingProgram and shows the modal, and PinSuccess later uses it. The alert toggle is awaited
 * inside emit, so no later event is handled until it finishes.
 */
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
import app.async.execute
import app.result2.Result2
import kotlinx.coroutines.flow.FlowCollector

/** Handles the events collected by [EventCollectLambda]. */
class EpgEventCollector(val viewModel: EpgProgramViewModel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value that is not an EpgEvent fails this cast with ClassCastException, and an EpgEvent
        // type that no branch below matches reaches the else branch and throws.
        val event = value as EpgEvent
        when {
            event is EpgEvent.LoadProgram -> viewModel.loadProgramActions(event.programVO)

            event is EpgEvent.PlayLivePreview -> {
                // The snapshot is read once, so the program checked here is the same one that goes
                // to the use case and to the effect.
                val current = (viewModel.stateFlow as kotlinx.coroutines.flow.StateFlow<EpgProgramUiState>).value
                val program = current.epgProgram
                // Nothing happens when no program is loaded, or when isLiveAt rejects the current
                // wall-clock time in milliseconds.
                if (program != null && program.isLiveAt(System.currentTimeMillis())) {
                    // The PlayLivePreview effect is sent only for a result without error, so a
                    // failed lookup produces no effect.
                    viewModel.livePlayerInfoUseCase.execute(
                        scope          = viewModel.viewModelScope,
                        params         = LivePlayerInfoUseCase.PlayerParams(
                            program.channelId,
                            program.id,
                            null,
                            AppDcsParams.INSTANCE,
                            ChannelListLoader.instance,
                            viewModel.mediaEventsTracker,
                            "LIVE",
                            null,
                            null,
                            false
                        ),
                        onResult       = { channel -> if (!channel.hasError) viewModel.sendEvent(EpgEffect.PlayLivePreview(channel, program)) }
                    )
                }
            }

            // Only isMuted is replaced; the rest of the state is copied unchanged.
            event is EpgEvent.OnMuteClicked -> viewModel.reduceState { copy(isMuted = event.isMuted) }

            event is EpgEvent.OnActionClicked -> {
                // ADD_TO_LIST, RECORD_PROGRAM, RECORD_SEASON, BUY_PPV and WATCH_PPV pass the same
                // action on unchanged. RECORD, REMIND and SET_ALARM only open a confirmation
                // dialog, and REMIND and SET_ALARM open the same alert dialog.
                when (event.action) {
                    EpgAction.RECORD_PROGRAM    -> viewModel.onActionSelected(EpgAction.RECORD_PROGRAM)
                    EpgAction.RECORD_SEASON     -> viewModel.onActionSelected(EpgAction.RECORD_SEASON)
                    EpgAction.BUY_PPV           -> viewModel.onActionSelected(EpgAction.BUY_PPV)
                    EpgAction.WATCH_PPV         -> viewModel.onActionSelected(EpgAction.WATCH_PPV)
                    // The sheet's play actions go to its host; its record and reminder actions
                    // ask for their confirmation first.
                    EpgAction.PLAY, EpgAction.STOV, EpgAction.VOD, EpgAction.CATCHUP -> viewModel.onActionSelected(event.action)
                    EpgAction.RECORD -> viewModel.reduceState { copy(showEpgRecordConfirmationDialog = true) }
                    EpgAction.REMIND -> viewModel.reduceState { copy(showEpgAlertConfirmationDialog = true) }
                    EpgAction.PLAY_LIVE         -> {
                        val program = (viewModel.stateFlow.value as EpgProgramUiState).epgProgram
                        if (program != null) {
                            // A program that needs no PIN goes straight to onActionSelected; a
                            // null program does nothing.
                            if (program.requiresPin) {
                                // A program that needs a PIN is not started here. Setting
                                // the pending action asks for the PIN first.
                                viewModel.pendingProgram = program
                                // pendingProgram is set before the modal appears, so it is already
                                // in place when PinSuccess arrives and hands it to
                                // trackProgramPlay.
                                viewModel.reduceState { copy(pendingAction = EpgAction.PLAY_LIVE, showPinModal = true) }
                            } else
                                viewModel.onActionSelected(EpgAction.PLAY_LIVE)
                        }
                    }
                    EpgAction.SET_ALARM -> viewModel.reduceState { copy(showEpgAlertConfirmationDialog = true) }
                    EpgAction.SHARE -> {
                        val program = (viewModel.stateFlow.value as EpgProgramUiState).epgProgram
                        if (program != null) {
                            // No Share effect is sent while no program is loaded.
                            viewModel.sendEvent(EpgEffect.Share(program))
                        }
                    }
                    EpgAction.ADD_TO_LIST -> viewModel.onActionSelected(EpgAction.ADD_TO_LIST)
                }
            }

            // Closing either confirmation dialog only clears its flag; no use case runs.
            event is EpgEvent.OnCloseEpgAlertConfirmationDialogClicked -> viewModel.reduceState { copy(showEpgAlertConfirmationDialog = false) }
            event is EpgEvent.OnCloseEpgRecordConfirmationDialogClicked -> viewModel.reduceState { copy(showEpgRecordConfirmationDialog = false) }

            event is EpgEvent.UpdateAlert -> {
                // await keeps emit suspended until the toggle completes. Any result other than
                // Result2.Success leaves the state as it was, so the dialog stays open and
                // hasAlert keeps its value. On success a null epgProgram stays null. startDate is
                // sent as the string form of startTime.
                viewModel.insertOrDeleteAlertUseCase.executeAsync(
                    scope = viewModel.viewModelScope,
                    params = ToggleAlertUseCase.Params(
                        channelId = event.programVO.channelId,
                        programId = event.programVO.id,
                        startDate = event.programVO.startTime.toString()
                    ),
                    // The alert-success reducer: the programme's reminder mark turns over and the
                    // dialog closes.
                    transform = { if (it is Result2.Success) viewModel.reduceState { copy(epgProgram = epgProgram?.copy(hasAlert = !epgProgram.hasAlert), showEpgAlertConfirmationDialog = false) } }
                ).await()
            }

            event is EpgEvent.OnRecord -> {
                val isSeason = event.isSeason
                // programId is captured now because onSuccess runs later, when the sheet may show
                // another programme.
                val programId = event.programVO.id
                // Both outcomes close the confirmation dialog. Success also clears isLoading,
                // while the error path leaves isLoading as it was and sets errorMessage to the
                // result message.
                viewModel.orderRecordingUseCase.execute(
                    scope    = viewModel.viewModelScope,
                    params   = RecordingOrder.Params(
                        programId    = event.programVO.id,
                        channelId    = event.programVO.channelId,
                        startDate    = event.programVO.startTime,
                        endDate      = event.programVO.endTime,
                        externalProgramId = event.programVO.episodeId,
                        recordSeason = isSeason
                    ),
                    // The order's failures come back inside the WasABI response. Once ordered (and stored
                    // by the order), the programme still shown is loaded again with its recording, which
                    // its removal deletes.
                    onSuccess       = { response ->
                        if (!response.hasError) {
                            viewModel.reduceState { copy(showEpgRecordConfirmationDialog = false, isLoading = false) }
                            // For example, ordering program 42 and then opening program 57 before
                            // onSuccess runs skips the reload, because the shown id 57 is not 42.
                            viewModel.stateFlow.value.epgProgram?.takeIf { it.id == programId }?.let { viewModel.onSelectProgram(it) }
                        } else viewModel.reduceState { copy(showEpgRecordConfirmationDialog = false, errorMessage = response.model.result.message) }
                    }
                )
            }

            // onResult runs without checking the result, so the dialog closes and currentRecordVO
            // is cleared in every case. Only a single, non-season recording also sets hasRecording
            // to false on the shown program.
            event is EpgEvent.OnDeleteRecord -> {
                val isSeason = event.recording.isSeasonRecording
                // Season recordings are deleted as a whole season (its past and future
                // recordings), because deleteSeason always equals isSeason.
                viewModel.deleteRecordingUseCase.execute(
                    scope            = viewModel.viewModelScope,
                    params          = RecordingDeletionUseCase.Params(
                        recordingId       = event.recording.recordingId,
                        seriesId          = event.recording.seriesId,
                        future            = isSeason,
                        past              = isSeason,
                        isSeason          = isSeason
                    ),
                    onResult         = {
                        viewModel.reduceState { copy(showEpgRecordConfirmationDialog = false) }
                        if (isSeason) viewModel.reduceState { copy(currentRecordVO = null) }
                        else{ viewModel.reduceState { copy(currentRecordVO = null, epgProgram = epgProgram?.copy(
                            hasRecording = false
                        )) } }
                    }
                )
            }

            event is EpgEvent.PinEvent -> {
                when(event) {

                    EpgEvent.PinEvent.PinSuccess -> {
                        // The modal closes whether or not a program was stored. Tracking runs only
                        // when pendingProgram is non-null, and clearing it first means a second
                        // PinSuccess tracks nothing.
                        viewModel.reduceState { copy(pendingAction = null, showPinModal = false) }
                        // PIN confirmed: track the pending program play
                        viewModel.pendingProgram?.let { session ->
                            viewModel.pendingProgram = null          // clear before launching
                            viewModel.trackProgramPlay(session)
                        }
                    }
                    // Dismiss closes the modal but leaves pendingProgram as it is; the next
                    // PIN-protected PLAY_LIVE replaces it.
                    EpgEvent.PinEvent.Dismiss -> viewModel.reduceState { copy(pendingAction = null, showPinModal = false) }
                }
            }

            // The loaded program and every other field are kept; only the loading flag is reset.
            event is EpgEvent.ClearProgram -> viewModel.reduceState { copy(isLoading = false) }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
