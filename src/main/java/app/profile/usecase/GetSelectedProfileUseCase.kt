/*
 * Returns the currently selected profile, possibly null, directly from ProfileApi.
 */
package app.profile.usecase

import app.api2.ProfileApi
import app.profile2.WamProfileList.WamProfile
import app.usecase2.SuspendUseCase

class GetSelectedProfileUseCase(
    val repository: ProfileApi,
) : SuspendUseCase<WamProfile?, Unit> {

    override suspend fun run(input: Unit) = repository.getProfileSelected()

}
