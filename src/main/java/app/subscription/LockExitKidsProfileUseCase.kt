/*
 * Reads the lockExitKidsProfile client data entry for a user and maps its flag to a lock state.
 * Repository failures are passed on with their error and details.
 */
package app.subscription

import app.api2.ClientDataApi
import app.model3.WamEligibilityLockExitKidsProfile
import app.profile2.LockState
import app.result2.Result2
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.WasABI

class LockExitKidsProfileUseCase(
	private val repository: ClientDataApi
) : SuspendUseCase<LockState, LockExitKidsProfileUseCase.Params> {

	data class Params(
		val userName: String = WasABI.wamConfig.houseHoldExternalId
	)

	override suspend fun run(params: Params): Result2<LockState> {
		val clientData = repository.getClientData(
			username = params.userName,
			key = "lockExitKidsProfile"
		)
		return when (clientData) {
			is Result2.Success -> {
				// If the value is not a WamEligibilityLockExitKidsProfile, or its flag is null,
				// this is null and the state becomes UNDEFINED rather than a failure.
				val householdSettings =
					(clientData.value as? WamEligibilityLockExitKidsProfile)?.lockExitKidsProfile
				when (householdSettings) {
					true -> Result2.Success(LockState.LOCKED)
					false -> Result2.Success(LockState.UNLOCKED)
					null -> Result2.Success(LockState.UNDEFINED)
				}
			}
			is Result2.Failure -> {
				Result2.Failure(clientData.error, clientData.details)
			}
		}
	}
}
