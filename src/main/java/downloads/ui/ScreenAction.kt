/*
 * Sealed set of one-off screen outcomes (navigation, playback, bulk deletion), so a `when` over it
 * must handle every subtype or offer an else branch.
 */
package downloads.ui

import app.ui.base.ComposeStableBase
import download.DownloadVO

sealed class ScreenAction : ComposeStableBase() {
    data object NavigateBack : ScreenAction()
    data object NavigateToSearch : ScreenAction()
    data class NavigateToSeries(val seriesId: String) : ScreenAction()
    data class PlayDownload(val download: DownloadVO) : ScreenAction()
    data class DeleteMultipleDownloads(val ids: List<String>) : ScreenAction()
}
