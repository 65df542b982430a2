/*
 * Turns each downloads-screen intent into a state change or a one-off screen action on the given
 * DownloadsViewModel. collectEvents collects viewModel.intents and reads the current stateFlow
 * value before deciding what to do. State changes only through reduceState, using either a copy
 * lambda or a transform object such as ToggleFlagUpdate. Navigation and playback requests go out
 * through sendEvent. Loading chains two asynchronous calls: the selected profile is fetched first,
 * and only then are the complete downloads grouped and filtered for it.
 */
package toolbar.actions

import androidx.lifecycle.viewModelScope
import app.result2.Result2
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import com.orange.es.wasabi.util.Result
import data.downloads.groupDownloads
import app.profile2.WamProfileList.WamProfile
import mapping.toProfileVO
import app.async.UseCase
import app.download.DownloadState
import download.DownloadVO
import download.SeriesDownloadVO
import downloads.ui.DownloadsIntent
import downloads.ui.ScreenAction

/**
 * Holds no state of its own; everything it reads or writes lives in viewModel.
 */
class EventCollector(private val viewModel: DownloadsViewModel) {

    /**
     * Suspends for as long as intents keeps emitting, so it must run in a coroutine that stays
     * alive while the screen is in use.
     */
    suspend fun collectEvents() {
        viewModel.intents.collect { intent ->
            when (intent) {
                is DownloadsIntent.LoadDownloads -> {
                    val shouldRefresh = intent.noInternet
                    // isLoading and noInternet are set only when nothing is listed yet. A reload
                    // with items already shown leaves both flags untouched.
                    if (viewModel.stateFlow.value.downloads.isEmpty()) {
                        viewModel.reduceState(ToggleFlagUpdate(shouldRefresh))
                    }
                    // The profile lookup takes Unit. A result that is not Result2.Success, or a
                    // success holding null, clears the list through updateDownloads(emptyMap()).
                    UseCase.executeDefault(
                        useCase = viewModel.getSelectedProfileUseCase,
                        scope = viewModel.viewModelScope,
                        params = Unit,
                        onResult = { result: Any? ->
                            // Once the selected profile is known, the complete downloads are loaded
                            // and filtered for it.
                            (result as? Result2.Success<*>)?.value.also { if (it == null) viewModel.updateDownloads(emptyMap()) }?.let { profile ->
                                viewModel.getCompleteDownloadsUseCase.launchAsyncWithResult(viewModel.viewModelScope) { downloads ->
                                    // A failed load shows no downloads.
                                    val grouped = when (downloads) {
                                        is Result.Success -> DownloadsViewModel.filterByProfile(groupDownloads(downloads.data), toProfileVO(profile as WamProfile))
                                        else -> emptyMap()
                                    }
                                    viewModel.updateDownloads(grouped)
                                }
                            }
                        }
                    )
                }

                is DownloadsIntent.OnDownloadActionClicked -> {
                    val currentState = viewModel.stateFlow.value
                    // flatten merges every group into one list, so the lookup ignores grouping. If
                    // ids repeat, find returns the first match.
                    val allDownloads = currentState.downloads.values.flatten()
                    // Search top-level downloads first, then episodes inside series, then the open series
                    val targetDownload = (
                        allDownloads.filterIsInstance<DownloadVO>().find { it.id == intent.downloadId }
                            ?: allDownloads.filterIsInstance<SeriesDownloadVO>().flatMap { it.downloads }.find { it.id == intent.downloadId }
                            ?: if (currentState.isSeriesMode) currentState.seriesInfo?.downloads?.find { it.id == intent.downloadId } else null
                        )

                    // The download is looked up before the branch, but only PAUSED, ERROR and
                    // COMPLETE use it; DOWNLOADING goes by id alone.
                    when (intent.state) {
                        // downloadStatusItem becomes null when no item matched the id.
                        DownloadState.PAUSED, DownloadState.ERROR -> viewModel.reduceState { copy(downloadStatusItem = targetDownload as? DownloadVO) }
                        // Only the id is stored in errorDownloadId, even if no item with that id
                        // exists.
                        DownloadState.DOWNLOADING -> viewModel.reduceState { copy(errorDownloadId = intent.downloadId) }
                        DownloadState.COMPLETE -> {
                            // A COMPLETE click on an id with no match sends no PlayDownload event.
                            if (targetDownload != null) {
                                viewModel.sendEvent(ScreenAction.PlayDownload(targetDownload))
                            }
                        }
                        else -> {}
                    }
                }

                is DownloadsIntent.OnSeriesClicked -> {
                    // The downloads map is kept as it is; while isSeriesMode is true, the series'
                    // own items come from seriesInfo.
                    viewModel.reduceState { copy(isSeriesMode = true, seriesInfo = intent.series) }
                }

                is DownloadsIntent.OnDeleteClicked -> {
                    // The item is held until DismissDialog clears it.
                    viewModel.reduceState {
                        copy(deleteConfirmationItem = intent.item)
                    }
                }

                is DownloadsIntent.OnBackClicked -> {
                    // Back first leaves series mode and keeps seriesInfo set. Only a back press
                    // outside series mode sends NavigateBack.
                    if (viewModel.stateFlow.value.isSeriesMode) {
                        viewModel.reduceState { copy(isSeriesMode = false) }
                    } else {
                        viewModel.sendEvent(ScreenAction.NavigateBack)
                    }
                }

                is DownloadsIntent.OnSearchContentClicked -> {
                    viewModel.sendEvent(ScreenAction.NavigateToSearch)
                }

                is DownloadsIntent.OnMoreEpisodesClicked -> {
                    viewModel.sendEvent(ScreenAction.NavigateToSeries(intent.seriesId))
                }

                is DownloadsIntent.UpdateDownloadProgress -> {
                    // Because progress goes through DownloadingStatusUpdate, every progress update
                    // also forces the state to DOWNLOADING.
                    viewModel.updateDownloadItem(intent.downloadId, DownloadingStatusUpdate(intent.percentage))
                }

                is DownloadsIntent.UpdateDownloadState -> {
                    // Only the state changes; downloadPercentage keeps its last value.
                    viewModel.updateDownloadItem(intent.downloadId) { it.copy(state = intent.state) }
                }

                DownloadsIntent.DismissDialog -> {
                    // A single dismiss closes whichever of the three dialogs is open.
                    viewModel.reduceState { copy(deleteConfirmationItem = null, downloadStatusItem = null, showDeleteSelectedConfirmation = false) }
                }

                // Entering or leaving edit mode drops any selection.
                DownloadsIntent.OnEditClicked -> viewModel.reduceState { copy(isEditMode = !isEditMode, selectedItemIds = emptySet()) }
                is DownloadsIntent.OnItemSelectionToggled -> viewModel.reduceState {
                    // Adds the id if absent and removes it if present; e.g. {a, b} toggled with b
                    // gives {a}.
                    copy(selectedItemIds = if (intent.id in selectedItemIds) selectedItemIds - intent.id else selectedItemIds + intent.id)
                }
                // With an empty selection, the confirmation is not shown.
                DownloadsIntent.OnDeleteSelectedClicked -> if (viewModel.stateFlow.value.selectedItemIds.isNotEmpty()) {
                    viewModel.reduceState { copy(showDeleteSelectedConfirmation = true) }
                }
                DownloadsIntent.ExecuteDeleteSelected -> {
                    val state = viewModel.stateFlow.value
                    val selectedIds = state.selectedItemIds
                    val allItems = state.downloads.values.flatten()
                    val idsToDelete = mutableListOf<String>()
                    // A selected series expands to all of its episode ids, while a plain item adds
                    // only its own id. Outside series mode, selected episode ids nested in a
                    // series match nothing here.
                    allItems.forEach { item ->
                        if (selectedIds.contains(item.id)) {
                            when (item) {
                                is SeriesDownloadVO -> {
                                    idsToDelete.addAll(item.downloads.map { it.id })
                                }
                                else -> {
                                    idsToDelete.add(item.id)
                                }
                            }
                        }
                    }
                    // In series mode, selected ids found among seriesInfo's episodes are added as
                    // well.
                    if (state.isSeriesMode) {
                        val seriesContent = state.seriesInfo
                        if (seriesContent != null) {
                            selectedIds.forEach { id ->
                                if (seriesContent.downloads.any { it.id == id }) {
                                    idsToDelete.add(id)
                                }
                            }
                        }
                    }
                    // distinct removes repeats. For example, with series S holding e1 and e2, and
                    // both S and e1 selected in series mode, the list [e1, e2, e1] becomes [e1,
                    // e2]. The event is sent even when the list is empty.
                    viewModel.sendEvent(ScreenAction.DeleteMultipleDownloads(idsToDelete.distinct()))
                    // Edit mode ends and the selection clears whether or not anything matched.
                    viewModel.reduceState { copy(isEditMode = false, selectedItemIds = emptySet(), showDeleteSelectedConfirmation = false) }
                }
            }
        }
    }
}
