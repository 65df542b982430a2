/*
 * Renders the series header on the downloads screen by passing the whole series state to
 * SeriesInfoHeader.
 */
package app.downloads.ui

import androidx.compose.runtime.Composable
import app.download.SeriesInfoHeader
import download.SeriesDownloadVO

@Composable
fun DownloadsHeaderComposable(state: SeriesDownloadVO) {
    SeriesInfoHeader(seriesInfo = state)
}
