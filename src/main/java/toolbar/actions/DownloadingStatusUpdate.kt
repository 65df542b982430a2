/*
 * Reusable download transform: it returns a copy of the given download marked DOWNLOADING with the
 * percentage fixed at construction. The input is left unchanged.
 */
package toolbar.actions

import app.download.DownloadState
import download.DownloadVO

class DownloadingStatusUpdate(private val progress: Int) : (DownloadVO) -> DownloadVO {
    override fun invoke(download: DownloadVO): DownloadVO {
        return download.copy(
            state = DownloadState.DOWNLOADING,
            downloadPercentage = progress
        )
    }
}
