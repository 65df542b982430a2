/*
 * Use case that passes the WamDownload held in AddDownloadParams to the repository and returns the
 * repository's Result, whose success value is the DownloadId.
 */
package download2

import app.api2.DownloadRepository
import app.concurrent.UseCase
import app.download.model.DownloadId
import app.download.model.WamDownload
import com.orange.es.wasabi.util.Result

class AddDownloadAction(
    private val repository: DownloadRepository
) : UseCase<AddDownloadAction.AddDownloadParams, Result<DownloadId>>() {

    class AddDownloadParams(val download: WamDownload)

    override suspend fun execute(params: AddDownloadParams): Result<DownloadId> {
        return repository.addDownload(params.download)
    }
}
