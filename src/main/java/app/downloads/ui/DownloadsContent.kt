package app.downloads.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.download.DownloadImage
import app.download.DownloadState
import app.download.SwipeableDownloadItem
import download.DownloadItem
import download.DownloadVO
import download.SeriesDownloadVO
import downloads.ui.DownloadsIntent
import downloads.ui.DownloadsUiState

/** Stable list key of a download row: its id. */
fun DownloadItemKey(item: DownloadVO): Any = item.id

/** Stable list key of a profile's row: the download's or the series' id. */
fun ProfileItemKey(item: DownloadItem): Any = item.id

/**
 * One episode of the open series as a swipeable row: swiping or the action slot asks to delete it,
 * and in edit mode the slot toggles its selection.
 */
@Composable
fun DownloadItemContent(item: DownloadVO, state: DownloadsUiState, onEvent: (DownloadsIntent) -> Unit) {
    SwipeableDownloadItem(
        item, state.isEditMode, item.id in state.selectedItemIds,
        ItemEventMapper(onEvent), StringEventMapper(onEvent),
    ) { DownloadsListItem(item, onEvent) }
}

/** One entry of a profile's list (a download or a whole series) as a swipeable row. */
@Composable
fun ProfileItemContent(item: DownloadItem, state: DownloadsUiState, onEvent: (DownloadsIntent) -> Unit) {
    SwipeableDownloadItem(
        item, state.isEditMode, item.id in state.selectedItemIds,
        ItemEventMapper(onEvent), StringEventMapper(onEvent),
    ) {
        when (item) {
            is SeriesDownloadVO -> SeriesDownloadsListItem(item, onEvent)
            is DownloadVO -> DownloadsListItem(item, onEvent)
        }
    }
}

/**
 * A download's row: image, title, size and its state; a tap hands the download's state to the
 * view model (a complete download plays, a paused or failed one opens its status modal).
 */
@Composable
fun DownloadsListItem(item: DownloadVO, onAction: (DownloadsIntent) -> Unit) {
    val status = when (item.state) {
        DownloadState.DOWNLOADING -> "${item.downloadPercentage}%"
        DownloadState.COMPLETE -> ""
        else -> item.state.name
    }
    ItemRow(item.image, item.title, "${item.downloadSize / MEGABYTE} MB", status) {
        onAction(DownloadsIntent.OnDownloadActionClicked(item.id, item.state))
    }
}

/** A series' row: image, title, episode count and total size; a tap opens the series' episodes. */
@Composable
fun SeriesDownloadsListItem(item: SeriesDownloadVO, onAction: (DownloadsIntent) -> Unit) {
    ItemRow(item.image, item.title, "${item.downloads.size} · ${item.size / MEGABYTE} MB", "") {
        onAction(DownloadsIntent.OnSeriesClicked(item))
    }
}

@Composable
private fun ItemRow(image: String, title: String, detail: String, status: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxSize().clickable(onClick = onClick).padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.size(width = 120.dp, height = 68.dp)) { DownloadImage(image) }
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, color = Color.White, style = MaterialTheme.typography.bodyLarge, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Text(detail, color = Color.LightGray, style = MaterialTheme.typography.bodySmall)
            if (status.isNotEmpty()) Text(status, color = Color.LightGray, style = MaterialTheme.typography.bodySmall)
        }
    }
}

private const val MEGABYTE = 1024 * 1024
