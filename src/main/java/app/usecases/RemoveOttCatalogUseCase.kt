/*
 * Removes an OTT catalog through the business logic. Only when the removal succeeds does it rerun
 * the household subscriptions lookup, so that subscription state follows the change.
 */
package app.usecases

import app.async.UseCase
import app.model3.WamOttCatalog
import app.result2.Result2
import app.subscription.HouseholdSubscriptionsUseCase
import app.subscription.RemoveOttCatalogUseCase as RemoveOttCatalogBusinessLogic

class RemoveOttCatalogUseCase(
    private val removeOTTCatalogBusinessLogic: RemoveOttCatalogBusinessLogic,
    private val getHouseHoldSubscriptions: HouseholdSubscriptionsUseCase
) : UseCase<RemoveOttCatalogBusinessLogic.Params, List<WamOttCatalog>>() {

    override suspend fun perform(param: RemoveOttCatalogBusinessLogic.Params): Result2<List<WamOttCatalog>> {
        val result = removeOTTCatalogBusinessLogic.run(param)

        // Refresh subscriptions
        when(result) {
            is Result2.Success -> {
                // The refresh result is discarded, so a failed refresh never changes what this
                // method returns. The true flag is passed positionally to the params.
                getHouseHoldSubscriptions.run(HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(
                    true
                )
                )
            }
            else -> {}
        }

        // Callers get the removal result exactly as the business logic produced it.
        return result
    }
}
