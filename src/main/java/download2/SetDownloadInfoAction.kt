/*
 * Stores a download's url, token, license url and drm value through the repository in one call.
 */
package download2

import app.api2.DownloadRepository
import app.concurrent.AsyncUseCase

class SetDownloadInfoAction(
    private val repository: DownloadRepository
) : AsyncUseCase<SetDownloadInfoAction.SetDownloadInfoParams, Unit>() {

    /**
     * All five fields are non-null strings, so a caller must supply each one; nothing here checks
     * their content.
     */
    class SetDownloadInfoParams(
        val downloadId: String, val url: String, val token: String,
        val licenseUrl: String, val drm: String
    )

    override suspend fun execute(params: SetDownloadInfoParams) {
        repository.setDownloadInfo(
            params.downloadId, params.url, params.token, params.licenseUrl, params.drm
        )
    }
}
