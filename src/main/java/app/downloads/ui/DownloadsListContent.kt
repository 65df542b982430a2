/*
 * Fills a lazy list with either one series' downloads or downloads grouped by profile, depending
 * on the two values passed in. The class is itself a LazyListScope lambda, so it can be given
 * directly as lazy list content. Every row it adds forwards user intents through the same onEvent
 * callback.
 */
package app.downloads.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import download.SeriesDownloadVO
import downloads.ui.DownloadsIntent
import downloads.ui.DownloadsUiState

class DownloadsListContent(
    private val hasDownloads: Boolean,
    private val state: SeriesDownloadVO?,
    private val profilesState: DownloadsUiState,
    private val onEvent: (DownloadsIntent) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The series view needs both the flag and a non-null series. If hasDownloads is true but
        // state is null, neither branch adds anything and the list stays empty.
        if (hasDownloads && state != null) {
            scope.item { DownloadsHeaderComposable(state) }
            scope.items(
                state.downloads,
                key = ::DownloadItemKey
            ) { download ->
                DownloadItemContent(download, profilesState, onEvent)
            }
            scope.item { MoreEpisodesButton(onEvent, state) }
        } else {
            // The profile-grouped view is shown only when hasDownloads is false, whatever state
            // holds.
            if (!hasDownloads) {
                profilesState.downloads
                    .forEach { (profile, list) ->
                        if (profile != null)
                            // An entry with a null profile gets no sticky header, but its items
                            // are still listed below the previous group.
                            scope.stickyHeader {
                                ProfileHeaderItem(
                                    profile = profile,
                                )
                            }
                        scope.items(
                            list,
                            key = ::ProfileItemKey
                        ) { downloadItem ->
                            ProfileItemContent(downloadItem, profilesState, onEvent)
                        }
                    }
                // The search button appears only when at least one profile entry exists, so an
                // empty list shows nothing at all.
                if (profilesState.downloads.isNotEmpty()) {
                    scope.item { FindContentButton(onEvent) }
                }
            }
        }
    }
}
