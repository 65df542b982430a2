/*
 * Turns the active flag into an opt-in or opt-out call on the matching wrapped use case's
 * repository, then reduces the resulting Outcome to a Boolean.
 */
package app.profile3

import app.async.UseCase
import app.result.Outcome
import app.result2.Result2

class OptInOrOutProfileUseCase(
    private val optInProfileBusinessLogic: app.profile.usecase.OptInProfileUseCase,
    private val optOutProfileBusinessLogic: app.profile.usecase.OptOutProfileUseCase
) : UseCase<OptInOrOutProfileUseCase.Params, Boolean>() {
    data class Params(val active: Boolean)
    override suspend fun perform(params: Params): Result2<Boolean> {
        return if(params.active) optIn() else optOut()
    }

    private suspend fun optIn(): Result2<Boolean> {
        // The Boolean is true only when the Outcome is Outcome.Success, and any other Outcome
        // gives Success(false). A failure keeps its error and details.
        return when (val result = optInProfileBusinessLogic.repository.optInProfile()) {
            is Result2.Success -> Result2.Success(result.value is Outcome.Success)
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }
    }

    private suspend fun optOut(): Result2<Boolean> {
        // Applies the same mapping as optIn to the opt-out result.
        return when (val result = optOutProfileBusinessLogic.repository.optOutProfile()) {
            is Result2.Success -> Result2.Success(result.value is Outcome.Success)
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }
    }
}
