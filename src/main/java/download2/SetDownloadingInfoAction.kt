/*
 * Records a download's progress as an Int through the repository's setDownloadingInfo; no range is
 * checked here, so any Int is passed on.
 */
package download2

import app.api2.DownloadRepository
import app.concurrent.AsyncUseCase

class SetDownloadingInfoAction(
    private val repository: DownloadRepository
) : AsyncUseCase<SetDownloadingInfoAction.SetDownloadingInfoParams, Unit>() {

    class SetDownloadingInfoParams(val downloadId: String, val progress: Int)

    override suspend fun execute(params: SetDownloadingInfoParams) {
        repository.setDownloadingInfo(params.downloadId, params.progress)
    }
}
