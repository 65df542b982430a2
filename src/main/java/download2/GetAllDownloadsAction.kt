/*
 * Fetches downloads through the repository's getAllDownloads and returns that Result unchanged;
 * the fetch override takes no parameters.
 */
package download2

import app.api2.DownloadRepository
import app.async.AsyncRunner
import com.orange.es.wasabi.util.Result
import app.download.model.WamDownload

class GetAllDownloadsAction(
    private val repository: DownloadRepository
) : AsyncRunner<Result<List<WamDownload>>>() {

    override suspend fun fetch(): Result<List<WamDownload>> {
        return repository.getAllDownloads()
    }
}
