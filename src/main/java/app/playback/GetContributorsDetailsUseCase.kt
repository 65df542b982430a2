/*
 * Exposes the WasABI contributor-details lookup as an asynchronous use case. Callers pass
 * contributor names in Params, and execute forwards them unchanged and returns WasABI's response,
 * which holds the details list and a status code.
 */
package app.playback

import app.concurrent.AsyncUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.getContributorsDetails
import com.orange.es.wasabi.model.WAMContributorDetails
import com.orange.es.wasabi.model.WAMContributorDetailsStatusCode
import com.orange.es.wasabi.util.WasABIResponse

/** The contributor look-up's answer as WasABI gives it. */
typealias ContributorDetailsResponse = WasABIResponse<List<WAMContributorDetails>, WAMContributorDetailsStatusCode>

class GetContributorsDetailsUseCase() : AsyncUseCase<GetContributorsDetailsUseCase.Params, ContributorDetailsResponse>() {

    data class Params(
            val contributorsName: List<String>,
    )

    override suspend fun execute(params: Params): ContributorDetailsResponse {
        /**
         * No filtering or error handling happens here, so an error status reaches the caller
         * inside the response.
         */
        return WasABI.getContributorsDetails(params.contributorsName)
    }
}
