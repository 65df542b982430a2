/*
 * Loads household subscriptions and turns them into one list: channel packages, services and
 * service plans are merged, filtered, deduplicated by description and sorted.
 */
package app.usecases

import app.async.UseCase
import app.household.SubscriptionInfo
import app.result2.Result2
import app.result2.map
import app.subscription.HouseholdSubscriptionsUseCase
import com.orange.es.wasabi.WasABI

class GetSortedHouseholdItemsUseCase(
    private val getHouseholdSubscriptionsBusinessLogic: HouseholdSubscriptionsUseCase
) : UseCase<HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams, List<SubscriptionInfo>>() {

    override suspend fun perform(params: HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams): Result2<List<SubscriptionInfo>> =
        getHouseholdSubscriptionsBusinessLogic.repository.getHouseHoldSubscriptions(params.shouldRequestFromRemote).map {
            // The order is channel packages, then services, then plans, and it matters because
            // distinctBy keeps only the first item for each description.
            mutableListOf<SubscriptionInfo>().also { activeList ->
                activeList.addAll(it.channelPackageSubscriptionInfoList)
                activeList.addAll(it.serviceSubscriptionInfoList)
                // Only the plan list may be null, and it is then skipped. Items whose name is
                // blacklisted in the config, or whose description is empty, are dropped
                // afterwards.
                it.servicePlanSubscriptionInfoList?.let { plan ->
                    activeList.addAll(plan)
                }
            }.filter { subscription ->
                !WasABI.wamConfig.blackListIBY.contains(subscription.name) && subscription.description.isNotEmpty()
            }.distinctBy { it.description }.sortedWith(ProfileDescendingComparator<SubscriptionInfo>())
        }
}
