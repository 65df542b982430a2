/*
 * Handles the lock exit kids switch action. It converts the payload to a lock flag, sends it for
 * the household external id and asks for a screen state refresh.
 */
package settings.usecase

import app.result2.Result2

import androidx.compose.runtime.internal.StabilityInferred
import app.actions3.FollowUpAction
import app.actions3.ActionHandler
import app.usecases.SetLockExitKidsProfileUseCase
import com.orange.es.wasabi.WasABI
import kotlinx.coroutines.CoroutineScope

@StabilityInferred(parameters = 0)
class SetLockExitKidsAction(
    private val setLockExitKidsProfileUseCase: SetLockExitKidsProfileUseCase
) : ActionHandler {

    override suspend fun handle(scope: CoroutineScope, actionId: String, payload: Any?): FollowUpAction {
        // Only a Boolean true payload locks. Values such as false, null or the string "true" all
        // unlock.
        val isLock = payload == true

        val params = SetLockExitKidsProfileUseCase.Params(
            userName = WasABI.wamConfig.houseHoldExternalId,
            lockExitKidsProfile = isLock
        )

        // The mapped result is awaited but discarded, so the return value is the same whether the
        // call succeeds or fails.
        setLockExitKidsProfileUseCase.executeAsync(scope, params) { (it as? Result2.Success)?.value }.await()
        return FollowUpAction.UpdateScreenState
    }
}
