/*
 * Passes the switch value to the play-videos-with-Wi-Fi preference use case, suspends until that
 * call finishes, then reports completion.
 */
package app.settings.profile

import app.result2.Result2

import app.actions3.ActionHandler
import app.actions3.ActionResult
import app.preferences.usecase.SetPlayVideosWithWifiPreference
import kotlinx.coroutines.CoroutineScope

class SetPlayVideosWithWifiAction(
    private val setUserPreferenceUseCase: SetPlayVideosWithWifiPreference
) : ActionHandler {
    override suspend fun handle(coroutineScope: CoroutineScope, key: String, value: Any?): ActionResult {
        // Null or non-Boolean input becomes false.
        val isSelected = (value as? Boolean?) ?: false

        // The lambda keeps the value of a Result2.Success and maps any other result to null; that
        // value is never used, so Completed is returned either way unless await throws.
        setUserPreferenceUseCase.executeAsync(
            coroutineScope,
            SetPlayVideosWithWifiPreference.Params(value = isSelected)
        ) { (it as? Result2.Success)?.value }.await()
        return ActionResult.Completed
    }
}
