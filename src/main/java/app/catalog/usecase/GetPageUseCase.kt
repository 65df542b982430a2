/*
 * Fetches a page for an entry point through BrowsingApi and passes it on only when the page is a
 * heading template.
 */
package app.catalog.usecase

import app.api2.BrowsingApi
import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.wam.video.WamPageInfo

class GetPageUseCase(
    private val repository: BrowsingApi
) : SuspendUseCase<WamPageInfo, GetPageUseCase.GetPageParams> {

    data class GetPageParams(val entryPoint: String)

    override suspend fun run(params: GetPageParams): Result2<WamPageInfo> {
        val response = repository.getPage(params.entryPoint)
        return when (response) {
            is Result2.Success -> {
                // A successful fetch of a non-heading page still becomes a Failure with a fixed
                // message.
                if (response.value.isHeading) Result2.Success(response.value)
                else Result2.Failure(Throwable("GetPageBusinessLogic: Template is not Heading"))
            }
            is Result2.Failure -> Result2.Failure(response.error, response.details)
        }
    }
}
