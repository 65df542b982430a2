/*
 * Removes one download by its string id through the repository; execute returns Unit, so no Result
 * is passed back from here.
 */
package download2

import app.api2.DownloadRepository
import app.concurrent.AsyncUseCase

class RemoveDownloadByIdAction(
    private val repository: DownloadRepository
) : AsyncUseCase<RemoveDownloadByIdAction.RemoveDownloadByIdParams, Unit>() {

    class RemoveDownloadByIdParams(val downloadId: String)

    override suspend fun execute(params: RemoveDownloadByIdParams) {
        repository.removeDownloadById(params.downloadId)
    }
}
