/*
 * Gets video recommendations by first reading the household's available services and then handing
 * them, with a fixed frogVertical orientation, to the recommendation logic. Both calls run one
 * after the other inside the suspend perform, and the recommendation outcome is returned as a new
 * Success or Failure.
 */
package app.content.details

import com.orange.es.wasabi.model.frogVertical
import app.async.UseCase
import app.result2.Result2 as Result
import app.subscription.HouseholdDataUseCase
import app.usecase.VideoRecommendationUseCase
import app.usecase2.execute
import app.wam.video.WamVideoRecommendation

class RecommendationsUseCase(
    private val recommendationsLogic: VideoRecommendationUseCase,
    private val getClientDataHouseHoldInfoBusinessLogic: HouseholdDataUseCase
) : UseCase<RecommendationsUseCase.Params, List<WamVideoRecommendation>>() {

    override suspend fun perform(params: Params): Result<List<WamVideoRecommendation>> {
        // The safe call leaves orientation null when execute returns null, and that value is
        // passed on as services.
        val orientation = getClientDataHouseHoldInfoBusinessLogic.execute(
            params = HouseholdDataUseCase.Params()
        )?.allAvailableServices

        val paramsForLogic = VideoRecommendationUseCase.Params(
            externalId = null,
            service = null,
            orientation = frogVertical,
            services = orientation,
            prLevel = 0
        )

        // A Failure is rebuilt with both error and details, so neither is dropped.
        return when (val result = recommendationsLogic.run(paramsForLogic)) {
            is Result.Success<List<WamVideoRecommendation>> -> Result.Success(result.value)
            is Result.Failure -> Result.Failure(result.error, result.details)
        }
    }

    data class Params(
        val serviceName: String? = null,
        val prLevel: Int = 0,
        val externalId: String? = null
    )
}
