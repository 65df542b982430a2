package settings.usecase

import app.result2.Result2

import androidx.compose.runtime.internal.StabilityInferred
import app.actions3.FollowUpAction
import app.actions3.ActionHandler
import app.channels.AppDcsParams
import app.profile3.UpdateProfileSettingsUseCase
import kotlinx.coroutines.CoroutineScope

/**
 * Action handler that updates the parental level of the profile.
 */
@StabilityInferred(parameters = 0)
class UpdateParentalLevelAction(
    private val updateProfileUseCase: UpdateProfileSettingsUseCase
) : ActionHandler {

    /**
     * Returns NoneAction without calling the use case when the payload is neither Boolean nor
     * String.
     */
    override suspend fun handle(scope: CoroutineScope, actionId: String, payload: Any?): FollowUpAction {
        // Safe cast: handles both String and Boolean payloads
        val level = when (payload) {
            is Boolean -> if (payload) 8 else 0 // switch on maps to level 8, off to 0
            is String -> payload
            else -> null
        }?.toString() ?: return FollowUpAction.NoneAction

        // Level is always sent as a string: a String payload passes through unchanged, true
        // becomes "8", false becomes "0".
        val params = UpdateProfileSettingsUseCase.Params(
            dcsParams = AppDcsParams.INSTANCE,
            parentalLevel = level
        )

        // Awaited so UpdateScreenState only follows a finished update.
        updateProfileUseCase.executeAsync(scope, params) { (it as? Result2.Success)?.value }.await()
        return FollowUpAction.UpdateScreenState
    }
}
