/*
 * Stores a playing url for one download through the repository's setPlayingInfo and returns Unit,
 * forwarding both strings as given.
 */
package download2

import app.api2.DownloadRepository
import app.concurrent.AsyncUseCase

class SetPlayingInfoAction(
    private val repository: DownloadRepository
) : AsyncUseCase<SetPlayingInfoAction.SetPlayingInfoParams, Unit>() {

    class SetPlayingInfoParams(val downloadId: String, val url: String)

    override suspend fun execute(params: SetPlayingInfoParams) {
        repository.setPlayingInfo(params.downloadId, params.url)
    }
}
