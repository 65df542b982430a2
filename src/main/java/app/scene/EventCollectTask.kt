package app.scene

import androidx.lifecycle.viewModelScope
import com.orange.es.wasabi.WasABI
import detail.ProgramDetailUseCase
import execution.executeIn
import interactor.request
import interactor.runIn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import live.LiveProgramUseCase
import model.Origin
import model.Section
import playback.PlaybackUseCase
import playback.RecordingIdUseCase
import tvod.TvodRequest
import usecases.ContentActionUseCase
import usecases.DisableChannelUseCase
import usecases.EnableChannelUseCase
import usecases.RecordingUseCase

/**
 * 处理UI层的"变化"事件
 */
class EventCollectTask(private val viewModel: ProgramGuideViewModel) {
    /**
     * Suspends for as long as the intents flow is collected; each event is handled in turn by the
     * handler below.
     */
    suspend fun execute() {
        viewModel.intents.collect(UiEventHandler(viewModel))
    }

    private class UiEventHandler(
        private val viewModel: ProgramGuideViewModel
    ) : FlowCollector<ViewEvent> {
        /**
         * Events are handled one at a time; suspending work here delays the next event, while
         * executeIn, runIn and launch calls hand work to viewModelScope.
         */
        override suspend fun emit(value: ViewEvent) {
            when (value) {
                is ViewEvent.Search -> viewModel.search(
                    value.channelId,
                    value.startTime,
                    value.endTime,
                    value.clearPrevious
                )

                is ViewEvent.ChannelToggle -> {
                    val channelId = value.channelId
                    // Enabling and disabling build their params in different argument orders; keep
                    // each order matching its own Params type.
                    if (value.enabled) {
                        val scope = viewModel.viewModelScope
                        val filterBarState = viewModel.uiState.value.filterBarState
                        viewModel.enableChannelUseCase.executeIn(
                            scope,
                            params = EnableChannelUseCase.Params(Origin.GUIDE, Section.EPG, channelId),
                        )
                    } else {
                        val scope = viewModel.viewModelScope
                        val filterBarState = viewModel.uiState.value.filterBarState
                        viewModel.disableChannelUseCase.executeIn(
                            scope,
                            params = DisableChannelUseCase.Params(channelId, Origin.GUIDE, Section.EPG),
                        )
                    }
                }

                is ViewEvent.ScheduleRecording -> viewModel.recordingUseCase.executeIn(
                    viewModel.viewModelScope,
                    params = RecordingUseCase.Params(value.typeId),
                    onResult = n(
                        value.event,
                        value.filterBarStateDetails,
                        value.typeId,
                        value.isRecordNumReached,
                        value.recordType,
                        viewModel,
                        value.channelId
                    ),
                )

                is ViewEvent.ScheduleSeriesRecording -> viewModel.recordingUseCase.executeIn(
                    viewModel.viewModelScope,
                    params = RecordingUseCase.Params(value.typeId),
                    onResult = m(
                        value.event,
                        value.filterBarStateDetails,
                        value.typeId,
                        value.isRecordNumReached,
                        value.recordType,
                        viewModel
                    ),
                )

                is ViewEvent.OpenProgram -> {
                    // Live programs go through the live use case with a result handler; others
                    // open details without one.
                    if (value.isLive) {
                        viewModel.liveProgramUseCase.runIn(
                            viewModel.viewModelScope,
                            LiveProgramUseCase.Params(value.typeId),
                            onResult = androidx.compose.foundation.layout.r2_2(viewModel, 2)
                        )
                    } else {
                        // typeId is passed twice, in the first and last positions of the detail
                        // params.
                        viewModel.programDetailUseCase.runIn(
                            viewModel.viewModelScope,
                            ProgramDetailUseCase.Params(
                                value.typeId,
                                value.isSubscribed,
                                false,
                                value.blockId,
                                value.blockType,
                                value.typeId
                            )
                        )
                    }
                }

                is ViewEvent.ContentAction -> viewModel.contentActionUseCase.runIn(
                    viewModel.viewModelScope,
                    ContentActionUseCase.Params(value.contentId, value.isActive),
                    onResult = ai.l(3, viewModel, value.isActive)
                )

                is ViewEvent.OpenChannel -> viewModel.viewModelScope.launch(
                    block = v(viewModel, value.contentId, value.channelId, null)
                )

                is ViewEvent.Restore -> {
                    viewModel.updateState(ah.y(2))
                    // Stores the pending program only when the event carries an id; a null id
                    // keeps whatever was pending before.
                    value.programId?.let {
                        viewModel.pendingProgram = Triple(it, value.programTitle, value.programImage)
                    }

                    // Same rule for the channel: a null channelId leaves the earlier pending
                    // channel in place.
                    value.channelId?.let {
                        viewModel.pendingChannel = Pair(it, value.channelName)
                    }

                    // Only touches entries when some are already shown; on an empty list this
                    // state update is skipped.
                    if (viewModel.uiState.value.entries.isNotEmpty()) {
                        viewModel.updateState(com.orange.es.wasabi.dcs.b_2(viewModel, 2))
                    }

                    // Runs in its own coroutine, so the title refresh may finish before or after
                    // the search below; the two are not ordered.
                    viewModel.viewModelScope.launch {
                        QueueFlushTask(viewModel).execute()
                    }

                    // Resets the chosen day and date before searching, so the search below starts
                    // from no selected date.
                    viewModel.thisDayOfYear = 0
                    viewModel.selectedDate = null
                    // Passes the pending program and channel ids, or null when none were restored,
                    // with clearPrevious set to true.
                    viewModel.search(
                        viewModel.currentChannelId,
                        viewModel.pendingProgram?.first,
                        viewModel.pendingChannel?.first,
                        true
                    )
                }

                is ViewEvent.BuyRequested -> {
                    viewModel.updateState(androidx.compose.foundation.gestures.e_2(2))
                    // With TVOD enabled this branch throws and the product request below is never
                    // reached; the request runs only when TVOD is off.
                    if (WasABI.wamConfig.isTvodEnable) {
                        TvodRequest()
                        // 此分支总是以空指针异常结束
                        throw NullPointerException()
                    }
                    viewModel.productUseCase.request(
                        onResult = com.orange.es.wasabi.dcs.c_2(viewModel, 3)
                    )
                }

                is ViewEvent.Refresh -> {
                    // The state update is applied before the throw, so it stays in effect even
                    // though this branch always ends in an exception.
                    viewModel.updateState(androidx.activity.f0_2(3))
                    viewModel.viewModelScope
                    Origin.GUIDE
                    Section.EPG
                    // 此分支总是以空指针异常结束
                    throw NullPointerException()
                }

                is ViewEvent.PlaybackRequested -> {
                    val scope = viewModel.viewModelScope
                    // Reads the device model id at event time and passes it with the product id to
                    // the playback request.
                    val modelExternalId = WasABI.dcsInstance.modelExternalId
                    viewModel.playbackUseCase.runIn(
                        scope,
                        PlaybackUseCase.Params(value.productId, modelExternalId),
                        onResult = androidx.compose.foundation.text.n2_2(viewModel, 4)
                    )
                }

                is ViewEvent.RecordingRequested -> {
                    val scope = viewModel.viewModelScope
                    // Same model id lookup as playback, here for resolving a recording id.
                    val modelExternalId = WasABI.dcsInstance.modelExternalId
                    viewModel.recordingIdUseCase.runIn(
                        scope,
                        RecordingIdUseCase.Params(value.productId, modelExternalId),
                        onResult = r(viewModel, value.productId)
                    )
                }

                ViewEvent.OpenFilters -> viewModel.updateState(aj.e_2(6))
                ViewEvent.CloseFilters -> viewModel.updateState(androidx.compose.foundation.gestures.l(3))
                ViewEvent.OpenCalendar -> viewModel.updateState(androidx.compose.foundation.layout.n3_2(2))
                ViewEvent.CloseCalendar -> viewModel.updateState(androidx.compose.foundation.layout.o3_2(2))
                // Retry repeats the reset-and-search steps of Restore without restoring pending
                // program or channel.
                ViewEvent.Retry -> {
                    viewModel.updateState(androidx.compose.foundation.gestures.o(4))
                    viewModel.thisDayOfYear = 0
                    viewModel.selectedDate = null
                    viewModel.search(
                        viewModel.currentChannelId,
                        viewModel.pendingProgram?.first,
                        viewModel.pendingChannel?.first,
                        true
                    )
                }
            }
        }
    }
}
