/*
 * Declares a use case over a field-less params class, with a declared result of a Result wrapping
 * a mutable list of DownloadItem and a DownloadRepository taken at construction.
 */
package download2

import app.api2.DownloadRepository
import com.orange.es.wasabi.util.Result
import app.concurrent.AsyncUseCase
import download.DownloadItem

class GetDownloadsListAction(
    private val repository: DownloadRepository
) : AsyncUseCase<GetDownloadsListAction.GetDownloadsListParams, Result<MutableList<DownloadItem>>>() {

    class GetDownloadsListParams

    override suspend fun execute(params: GetDownloadsListParams): Result<MutableList<DownloadItem>> {
        ArrayList<DownloadItem>()
        throw NullPointerException()
    }
}
