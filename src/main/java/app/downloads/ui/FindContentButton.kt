/*
 * Shows a search button labelled by the wording key "download.find.content". Tapping it sends
 * OnSearchContentClicked through onEvent.
 */
package app.downloads.ui

import androidx.compose.runtime.Composable
import app.download.SearchMoreDownloadsButton
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI
import downloads.ui.DownloadsIntent

@Composable
fun FindContentButton(onEvent: (DownloadsIntent) -> Unit) {
    SearchMoreDownloadsButton(
        text = WasABI.getWordingString("download.find.content"),
        icon = R.drawable.ic_search,
        onClick = { onEvent(DownloadsIntent.OnSearchContentClicked) }
    )
}
