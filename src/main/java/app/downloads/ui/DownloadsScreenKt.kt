/*
 * Renders the downloads screen from the view model's state and sends user actions back to it as
 * DownloadsIntent values through dispatchIntent. The view model answers by updating the state,
 * which redraws the screen, or by emitting one-off events that the screen passes to the navigation
 * and action callbacks. The screen asks for the first load once, then layers a loading spinner, an
 * edit bar and delete or status modals over the content, depending on state flags.
 * DownloadsScreenContent picks between the empty view and a list that cross-fades when series mode
 * changes, and it hands the rows to DownloadsListContent.
 */
package app.downloads.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import download.DownloadVO
import download.SeriesDownloadVO
import app.download.DeleteDownloadConfirmationModal
import app.download.DownloadState
import app.download.EditSelectionBottomBar
import app.download.EmptyDownloadsContent
import downloads.ui.ScreenAction as DownloadsEvent
import downloads.ui.DownloadsIntent
import downloads.ui.DownloadsUiState
import app.downloads.ui2.CancelDownloadModal
import app.navigation.ViewUtils
import app.theme.AppTheme
import toolbar.actions.DownloadsViewModel
import app.ui.components.ObserveAsEvents
import com.orange.es.wasabi.WasABI

@Composable
fun DownloadsScreen(
    viewModel: DownloadsViewModel,
    noInternet: Boolean,
    onPlayDownload: (DownloadVO) -> Unit,
    onNavigateToSeries: (String) -> Unit,
    onNavigateToSearch: () -> Unit,
    onNavigateBack: () -> Unit,
    onDeleteDownload: (String) -> Unit,
    onPauseDownload: (String) -> Unit,
    onResumeDownload: (String) -> Unit,
    onRestartDownload: (String) -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, and reading through the delegate
    // makes each new state recompose this function.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Each event is handled once, not replayed on recomposition. DeleteMultipleDownloads calls
    // onDeleteDownload once per id, so an empty id list deletes nothing.
    ObserveAsEvents(viewModel.events) { event ->
        when (event) {
            is DownloadsEvent.PlayDownload -> onPlayDownload(event.download)
            is DownloadsEvent.NavigateToSeries -> onNavigateToSeries(event.seriesId)
            is DownloadsEvent.NavigateToSearch -> onNavigateToSearch()
            is DownloadsEvent.NavigateBack -> onNavigateBack()
            is DownloadsEvent.DeleteMultipleDownloads -> event.ids.forEach(onDeleteDownload)
        }
    }

    // The Unit key means this runs once per entry into composition, using the noInternet value
    // from that moment. A later change to noInternet does not trigger a new load.
    LaunchedEffect(Unit) { viewModel.dispatchIntent(DownloadsIntent.LoadDownloads(noInternet)) }

    AppTheme.ThemedContent {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
            contentAlignment = Alignment.TopStart,
        ) {
            // The full-screen spinner replaces the content only when nothing has loaded yet. A
            // reload while items are present keeps the list and shows the thinner overlay spinner
            // drawn by DownloadsScreenContent.
            if (state.isLoading && state.downloads.isEmpty()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            } else {
                DownloadsScreenContent(
                    state = state,
                    onEvent = viewModel::dispatchIntent,
                )
            }

            // The bar sits 150dp above the bottom. In edit mode the list's bottom padding grows to
            // 200dp, so the last rows can still scroll above the bar.
            if (state.isEditMode) {
                EditSelectionBottomBar(
                    count = state.selectedItemIds.size,
                    onDelete = { viewModel.dispatchIntent(DownloadsIntent.OnDeleteSelectedClicked) },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 150.dp),
                )
            }

            // Modal de confirmación de eliminación
            state.deleteConfirmationItem?.let { itemToDelete ->
                val messageKey = when (itemToDelete) {
                    is SeriesDownloadVO -> "download.delete.allEpisodes"
                    else -> "download.delete.one"
                }
                // The deletion callback runs before DismissDialog. A SeriesDownloadVO gets the
                // all-episodes wording, and any other item gets the single-item wording.
                DeleteDownloadConfirmationModal(
                    messageKey = messageKey,
                    onDelete = {
                        onDeleteDownload(itemToDelete.id)
                        viewModel.dispatchIntent(DownloadsIntent.DismissDialog)
                    },
                    onCancel = { viewModel.dispatchIntent(DownloadsIntent.DismissDialog) },
                )
            }

            // Modal de eliminar seleccionados (múltiple)
            if (state.showDeleteSelectedConfirmation) {
                // Unlike the single-item modal, onDelete here dispatches only
                // ExecuteDeleteSelected and no DismissDialog. Whether the modal closes depends on
                // how the view model handles that intent.
                DeleteDownloadConfirmationModal(
                    messageKey = "download.delete.several",
                    onDelete = { viewModel.dispatchIntent(DownloadsIntent.ExecuteDeleteSelected) },
                    onCancel = { viewModel.dispatchIntent(DownloadsIntent.DismissDialog) },
                )
            }

            // Modal de estado de descarga
            state.downloadStatusItem?.let { statusItem ->
                CancelDownloadModal(
                    onDismiss = { viewModel.dispatchIntent(DownloadsIntent.DismissDialog) },
                    onDeleteDownload = { onDeleteDownload(statusItem.id) },
                    onDownloadStateChanged = {
                        if (statusItem.state == DownloadState.PAUSED) {
                            // Only the PAUSED state resumes. Any other state reaching this modal
                            // is treated as running and gets paused.
                            onResumeDownload(statusItem.id)
                        } else {
                            onPauseDownload(statusItem.id)
                        }
                    },
                    title = statusItem.title,
                    downloadState = statusItem.state,
                    tablet = ViewUtils.isTablet(context),
                )
            }
        }
    }
}

