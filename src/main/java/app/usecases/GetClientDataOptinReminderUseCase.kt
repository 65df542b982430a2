/*
 * Fetches a household's last opt-in reminder by rewrapping the household id into the business
 * logic's own params and running it.
 */
package app.usecases

import app.async.UseCase
import app.result2.Result2
import app.subscription.LastReminderOptinUseCase

class GetClientDataOptinReminderUseCase(private val getClientDataOptinReminderBusinessLogic: LastReminderOptinUseCase) :
    UseCase<GetClientDataOptinReminderUseCase.Params, String?>() {

    data class Params(val householdId: String)

    override suspend fun perform(params: Params): Result2<String?> {
        return getClientDataOptinReminderBusinessLogic.run(LastReminderOptinUseCase.Params(params.householdId))
    }
}
