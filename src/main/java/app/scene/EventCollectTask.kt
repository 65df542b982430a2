package app.scene

import androidx.lifecycle.viewModelScope
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.content.details.GetMovieInfoUseCase
import app.elements.GetRecordingByProgramIdUseCase
import app.playback.AddToWishListAction
import app.playback.ChannelDataFetcher
import app.playback.GetExtendedProgramUseCase
import app.playback.RecordingDeletionUseCase
import app.playback.WishListUpdater
import app.recording2.RecordingOrder
import app.result2.Result2
import com.orange.es.wasabi.WasABI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Handles the intents the scene UI sends to [ProgramGuideViewModel].
 */
class EventCollectTask(private val viewModel: ProgramGuideViewModel) {
    /**
     * Suspends for as long as the intents flow is collected; each intent is handled in turn by
     * the handler below.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun collectEvents(scope: CoroutineScope) {
        viewModel.intents.collect(IntentHandler(viewModel))
    }

    private class IntentHandler(
        private val viewModel: ProgramGuideViewModel
    ) : FlowCollector<ProgramAction> {
        /**
         * Intents are handled one at a time; page loads and selection jobs are handed to
         * viewModelScope, so they do not hold up the next intent.
         */
        override suspend fun emit(value: ProgramAction) {
            when (value) {
                is ProgramAction.GetSceneRows -> viewModel.search(
                    value.sceneId,
                    value.filterByDay,
                    value.filterByChannel,
                    value.refresh
                )

                is ProgramAction.SelectFilter -> {
                    viewModel.selectedAction = value.id
                    viewModel.viewModelScope.launch(block = SelectActionJob(viewModel, value.rowId, value.id))
                }

                // The channel choice is kept as (id, name, logo) and the day as (id, name), the
                // forms markSelectedActions reads; the rows are then requested again from the
                // first page.
                is ProgramAction.SelectU7dFilter -> {
                    viewModel.defaultDay = value.filterByChannel?.let { Triple(it, value.channelName.orEmpty(), value.channelLogo.orEmpty()) }
                    viewModel.defaultChannel = value.filterByDay?.let { Pair(it, value.dayName.orEmpty()) }
                    viewModel.reduceState { copy(showChannelSelectorModal = false) }
                    viewModel.currentPage = 0
                    viewModel.lastPage = Int.MAX_VALUE
                    viewModel.search(viewModel.searchQuery, viewModel.defaultDay?.first, viewModel.defaultChannel?.first, true)
                }

                ProgramAction.ShowChannelSelectorModal -> viewModel.reduceState { copy(showChannelSelectorModal = true) }
                ProgramAction.HideChannelSelectorModal -> viewModel.reduceState { copy(showChannelSelectorModal = false) }
                ProgramAction.ShowTeamSelectorModal -> viewModel.reduceState { copy(showTeamSelectorModal = true) }
                ProgramAction.HideTeamSelectorModal -> viewModel.reduceState { copy(showTeamSelectorModal = false) }
                // A new team changes the team rows, so the scene is requested again from the
                // first page.
                ProgramAction.OnTeamSelected -> {
                    viewModel.reduceState { copy(showTeamSelectorModal = false) }
                    viewModel.currentPage = 0
                    viewModel.lastPage = Int.MAX_VALUE
                    viewModel.search(viewModel.searchQuery, viewModel.defaultDay?.first, viewModel.defaultChannel?.first, true)
                }

                // The movie details end up in the state's movieInfo; a failure shows the error.
                is ProgramAction.GetMovieInfo -> viewModel.getMovieInfo.executeDefault(
                    viewModel.viewModelScope,
                    GetMovieInfoUseCase.Params(value.externalId, WasABI.dcsInstance.modelExternalId),
                    SceneResultHandler(viewModel, value.externalId)
                )

                // Favourites are the wish list: removing and adding each run through their own use
                // case with the app's DCS parameters and session manager.
                is ProgramAction.AddToFavorite -> if (value.remove) {
                    viewModel.removeFromWishListUseCase.execute(
                        viewModel.viewModelScope,
                        AddToWishListAction.Params(value.id, value.isSeries, AppDcsParams.INSTANCE, ChannelListLoader.instance)
                    )
                } else {
                    viewModel.addToWishListUseCase.execute(
                        viewModel.viewModelScope,
                        WishListUpdater.Params(value.id, AppDcsParams.INSTANCE, ChannelListLoader.instance, service = null)
                    )
                }

                // The channel is looked up first; the loaders then store or delete the alert.
                is ProgramAction.CreateAlert -> viewModel.getChannelDataUseCase.execute(
                    viewModel.viewModelScope,
                    ChannelDataFetcher.Params(value.channelId)
                ) { channel ->
                    NotifyProgramLoader(value.programId, value.imageUrl, value.channelId, value.startDate, value.title, viewModel, value.endDate - value.startDate)
                        .invoke(channel)
                }

                is ProgramAction.DeleteAlert -> viewModel.getChannelDataUseCase.execute(
                    viewModel.viewModelScope,
                    ChannelDataFetcher.Params(value.channelId)
                ) { channel ->
                    ChannelDetailsLoader(value.programId, value.imageUrl, value.channelId, value.startDate, value.title, viewModel)
                        .invoke(channel)
                }

                // A removal deletes the stored recording of the program; otherwise the program is
                // ordered for recording.
                is ProgramAction.HandleRecording -> if (value.remove) {
                    viewModel.getLocalRecordingByIdUseCase.executeDefault(
                        viewModel.viewModelScope,
                        GetRecordingByProgramIdUseCase.Params(value.programId)
                    ) { result ->
                        val recording = (result as? Result2.Success)?.value ?: return@executeDefault
                        viewModel.deleteRecordingUseCase.execute(viewModel.viewModelScope, RecordingDeletionUseCase.Params(recording.id))
                    }
                } else {
                    viewModel.orderRecordingUseCase.executeDefault(
                        viewModel.viewModelScope,
                        RecordingOrder.Params(value.programId, value.channelId, false, value.startDate, value.endDate, null)
                    )
                }

                is ProgramAction.GetExtendedProgram -> viewModel.getExtendedProgramUseCase.executeDefault(
                    viewModel.viewModelScope,
                    GetExtendedProgramUseCase.Params(value.programExternalId, value.channelId)
                ) { result ->
                    if (result is Result2.Success) viewModel.reduceState { copy(extendedProgram = result.value) }
                }

                else -> Unit
            }
        }
    }
}
