/*
 * Looks up the last_reminder_optin entry for a given household id and returns its possibly null
 * string. A failure is rebuilt as a new Failure carrying the same error and details.
 */
package app.subscription

import app.api2.ClientDataApi
import app.result2.Result2
import app.usecase2.SuspendUseCase

class LastReminderOptinUseCase(private val repository: ClientDataApi) :
	SuspendUseCase<String?, LastReminderOptinUseCase.Params> {
	data class Params(val householdId: String)

	override suspend fun run(params: Params): Result2<String?> {
		val clientData =
			repository.getClientDataByKey(
				householdId = params.householdId,
				key = "last_reminder_optin"
			)
		return when (clientData) {
			is Result2.Success -> Result2.Success(clientData.value)
			is Result2.Failure -> Result2.Failure(
				clientData.error,
				clientData.details
			)
		}
	}
}
