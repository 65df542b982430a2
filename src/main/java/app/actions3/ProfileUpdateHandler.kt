/*
 * Changes the subtitle setting of the selected profile. It first awaits the selected profile's id,
 * then awaits a login-and-update call that carries that id and the payload. It then tells the
 * screen which subtitle to show for the component.
 */
package app.actions3

import app.result2.Result2

import app.channels.AppDcsParams
import app.profile3.GetSelectedProfileUseCase
import app.profile3.LoginAndUpdateProfileUseCase
import kotlinx.coroutines.CoroutineScope

class ProfileUpdateHandler(
    private val updateProfileUseCase: LoginAndUpdateProfileUseCase,
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase,
) : ActionHandler {

    override suspend fun handle(
        scope: CoroutineScope,
        componentId: String,
        payload: Any?,
    ): FollowUpAction {

        val deferredProfileId = getSelectedProfileUseCase.executeAsync(
            scope,
            Unit,
        ) { (it as? Result2.Success)?.value?.id }
        // If there is no selected profile or the lookup fails, this is null and the action ends
        // before any update is sent.
        val profileId = deferredProfileId.await()
            ?: return FollowUpAction.NoneAction

        // A payload that is not a String becomes null here, and that null is still sent in the
        // update.
        val newSubtitle = payload as? String

        val profileParams = LoginAndUpdateProfileUseCase.Params(
            AppDcsParams.INSTANCE,
            profileId,
            subtitles = newSubtitle,
        )

        val deferredProfileUpdate = updateProfileUseCase.executeAsync(
            scope,
            profileParams,
        ) { (it as? Result2.Success)?.value }

        deferredProfileUpdate.await()

        // The new subtitle is reported even if the update failed, because the update's result is
        // never checked.
        return if (newSubtitle != null)
            FollowUpAction.UpdateSubtitles(
                componentId,
                newSubtitle
            ) else FollowUpAction.NoneAction
    }
}
