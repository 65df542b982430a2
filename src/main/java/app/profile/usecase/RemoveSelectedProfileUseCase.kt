/*
 * Clears the selected profile through ProfileApi and returns the repository's result directly.
 */
package app.profile.usecase

import app.api2.ProfileApi
import app.usecase2.SuspendUseCase

class RemoveSelectedProfileUseCase(
    val repository: ProfileApi,
) : SuspendUseCase<Unit, Unit> {

    override suspend fun run(input: Unit) = repository.removeSelectedProfile()

}
