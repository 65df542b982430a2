/*
 * Sets a download's DownloadState through the repository, keyed by its string id; the use case
 * returns Unit and adds no checks of its own.
 */
package download2

import app.api2.DownloadRepository
import app.concurrent.AsyncUseCase
import com.orange.es.wasabi.database.DownloadState

class SetDownloadStateAction(
    private val repository: DownloadRepository
) : AsyncUseCase<SetDownloadStateAction.SetDownloadStateParams, Unit>() {

    class SetDownloadStateParams(val downloadId: String, val state: DownloadState)

    override suspend fun execute(params: SetDownloadStateParams) {
        repository.setDownloadState(params.downloadId, params.state)
    }
}
