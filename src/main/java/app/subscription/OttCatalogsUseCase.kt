package app.subscription

import app.api2.ClientDataApi
import app.model3.WamOttCatalog
import app.usecase2.SuspendUseCase

class OttCatalogsUseCase (private val repository: ClientDataApi) : SuspendUseCase<List<WamOttCatalog>, Unit> {
	/**
	 * Returns the repository catalog list directly; nothing is cached or filtered here.
	 */
	override suspend fun run(params: Unit): List<WamOttCatalog> {
		return repository.getOTTCatalogs()
	}
}
