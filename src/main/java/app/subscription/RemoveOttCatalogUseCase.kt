/*
 * Removes one OTT catalog, chosen by id, through the repository and returns that result as it is:
 * the catalog list on success or the failure.
 */
package app.subscription

import app.api2.ClientDataApi
import app.model3.WamOttCatalog
import app.result2.Result2
import app.usecase2.SuspendUseCase

class RemoveOttCatalogUseCase(private val repository: ClientDataApi) : SuspendUseCase<List<WamOttCatalog>, RemoveOttCatalogUseCase.Params> {

    override suspend fun run(params: Params): Result2<List<WamOttCatalog>> {
        return repository.removeOTTCatalog(params.catalogId)
    }

    /**
     * Carries only the id of the catalog to remove.
     */
    data class Params(val catalogId: String)
}
