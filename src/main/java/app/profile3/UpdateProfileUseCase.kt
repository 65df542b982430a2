/*
 * Reads the selected profile, then sends only its id and the autoPreview flag to the wrapped
 * UpdateProfileUseCase, returning that update's result.
 */
package app.profile3

import app.async.UseCase
import app.channels.AppDcsParams
import app.result.Outcome
import app.result2.Result2

class UpdateProfileUseCase(
    private val getSelectedProfileBusinessLogic: app.profile.usecase.GetSelectedProfileUseCase,
    private val updateProfileBusinessLogic: app.profile.usecase.UpdateProfileUseCase
): UseCase<UpdateProfileUseCase.Params, Outcome>() {
    data class Params(
        val dcsParams: AppDcsParams,
        val activeAutoPreview: Boolean
    )

    override suspend fun perform(params: Params): Result2<Outcome> {
        /**
         * Any failure from the selected-profile lookup becomes null here, so the update is still
         * sent, with id 0.
         */
        val profile = (getSelectedProfileBusinessLogic.run(Unit) as? Result2.Success)?.value
        return updateProfileBusinessLogic.run(
            app.profile.usecase.UpdateProfileUseCase.Params(
                id = profile?.id ?: 0,
                autoPreview = params.activeAutoPreview
            )
        )
    }
}
