/*
 * Shows a download button labelled by the wording key "download.more.episodes". Tapping it asks
 * onEvent for more episodes of this series.
 */
package app.downloads.ui

import androidx.compose.runtime.Composable
import app.download.SearchMoreDownloadsButton
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI
import download.SeriesDownloadVO
import downloads.ui.DownloadsIntent

@Composable
fun MoreEpisodesButton(
    onEvent: (DownloadsIntent) -> Unit,
    state: SeriesDownloadVO
) {
    SearchMoreDownloadsButton(
        text = WasABI.getWordingString("download.more.episodes"),
        icon = R.drawable.ic_download,
        onClick = { onEvent(DownloadsIntent.OnMoreEpisodesClicked(state.id)) }
    )
}
