package app.navigation

import app.clicks.DownloadLimitDialog
import app.download.DownloadState

/**
 * What the download manager reports to the screen that lists downloads: progress, state changes,
 * errors, removals and the download limit dialogs.
 */
interface DownloadListener {
    fun updateProgress(progress: Int, downloadId: String)
    fun onDownloadStateChanged(downloadId: String, state: DownloadState)
    fun onDownloadError(downloadId: String)
    fun onDownloadRemoved(downloadId: String) {}
    fun onRetryDownload(downloadId: String) {}
    fun onDialogAction(dialog: DownloadLimitDialog)
}
