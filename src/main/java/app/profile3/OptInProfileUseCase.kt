/*
 * Opts the profile in through the wrapped OptInProfileUseCase's repository and reports whether the
 * resulting Outcome was Outcome.Success.
 */
package app.profile3

import app.async.UseCase
import app.result.Outcome
import app.result2.Result2

class OptInProfileUseCase(private val optInProfileBusinessLogic: app.profile.usecase.OptInProfileUseCase) : UseCase<Unit, Boolean>() {
    override suspend fun perform(params: Unit): Result2<Boolean> {
        return optIn()
    }

    private suspend fun optIn(): Result2<Boolean> {
        // A repository failure is rebuilt with the same error and details rather than being mapped
        // to false.
        return when (val result = optInProfileBusinessLogic.repository.optInProfile()) {
            is Result2.Success -> Result2.Success(result.value is Outcome.Success)
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }
    }
}
