/*
 * Stores a license end date, held as a Long, for one download through the repository; the value is
 * forwarded with no conversion or check.
 */
package download2

import app.api2.DownloadRepository
import app.concurrent.AsyncUseCase

class SetLicenseEndDateAction(
    private val repo: DownloadRepository
) : AsyncUseCase<SetLicenseEndDateAction.SetLicenseEndDateParams, Unit>() {

    class SetLicenseEndDateParams(val downloadId: String, val licenseEndDate: Long)

    override suspend fun execute(params: SetLicenseEndDateParams) {
        repo.setLicenseEndDate(params.downloadId, params.licenseEndDate)
    }
}
