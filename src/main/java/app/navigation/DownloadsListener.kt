package app.navigation

import app.model.ToolbarSettings
import download.DownloadVO

/**
 * Host of the downloads screen: plays a download, opens a downloaded series and shows the
 * screen's toolbar.
 */
interface DownloadsListener {
    fun showDownload(downloadVO: DownloadVO)

    fun onSeriesSelected(seriesId: String)

    fun setupToolbar(toolbar: ToolbarSettings)
}
