package app.actions3

import app.async.executeAsync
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
    ): Action2 {

        val deferredProfileId = getSelectedProfileUseCase.executeAsync(
            scope,
            Unit,
        ) { }
        // A selected profile that is not an Int ends the handling with NoneAction before any
        // update is attempted.
        val profileId = (deferredProfileId.await() as? Int)
            ?: return Action2.NoneAction

        // A non-String payload becomes null, so the update still runs, with a null language, but
        // no subtitle action is returned.
        val newSubtitle = payload as? String

        val profileParams = LoginAndUpdateProfileUseCase.Params(
            AppDcsParams.instance,
            profileId,
            language = newSubtitle,
        )

        val deferredProfileUpdate = updateProfileUseCase.executeAsync(
            scope,
            profileParams,
        ) { }

        // Awaiting the update keeps UpdateSubtitles from being emitted before the profile change
        // has completed.
        deferredProfileUpdate.await()

        return if (newSubtitle != null)
            Action2.UpdateSubtitles(
                componentId,
                newSubtitle
            ) else Action2.NoneAction
    }
}
