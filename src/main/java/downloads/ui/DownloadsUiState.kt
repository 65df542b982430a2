package downloads.ui

import androidx.compose.runtime.Immutable
import app.ui.base.ComposeStableHolder
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import download.DownloadItem
import download.DownloadVO
import download.SeriesDownloadVO

// --- UiStates (Estado para la UI) ---
@Immutable
data class DownloadsUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val downloads: Map<ProfileVO, List<DownloadItem>> = emptyMap(),
    val isSeriesMode: Boolean = false,
    val seriesInfo: SeriesDownloadVO? = null,
    val noInternet: Boolean = false,
    val showInitialDialog: Boolean = false,
    val deleteConfirmationItem: DownloadItem? = null, // Item targetado para borrado
    val downloadStatusItem: DownloadVO? = null,
    val errorDownloadId: String? = null, // ID de la descarga con error
    // Edit mode
    val isEditMode: Boolean = false,
    val selectedItemIds: Set<String> = emptySet(),
    val showDeleteSelectedConfirmation: Boolean = false
) : ComposeStableHolder()
