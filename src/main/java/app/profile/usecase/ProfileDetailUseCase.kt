/*
 * Declares a ProfileApi-backed use case that takes a Result holding a nullable profile id and is
 * typed to yield an Outcome.
 */
package app.profile.usecase

import app.api2.ProfileApi
import app.result.Outcome
import app.result2.Result2
import app.usecase2.SuspendUseCase

class ProfileDetailUseCase(
    val repository: ProfileApi,
) : SuspendUseCase<Outcome, ProfileDetailUseCase.Result> {

    data class Result(
        val profileId: String?,
    )

    override suspend fun run(input: Result): Result2<Outcome> {
        TODO()
    }

}
