/*
 * Turns each DownloadItem it is called with into an OnDeleteClicked intent for onEvent.
 */
package app.downloads.ui

import download.DownloadItem
import downloads.ui.DownloadsIntent

class ItemEventMapper(private val onEvent: (DownloadsIntent) -> Unit) : (DownloadItem) -> Unit {
    override fun invoke(item: DownloadItem) {
        onEvent(DownloadsIntent.OnDeleteClicked(item))
    }
}
