package downloads.ui

import app.download.DownloadState
import app.ui.base.ComposeStableMarker
import download.DownloadItem
import download.SeriesDownloadVO

// Intenciones del usuario o eventos hacia el ViewModel
sealed class DownloadsIntent : ComposeStableMarker() {
    /**
     * The flag is carried with the load request so the resulting state can reflect offline mode.
     */
    data class LoadDownloads(val noInternet: Boolean) : DownloadsIntent()
    /**
     * Only marks the item for confirmation; nothing is deleted until the user confirms.
     */
    data class OnDeleteClicked(val item: DownloadItem) : DownloadsIntent() // Intención para confirmación
    data class OnDownloadActionClicked(val downloadId: String, val state: DownloadState) : DownloadsIntent() // Click en acción de descarga
    /**
     * Pushed from download tracking rather than the user, keyed by download id.
     */
    data class UpdateDownloadState(val downloadId: String, val state: DownloadState) : DownloadsIntent() // Actualización de estado
    data class UpdateDownloadProgress(val downloadId: String, val percentage: Int) : DownloadsIntent() // Actualización de progreso
    data object OnSearchContentClicked : DownloadsIntent() // Click en buscar contenido en dialog
    data object OnBackClicked : DownloadsIntent()
    data object DismissDialog : DownloadsIntent()
    data class OnSeriesClicked(val series: SeriesDownloadVO) : DownloadsIntent()
    data class OnMoreEpisodesClicked(val seriesId: String) : DownloadsIntent()
    // Edit mode intents
    data object OnEditClicked : DownloadsIntent()
    /**
     * Toggles membership of the id in the selected set used in edit mode.
     */
    data class OnItemSelectionToggled(val id: String) : DownloadsIntent()
    /**
     * Only asks for confirmation; ExecuteDeleteSelected performs the deletion of the selected ids.
     */
    data object OnDeleteSelectedClicked : DownloadsIntent()
    data object ExecuteDeleteSelected : DownloadsIntent()
}
