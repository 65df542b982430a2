/*
 * The fetch hook returns the repository's uncompleted downloads as a Result, unchanged, and takes
 * no parameters.
 */
package download2

import app.api2.DownloadRepository
import app.async.AsyncRunner
import com.orange.es.wasabi.util.Result
import app.download.model.WamDownload

class GetUncompletedDownloadsAction(
    private val repository: DownloadRepository
) : AsyncRunner<Result<List<WamDownload>>>() {

    override suspend fun fetch(): Result<List<WamDownload>> {
        return repository.getUncompletedDownloads()
    }
}
