/*
 * Fetches household subscriptions through the repository held by the injected
 * HouseholdSubscriptionsUseCase, choosing remote or local by a request flag. It keeps only
 * SVA-category entries, and passes a failure on unchanged in error and details.
 */
package household.subscriptions

import app.async.UseCase
import app.household.HouseholdSubscriptions
import app.household.ServicePlanCategory
import app.household.SubscriptionInfo
import app.result2.Result2
import app.subscription.HouseholdSubscriptionsUseCase

class GetHouseholdSubscriptionsUseCase(
    private val getHouseholdSubscriptionsBusinessLogic: HouseholdSubscriptionsUseCase
) : UseCase<HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams, List<SubscriptionInfo>>() {

    /**
     * When filterByType gives null, orEmpty turns it into an empty list, so callers receive a list
     * and never null.
     */
    override suspend fun perform(params: HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams): Result2<List<SubscriptionInfo>> {
        return when (val result: Result2<HouseholdSubscriptions> =
            getHouseholdSubscriptionsBusinessLogic.repository.getHouseHoldSubscriptions(params.shouldRequestFromRemote)) {
            is Result2.Success -> Result2.Success(result.value.filterByType(ServicePlanCategory.SVA).orEmpty())
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }
    }
}