/**
 * Receives the whole UI state plus a single intent sink, and has no direct access to the view
 * model.
 */
@Composable
fun DownloadsScreenContent(
    state: DownloadsUiState,
    onEvent: (DownloadsIntent) -> Unit,
) {
    // The empty view applies only outside series mode and once loading has ended. In series mode
    // the list is built even when downloads is empty.
    if (!state.isSeriesMode && state.downloads.isEmpty() && !state.isLoading) {
        EmptyDownloadsContent(onEvent = onEvent)
        return
    }

    // While the fade runs, both the old and new branches are composed. Each branch gets its own
    // targetIsSeriesMode but reads the same current state, which is why the series info is
    // remembered per branch below.
    AnimatedContent(
        targetState = state.isSeriesMode,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "DownloadsNavigationAnimation",
    ) { targetIsSeriesMode ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
            contentAlignment = Alignment.TopStart
        ) {
            // Recordar la serie cargada mientras no cambie el modo
            val currentSeries = remember(targetIsSeriesMode) { state.seriesInfo }
            // En modo serie se usa la serie actual o, si no hay, la recordada; fuera de él, ninguna
            val displaySeries = if (targetIsSeriesMode) state.seriesInfo ?: currentSeries else null

            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Mostrar botón de edición si no estamos en la pantalla de descargas vacías
                val showEditButton = !(state.downloads.isEmpty() && !state.isSeriesMode)
                // Because of the early return above, this is false only while loading with no
                // downloads outside series mode. For example, with isLoading true, downloads empty
                // and isSeriesMode false, the edit/cancel toggle is hidden.
                if (showEditButton) {
                    Text(
                        text = if (state.isEditMode) WasABI.getWordingString("common.cancel", "Cancelar") else WasABI.getWordingString("downloads.edit","Editar"),
                        color = Color.White,
                        style = MaterialTheme.typography.bodyLarge,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .clickable(onClick = { onEvent(DownloadsIntent.OnEditClicked) }),
                        textAlign = TextAlign.End,
                    )
                }

                // weight(1f) gives the list all the height left under the edit toggle. The bottom
                // padding is 200dp in edit mode and 88dp otherwise.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(bottom = if (state.isEditMode) 200.dp else 88.dp),
                ) {
                    // DownloadsListContent returns a builder that is invoked on this LazyListScope
                    // to emit the rows. The series-mode flag is passed as hasDownloads, and
                    // displaySeries is passed as state, which is null outside series mode.
                    DownloadsListContent(
                        hasDownloads = targetIsSeriesMode,
                        state = displaySeries,
                        profilesState = state,
                        onEvent = onEvent,
                    ).invoke(this)
                }
            }

            // Loading state overlay - show in center when loading but there are already items
            if (state.isLoading && state.downloads.isNotEmpty()) {
                // Drawn after the Column inside the same Box, so it appears centered on top of the
                // existing rows while a reload is in progress.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    strokeWidth = 2.dp,
                )
            }
        }
    }
}
