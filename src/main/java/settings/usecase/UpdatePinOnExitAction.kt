/*
 * Handles the purchase control switch action. It writes the payload as a "true" or "false"
 * purchaseControl profile setting and then asks for a screen state refresh.
 */
package settings.usecase

import app.result2.Result2

import androidx.compose.runtime.internal.StabilityInferred
import app.actions3.FollowUpAction
import app.actions3.ActionHandler
import app.channels.AppDcsParams
import app.profile3.UpdateProfileSettingsUseCase
import kotlinx.coroutines.CoroutineScope

@StabilityInferred(parameters = 0)
class UpdatePinOnExitAction(
    private val updateProfileUseCase: UpdateProfileSettingsUseCase
) : ActionHandler {

    override suspend fun handle(scope: CoroutineScope, actionId: String, payload: Any?): FollowUpAction {
        // Only a Boolean true payload enables the setting. Any other payload, including null,
        // writes "false".
        val enabled = payload == true
        val params = UpdateProfileSettingsUseCase.Params(
            dcsParams = AppDcsParams.INSTANCE,
            purchaseControl = enabled.toString()
        )
        // The call is awaited before returning, but its result is ignored, so UpdateScreenState
        // follows even on failure.
        updateProfileUseCase.executeAsync(scope, params) { (it as? Result2.Success)?.value }.await()
        return FollowUpAction.UpdateScreenState
    }
}
