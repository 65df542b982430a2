/*
 * Saves a chosen audio value to the currently selected profile. handle first awaits the selected
 * profile's id, then awaits a profile update carrying the value as audio, and finally returns an
 * UpdateAudio follow-up with the action id.
 */
package app.actions3

import app.result2.Result2

import app.channels.AppDcsParams
import kotlinx.coroutines.CoroutineScope
import app.profile3.GetSelectedProfileUseCase
import app.profile3.LoginAndUpdateProfileUseCase

/**
 * Guarda el audio elegido en el perfil seleccionado.
 */
class FeatureViewModel(
    private val updateProfileUseCase: LoginAndUpdateProfileUseCase,
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase
) : ActionHandler {

    override suspend fun handle(
        scope: CoroutineScope,
        id: String,
        value: Any?
    ): FollowUpAction {
        val profileId = getSelectedProfileUseCase.executeAsync(scope, Unit) { (it as? Result2.Success)?.value?.id }.await()

        // With no selected profile, or a failed lookup, nothing is updated.
        profileId?: return FollowUpAction.NoneAction

        val audio = value as? String

        updateProfileUseCase.executeAsync(
            scope,
            LoginAndUpdateProfileUseCase.Params(
                AppDcsParams.INSTANCE,
                profileId,
                audio = audio
            )
        ) { (it as? Result2.Success)?.value }.await()

        // A non-String value reaches the update as null audio, and the handler then returns
        // NoneAction.
        if (audio != null) {
            return FollowUpAction.UpdateAudio(id, audio)
        }

        return FollowUpAction.NoneAction
    }
}
