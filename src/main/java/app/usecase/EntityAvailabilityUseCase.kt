/*
 * Fetches the availability entries for one universal id from the catalog API and hands them back
 * in a Result2, passing any failure through unchanged.
 */
package app.usecase

import app.api2.CatalogApi
import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.wam.aggregated.EntityAvailability

class EntityAvailabilityUseCase(private val repository: CatalogApi) :
    SuspendUseCase<List<EntityAvailability>, EntityAvailabilityUseCase.Params> {

    data class Params(
        val universalId: String,
        val progress: String?
    )

    override suspend fun run(params: Params): Result2<List<EntityAvailability>> {
        /**
         * The progress value may be null and is handed to the repository as it is.
         */
        val response =
            repository.getEntityAvailabilities(params.universalId, params.progress)
        /**
         * Rebuilds the result branch by branch, keeping the list on success and the error on
         * failure, so callers see the repository's outcome unchanged.
         */
        return when (response) {
            is Result2.Success -> Result2.Success(response.value)
            is Result2.Failure -> Result2.Failure(response.error)
        }
    }
}
