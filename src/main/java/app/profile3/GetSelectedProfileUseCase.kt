/*
 * Returns the selected profile by calling the repository of the wrapped GetSelectedProfileUseCase
 * directly, not through that use case's run.
 */
package app.profile3

import app.async.UseCase
import app.profile2.WamProfileList.WamProfile
import app.result2.Result2

class GetSelectedProfileUseCase(private val getSelectedProfileBusinessLogic: app.profile.usecase.GetSelectedProfileUseCase) : UseCase<Unit, WamProfile>() {
    override suspend fun perform(params: Unit): Result2<WamProfile> {
        return getSelectedProfileBusinessLogic.repository.getProfileSelected()
    }

}
