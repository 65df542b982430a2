/*
 * Loads the OTT catalog list from the repository and returns its result unchanged; callers pass
 * Unit as parameters.
 */
package app.subscription

import app.result2.Result2
import app.api2.ClientDataApi
import app.model3.WamOttCatalog
import app.usecase2.SuspendUseCase

class OttCatalogsUseCase (val repository: ClientDataApi) : SuspendUseCase<List<WamOttCatalog>, Unit> {
	override suspend fun run(params: Unit): Result2<List<WamOttCatalog>> {
		return repository.getOTTCatalogs()
	}
}
