/*
 * Holds the downloads screen state, where downloads are grouped by profile, and starts an
 * EventCollector in viewModelScope as soon as the ViewModel is created. A static helper narrows
 * the grouped map to a kids profile's own entries. updateDownloads replaces the whole list and
 * ends loading. updateDownloadItem rewrites a single download, found by id, inside both the
 * grouped map and the open series detail.
 */
package toolbar.actions

import androidx.lifecycle.viewModelScope
import app.configuration.AppConfigurationUseCase
import app.profile3.GetSelectedProfileUseCase
import app.ui.base.MviViewModel
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import com.orange.es.wasabi.persistence.Persistence
import download.DownloadItem
import download.DownloadVO
import download.SeriesDownloadVO
import download2.GetAllDownloadsAction
import download2.GetCompleteDownloadsAction
import download2.GetDownloadsListAction
import downloads.ui.DownloadsIntent
import downloads.ui.DownloadsUiState
import downloads.ui.ScreenAction
import kotlinx.coroutines.launch
import app.drm.PlaybackHelper
import tcs.usecases.GetTcsForProfileUseCase

class DownloadsViewModel(
    getTCSUseCase: GetTcsForProfileUseCase,
    getAppConfigurationUseCase: AppConfigurationUseCase,
    val getAllDownloadsUseCase: GetAllDownloadsAction,
    val getCompleteDownloadsUseCase: GetCompleteDownloadsAction,
    getDownloadListbyIdsUseCase: GetDownloadsListAction,
    val getSelectedProfileUseCase: GetSelectedProfileUseCase,
) : MviViewModel<DownloadsUiState, DownloadsIntent, ScreenAction>(getTCSUseCase, getAppConfigurationUseCase) {
    init {
        viewModelScope.launch {
            EventCollector(
                viewModel = this@DownloadsViewModel
            ).collectEvents()
        }
    }

    companion object {
        // Kids profiles only see their own downloads
        @JvmStatic
        fun filterByProfile(
            completeDownloads: LinkedHashMap<ProfileVO, List<DownloadItem>>,
            selectedProfile: ProfileVO?,
        ): Map<ProfileVO, List<DownloadItem>> {
            // A null or non-kids profile gets the same map instance back; otherwise only entries
            // whose key id equals the selected profile's id remain.
            return if (selectedProfile != null && PlaybackHelper.isKidsProfile(selectedProfile)) {
                completeDownloads.filter { it.key?.id == selectedProfile.id }
            } else completeDownloads
        }
    }

    override val initialState: DownloadsUiState get() {
        return DownloadsUiState()
    }

    fun updateDownloads(downloads: Map<ProfileVO, List<DownloadItem>>) {
        // The preference read below defaults to true when it is absent. This method only ever sets
        // the dialog flag to true and never clears it.
        reduceState {
            copy(downloads = downloads, isLoading = false)
        }
        if (Persistence.getBoolean("general_prefs", "showDownloadDialog", true)) {
            reduceState {
                copy(showInitialDialog = true)
            }
        }
    }

    fun updateDownloadItem(id: String, f: (DownloadVO) -> DownloadVO) {
        // The grouped map is copied so that values can be replaced without touching the current
        // state.
        val prevState = (stateFlow.value as DownloadsUiState)
        val updatedDownloads = prevState.downloads
            .toMutableMap()
        // Once a matching download is found, the flag stays set for the remaining entries
        var downloaded = false
        // Because of the shared flag, a match in the first profile's list also makes every later
        // entry get written back, with content-equal lists.
        for (entry in updatedDownloads.entries) {
            val updated = entry.value.map { item ->
                when (item) {
                    is DownloadVO -> {
                        if (item.id == id) {
                            downloaded = true
                            f(item)
                        } else item
                    }

                    is SeriesDownloadVO -> {
                        val updatedInfo = item.downloads.map {
                            if (it.id == id) {
                                downloaded = true
                                f(it)
                            } else it
                        }
                        if (downloaded) item.copy(downloads = updatedInfo) else item
                    }

                    else -> item
                }
            }
            if (downloaded) {
                updatedDownloads[entry.key] = updated
            }
        }

        // The series detail is remapped whenever series mode is on and seriesInfo exists, even if
        // nothing matches.
        val updatedSeriesInfo = prevState.run {
            if (this.isSeriesMode && this.seriesInfo != null) {
                val updated = this.seriesInfo.downloads.map {
                    if (it.id == id) {
                        f(it)
                    } else it
                }
                this.seriesInfo.copy(downloads = updated)
            } else this.seriesInfo
        }

        // If the id is absent from the grouped map, nothing is committed, even when the series
        // detail held a match.
        if (downloaded) {
            reduceState {
                copy(
                    downloads = updatedDownloads,
                    seriesInfo = updatedSeriesInfo
                )
            }
        }
    }

}
