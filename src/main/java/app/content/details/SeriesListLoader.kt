/*
 * Loads the entity availabilities for one universal id: the web service call's success value or
 * failure error is rewrapped unchanged in a new Result2 of the same kind.
 */
package app.content.details

import app.async.UseCase
import app.result2.Result2
import app.wam.aggregated.EntityAvailability
import javax.inject.Inject

class SeriesListLoader @Inject constructor() : UseCase<SeriesListLoader.Params, List<EntityAvailability>>() {

    data class Params(val universalId: String)

    override suspend fun perform(params: Params): Result2<List<EntityAvailability>> {

        /**
         * Both branches are listed, so the when covers every Result2 case.
         */
        return when (val response = ResultEntityAvailabilitesWS.getEntityAvailabilities(universalId = params.universalId)) {
            is Result2.Success -> Result2.Success(response.value)
            is Result2.Failure -> Result2.Failure(response.error)
        }
    }

}
