package app.vps

import androidx.compose.runtime.Immutable
import app.ui.base.ComposeStableHolder
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import data.recording.RecordingVO
import app.download.DownloadState

/**
 * Immutable screen state for Compose; each field defaults to an idle screen with nothing loaded
 * and no dialog open. Change it by copy() so recomposition sees a new instance. The player starts
 * muted because isPlayerMuted defaults to true.
 */
@Immutable
data class VpsUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val vpsVo: NewVpsVo? = null,
    val transactionStatus: TransactionState? = null,
    val aggregatedContentVo: CombinedAggregatedContentVo? = null,
    val showWhereToWatch: Boolean = false,
    val programSelected: EpgProgramVO? = null,
    val showTrailer: Boolean = false,
    val showAlertConfirmationDialog: Boolean = false,
    val currentAlertVO: AggregatedAlertVo? = null,
    val showRecordConfirmationDialog: Boolean = false,
    val currentRecordVO: RecordingVO? = null,
    val currentAggregatedRecordVO: AggregatedRecordVo? = null,
    val showStickyHeader: Boolean = false,
    val isPlayerMuted: Boolean = true,
    // The sheet's own flags: content hidden for a profile it is not allowed for, the purchase
    // overlay, the transaction under way, and the root content's download buttons and state.
    val showContent: Boolean = true,
    val showTransactionOverlay: Boolean = false,
    val currentTransaction: TransactionVO? = null,
    val showButtons: Boolean = false,
    val downloadState: DownloadState? = null,
    val downloadProgress: Int? = null
) : ComposeStableHolder()
