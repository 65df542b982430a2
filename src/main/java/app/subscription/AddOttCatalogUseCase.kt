package app.subscription

import app.api2.ClientDataApi
import app.model3.WamOttCatalog
import app.result2.Result2
import app.usecase2.SuspendUseCase

class AddOttCatalogUseCase(private val repository: ClientDataApi) : SuspendUseCase<List<WamOttCatalog>, AddOttCatalogUseCase.Params> {

    /**
     * Passes the repository result through unchanged, including failures.
     */
    override suspend fun run(params: Params) : Result2<List<WamOttCatalog>> = repository.addOTTCatalog(params.catalogId)

    data class Params(val catalogId: String)
}
