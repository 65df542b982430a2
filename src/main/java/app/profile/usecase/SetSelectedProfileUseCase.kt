/*
 * Stores the given profile as the selected one through ProfileApi and returns the repository's
 * result directly.
 */
package app.profile.usecase

import app.api2.ProfileApi
import app.profile2.WamProfileList.WamProfile
import app.usecase2.SuspendUseCase

class SetSelectedProfileUseCase(
    val repository: ProfileApi,
) : SuspendUseCase<Unit, WamProfile> {

    override suspend fun run(input: WamProfile) = repository.setProfileSelected(input)

}
