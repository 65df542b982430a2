/*
 * Returns the OTT catalog list straight from the business logic's repository and takes no real
 * params.
 */
package app.usecases

import app.async.UseCase
import app.model3.WamOttCatalog
import app.subscription.OttCatalogsUseCase

class GetOttCatalogsUseCase(
    private val getOTTCatalogsBusinessLogic: OttCatalogsUseCase
) : UseCase<Unit, List<WamOttCatalog>>() {

    override suspend fun perform(params: Unit) = getOTTCatalogsBusinessLogic.repository.getOTTCatalogs()
}
