package app.profile3

import app.analytics.wam.LoginCompassWithProfileUseCase
import app.async.UseCase
import app.channels.AppDcsParams
import app.program.DeleteAllRecordings
import app.profile.usecase.ProfileDetailUseCase
import app.result.Outcome
import app.result2.Result2

/**
 * Usecase for deleting a profile.
 *
 * It executes 3 steps:
 * - Set the profile as current
 * - Remove all recordings of the profile
 * - Execute the deletion
 */
class DeleteProfileUseCase (
    private val loginCompassWithProfileBusinessLogic: LoginCompassWithProfileUseCase,
    private val deleteAllRecordingsBusinessLogic: DeleteAllRecordings,
    private val deleteProfileBusinessLogic: ProfileDetailUseCase
) : UseCase<DeleteProfileUseCase.Params, Boolean>() {
    data class Params(val dcsParams: AppDcsParams, val profileId: Int)

    /**
     * Returns true only when the repository reports Outcome.Success; any other outcome gives
     * Success(false), not a Failure.
     */
    suspend fun deleteProfile(profileId: Int): Result2<Boolean> {
        // Remove the chosen profile
        return when (val deleteProfileResult = deleteProfileBusinessLogic.repository.deleteProfile(profileId)) {
            is Result2.Success -> Result2.Success(deleteProfileResult.value is Outcome.Success)
            is Result2.Failure -> Result2.Failure(deleteProfileResult.error,deleteProfileResult.details)
        }
    }

    /**
     * Order matters: recordings are removed after the profile becomes current, then the profile
     * itself is deleted. If the login fails, nothing is deleted and its error is returned.
     */
    override suspend fun perform(params: Params): Result2<Boolean> {
        // Log in with the profile to delete so that it becomes the current profile.
        return when (val setAsCurrentProfileResult = loginCompassWithProfileBusinessLogic.run(LoginCompassWithProfileUseCase.Params(params.profileId, null, false, params.dcsParams.modelExternalId))) {
            is Result2.Success -> {
                // Delete all recordings
                deleteAllRecordingsBusinessLogic.run(Unit)

                // The result of deleting recordings is not checked, so the profile is deleted even
                // if that step did not succeed.
                deleteProfile(params.profileId)
            }
            is Result2.Failure -> Result2.Failure(setAsCurrentProfileResult.error, setAsCurrentProfileResult.details)
        }
    }

}
