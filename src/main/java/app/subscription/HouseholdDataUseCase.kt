/*
 * Reads the household_info client data for a user and, when that cached value is stale or past its
 * expiry time, asks the repository to refresh it. If the refresh fails, it falls back to the
 * cached value. Read failures are passed on with their error and details.
 */
package app.subscription

import app.api2.ClientDataApi
import app.model3.CachedValue
import app.result2.Result2
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.WasABI

class HouseholdDataUseCase(
	private val repository: ClientDataApi
) : SuspendUseCase<CachedValue, HouseholdDataUseCase.Params> {

	data class Params(
		val username: String = WasABI.wamConfig.houseHoldExternalId
	)

	override suspend fun run(params: Params): Result2<CachedValue> {
		val cachedHouseholdInfo = repository.getClientData(
			params.username,
			"household_info"
		)
		/**
		 * A null expirationTime counts as 0, so any current time exceeds it and the value is
		 * treated as expired and refreshed.
		 */
		when (cachedHouseholdInfo) {
			is Result2.Success -> {
				// Verify expiration
				if (System.currentTimeMillis() > (cachedHouseholdInfo.value.expirationTime
						?: 0) || cachedHouseholdInfo.value.isStale
				) {
					// When expired, update associated client data
					return Result2.Success(updateHouseholdInfo(params.username)
						?: return cachedHouseholdInfo)
				} else {
					return cachedHouseholdInfo
				}
			}
			is Result2.Failure -> return Result2.Failure(
				cachedHouseholdInfo.error,
				cachedHouseholdInfo.details
			)
		}
	}

	private suspend fun updateHouseholdInfo(username: String): CachedValue? {
		// Update client data
		val household = repository.updateHouseHoldData(
			username,
			"household_info"
		)

		return if (household is Result2.Success) {
			household.value
		} else {
			null
		}
	}
}
