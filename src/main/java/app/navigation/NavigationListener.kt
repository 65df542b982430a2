package app.navigation

import download.DownloadVO

/**
 * Host of the content sheet that runs its downloads: start one, pause or resume it by id.
 */
interface NavigationListener {
    fun onDownloadRequested(download: DownloadVO)
    fun onDownloadPaused(downloadId: String)
    fun onDownloadResumed(downloadId: String)
}
