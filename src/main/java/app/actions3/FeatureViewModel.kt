package app.actions3

import app.async.executeAsync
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
    ): Action2 {
        // With no selected profile, nothing is updated and NoneAction is returned.
        val profileId = getSelectedProfileUseCase.executeAsync(scope, Unit) { }.await() as Int?

        profileId?: return Action2.NoneAction

        // A non-String value becomes a null audio. The profile is still updated, but NoneAction is
        // returned.
        val audio = value as? String

        updateProfileUseCase.executeAsync(
            scope,
            LoginAndUpdateProfileUseCase.Params(
                AppDcsParams.instance,
                profileId,
                audio = audio
            )
        ) { }.await()

        if (audio != null) {
            return Action2.UpdateAudio(id, audio)
        }

        return Action2.NoneAction
    }
}
