/*
 * Records a household's last reminder opt-in by sending its id and timestamp to the client data
 * business logic under a fixed key.
 */
package app.usecases

import app.async.UseCase
import app.result2.Result2
import app.subscription.StubUseCase

class SetLastReminderOptinUseCase(
    private val setClientDataBusinessLogic: StubUseCase
) : UseCase<SetLastReminderOptinUseCase.Params, Unit>() {

    override suspend fun perform(param: Params): Result2<Unit> {
        return setClientDataBusinessLogic.run(
            StubUseCase.SetClientParams(param.householdId, param.timestamp, "last_reminder_optin")
        )
    }

    /**
     * A null timestamp is forwarded as is.
     */
    data class Params(
        val householdId: String,
        val timestamp: String?
    )
}
