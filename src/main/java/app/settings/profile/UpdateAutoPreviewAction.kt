/*
 * Saves the auto preview switch to the profile through the profile update use case and waits for
 * that call before reporting completion.
 */
package app.settings.profile

import app.result2.Result2

import app.actions3.ActionHandler
import app.actions3.ActionResult
import app.channels.AppDcsParams
import app.profile3.UpdateProfileUseCase
import kotlinx.coroutines.CoroutineScope

class UpdateAutoPreviewAction(
    private val updateAutoPreviewUseCase: UpdateProfileUseCase
) : ActionHandler {
    override suspend fun handle(coroutineScope: CoroutineScope, key: String, value: Any?): ActionResult {
        val isSelected = (value as? Boolean?) ?: false
        // Params takes the AppDcsParams.INSTANCE object plus the flag; null or non-Boolean input
        // has already become false just above.
        val params = UpdateProfileUseCase.Params(AppDcsParams.INSTANCE, isSelected)
        // Only a Result2.Success value is kept, and it is discarded, so Completed is returned even
        // when the update fails, unless await throws.
        updateAutoPreviewUseCase.executeAsync(coroutineScope, params) { (it as? Result2.Success)?.value }.await()
        return ActionResult.Completed
    }
}
