/*
 * Adds an OTT catalog through the repository of the business logic object. Only when that succeeds
 * does it ask for household subscriptions to be refetched from remote.
 */
package app.usecases

import app.async.UseCase
import app.model3.WamOttCatalog
import app.result2.Result2
import app.subscription.AddOttCatalogUseCase as WamAddOttCatalogUseCase
import app.subscription.HouseholdSubscriptionsUseCase

class AddOttCatalogUseCase(
    private val addOTTCatalogBusinessLogic: WamAddOttCatalogUseCase,
    private val getHouseHoldSubscriptions: HouseholdSubscriptionsUseCase
) : UseCase<WamAddOttCatalogUseCase.AddOttCatalogParams, List<WamOttCatalog>>() {

    override suspend fun perform(params: WamAddOttCatalogUseCase.AddOttCatalogParams): Result2<List<WamOttCatalog>> =
        addOTTCatalogBusinessLogic.repository.addOTTCatalog(params.catalogId).also {
            // The also block returns the add result unchanged and discards the refresh result; a
            // failed add skips the refresh entirely.
            if (it is Result2.Success) {
                with(getHouseHoldSubscriptions) {
                    repository.getHouseHoldSubscriptions(shouldRequestFromRemote = true)
                }
            }
        }
}
