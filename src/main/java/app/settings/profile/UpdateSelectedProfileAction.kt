/*
 * Writes the auto play switch through the profile settings use case and waits for that call before
 * reporting completion.
 */
package app.settings.profile

import app.result2.Result2

import app.actions3.ActionHandler
import app.actions3.ActionResult
import app.channels.AppDcsParams
import app.profile3.UpdateProfileSettingsUseCase
import kotlinx.coroutines.CoroutineScope

class UpdateSelectedProfileAction(
    private val updateSelectedProfileUseCase: UpdateProfileSettingsUseCase
) : ActionHandler {
    override suspend fun handle(coroutineScope: CoroutineScope, key: String, value: Any?): ActionResult {
        // autoPlay is passed as text, so true becomes "true", while a null or non-Boolean value
        // becomes false and then "false".
        val isSelected = (value as? Boolean?) ?: false
        // Only the profile reference and the auto play flag are set; everything else keeps its default
        val params = UpdateProfileSettingsUseCase.Params(AppDcsParams.INSTANCE, autoPlay = isSelected.toString())
        // The awaited value is not checked; Completed is returned whatever the outcome, unless
        // await throws.
        updateSelectedProfileUseCase.executeAsync(coroutineScope, params) { (it as? Result2.Success)?.value }.await()
        return ActionResult.Completed
    }
}
