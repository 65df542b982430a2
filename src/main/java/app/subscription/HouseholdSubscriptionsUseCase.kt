package app.subscription

import app.api2.ClientDataApi
import app.household.HouseholdSubscriptions
import app.usecase2.SuspendUseCase

class HouseholdSubscriptionsUseCase(private val repository: ClientDataApi) :
	SuspendUseCase<HouseholdSubscriptions, HouseholdSubscriptionsUseCase.Params> {
	data class Params(val shouldRequestFromRemote: Boolean)

	/**
	 * The flag is passed straight through; a null result is returned as is rather than turned into
	 * a Failure.
	 */
	override suspend fun run(params: Params): HouseholdSubscriptions? {
		return repository.getHouseHoldSubscriptions(params.shouldRequestFromRemote)
	}
}
