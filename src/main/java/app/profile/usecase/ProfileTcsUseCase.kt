/*
 * Declares a use case that holds both ProfileApi and TcsApi, takes a Result holding a nullable
 * profile id and is typed to yield a WamProfileList.
 */
package app.profile.usecase

import app.api2.ProfileApi
import app.api2.TcsApi
import app.profile2.WamProfileList
import app.result2.Result2
import app.usecase2.SuspendUseCase

class ProfileTcsUseCase(
    val repository: ProfileApi,
    val tcsRepository: TcsApi,
) : SuspendUseCase<WamProfileList, ProfileTcsUseCase.Result> {

    data class Result(
        val profileId: String?,
    )

    override suspend fun run(input: Result): Result2<WamProfileList> {
        TODO()
    }

}
