/*
 * Sends the recommendations opt-in or opt-out choice to the profile use case, suspends until it is
 * done, then reports completion.
 */
package app.settings.profile

import app.result2.Result2

import app.actions3.ActionHandler
import app.actions3.ActionResult
import app.profile3.OptInOrOutProfileUseCase
import kotlinx.coroutines.CoroutineScope

class UpdateRecommendationsProfileAction(
    private val updateRecommendationsProfileUseCase: OptInOrOutProfileUseCase
) : ActionHandler {
    override suspend fun handle(coroutineScope: CoroutineScope, key: String, value: Any?): ActionResult {
        // A null or non-Boolean value is treated as opting out, since it becomes false.
        val isSelected = (value as? Boolean?) ?: false

        // The success value picked by the lambda is discarded, so a failed update still returns
        // Completed unless await throws.
        updateRecommendationsProfileUseCase.executeAsync(
            coroutineScope,
            OptInOrOutProfileUseCase.Params(isSelected)
        ) { (it as? Result2.Success)?.value }.await()
        return ActionResult.Completed
    }
}
