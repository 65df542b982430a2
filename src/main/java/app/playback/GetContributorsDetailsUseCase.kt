package app.playback

import app.concurrent.AsyncUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.getContributorsDetails

/**
 * Passes the names straight through with no filtering, so an empty list is forwarded unchanged.
 */
class GetContributorsDetailsUseCase() : AsyncUseCase<GetContributorsDetailsUseCase.Params, ContributorDetailsResponse>() {

    data class Params(
            val contributorsName: ArrayList<*>,
    )

    override suspend fun execute(params: Params): ContributorDetailsResponse {
        return WasABI.getContributorsDetails(params.contributorsName)
    }
}
