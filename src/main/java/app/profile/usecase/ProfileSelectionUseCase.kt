/*
 * Declares a ProfileApi-backed use case that takes a Result holding a nullable profile id and is
 * typed to yield a WamProfileImageIndex.
 */
package app.profile.usecase

import app.api2.ProfileApi
import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.profile2.WamProfileImageIndex

class ProfileSelectionUseCase(
    val repository: ProfileApi,
) : SuspendUseCase<WamProfileImageIndex, ProfileSelectionUseCase.Result> {

    data class Result(
        val profileId: String?,
    )

    override suspend fun run(input: Result): Result2<WamProfileImageIndex> {
        TODO()
    }

}
