/*
 * Asks the client-data API to add an OTT catalog by id and returns the resulting catalog list as
 * its Result2, unchanged.
 */
package app.subscription

import app.api2.ClientDataApi
import app.model3.WamOttCatalog
import app.result2.Result2
import app.usecase2.SuspendUseCase

class AddOttCatalogUseCase(val repository: ClientDataApi) : SuspendUseCase<List<WamOttCatalog>, AddOttCatalogUseCase.AddOttCatalogParams> {

    override suspend fun run(params: AddOttCatalogParams) : Result2<List<WamOttCatalog>> = repository.addOTTCatalog(params.catalogId)

    data class AddOttCatalogParams(val catalogId: String)
}
