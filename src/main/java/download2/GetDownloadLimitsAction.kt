/*
 * Asks the repository for the download limits of a content id, passing an optional token and
 * returning the repository's Result untouched.
 */
package download2

import app.api2.DownloadRepository
import com.orange.es.wasabi.util.Result
import app.concurrent.AsyncUseCase
import com.orange.es.wasabi.model.WAMDownloadLimits

class GetDownloadLimitsAction(
    private val repository: DownloadRepository
) : AsyncUseCase<GetDownloadLimitsAction.GetDownloadLimitsParams, Result<WAMDownloadLimits?>>() {

    class GetDownloadLimitsParams(val contentId: String, val token: String?)

    override suspend fun execute(params: GetDownloadLimitsParams): Result<WAMDownloadLimits?> {
        /**
         * An empty token is turned into null, so the repository sees only null or a non-empty
         * token: "" becomes null, null stays null and any other string passes through.
         */
        return repository.getDownloadLimits(params.contentId, params.token?.ifEmpty { null })
    }
}
