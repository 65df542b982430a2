/*
 * Loads household subscriptions, from remote when the params ask for it, and picks an offer plan
 * from the service plan list.
 */
package app.usecases

import app.async.UseCase
import app.household.SubscriptionInfo
import app.result2.Result2
import app.result2.map
import app.subscription.HouseholdSubscriptionsUseCase

class GetOfferSubscriptionUseCase(
    private val getHouseholdSubscriptionsBusinessLogic: HouseholdSubscriptionsUseCase
) : UseCase<HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams, SubscriptionInfo?>() {

    /**
     * The result is null when the plan list is null or when no plan's type starts with "offer"; a
     * plan with a null type never matches.
     */
    override suspend fun perform(params: HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams): Result2<SubscriptionInfo?> =
        getHouseholdSubscriptionsBusinessLogic.repository.getHouseHoldSubscriptions(params.shouldRequestFromRemote)
            .map {
                // take the first matching plan
                it.servicePlanSubscriptionInfoList?.firstOrNull { plan ->
                    plan.type?.startsWith("offer") == true
                }
            }
}
