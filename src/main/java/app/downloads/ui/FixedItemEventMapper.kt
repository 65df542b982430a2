/*
 * Always sends a delete intent for the item fixed at construction, and ignores the item passed to
 * the call.
 */
package app.downloads.ui

import download.DownloadItem
import downloads.ui.DownloadsIntent

class  FixedItemEventMapper(private val item: DownloadItem, private val onEvent: (DownloadsIntent) -> Unit) : (DownloadItem) -> Unit {
    override fun invoke(downloadItem: DownloadItem) {
        onEvent(DownloadsIntent.OnDeleteClicked(item))
    }
}
