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
         * A null selected profile does not stop the update; profile id 0 is sent instead.
         */
        val profile = getSelectedProfileBusinessLogic.invoke(Unit)
        /**
         * The boolean flag is sent as its string form, "true" or "false", and the image rep falls
         * back to empty when no TCS is cached.
         */
        return updateProfileBusinessLogic.execute(
            profileId = profile?.id ?: 0,
            activeAutoPreview = params.activeAutoPreview.toString(),
            profilesConfig = updateProfileBusinessLogic.tcsRepository.getCachedTCS()?.wamProfilesConfig?.profilesImageRep ?: "",
        )
    }
}
