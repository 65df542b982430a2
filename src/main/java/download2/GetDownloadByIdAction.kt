/*
 * Looks up one download by its string id through the repository; GetDownloadByIdParams carries the
 * id into execute.
 */
package download2

import app.api2.DownloadRepository
import com.orange.es.wasabi.util.Result
import app.concurrent.AsyncUseCase
import app.download.model.WamDownload

class GetDownloadByIdAction(
    private val repository: DownloadRepository
) : AsyncUseCase<GetDownloadByIdAction.GetDownloadByIdParams, Result<WamDownload?>>() {

    class GetDownloadByIdParams(val downloadId: String)

    /**
     * As an expression body, this returns the repository's Result as is; its WamDownload is
     * nullable, so a success may hold no download.
     */
    override suspend fun execute(
        params: GetDownloadByIdParams
    ) = repository.getDownloadById(params.downloadId)
}
