/*
 * Fetches household subscriptions from the repository and returns its result unchanged. The
 * shouldRequestFromRemote flag is only passed through, so any choice between stored and remote
 * data is made by the repository.
 */
package app.subscription

import app.api2.ClientDataApi
import app.household.HouseholdSubscriptions
import app.result2.Result2
import app.usecase2.SuspendUseCase

class HouseholdSubscriptionsUseCase(val repository: ClientDataApi) :
	SuspendUseCase<HouseholdSubscriptions, HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams> {
	data class HouseholdSubscriptionsParams(val shouldRequestFromRemote: Boolean)

	override suspend fun run(params: HouseholdSubscriptionsParams): Result2<HouseholdSubscriptions> {
		return repository.getHouseHoldSubscriptions(params.shouldRequestFromRemote)
	}
}
