/*
 * Asks ProfileApi to opt the profile out and returns its Outcome result unchanged.
 */
package app.profile.usecase

import app.api2.ProfileApi
import app.result.Outcome
import app.result2.Result2
import app.usecase2.SuspendUseCase

class OptOutProfileUseCase(
    val repository: ProfileApi,
) : SuspendUseCase<Outcome, Unit> {

    override suspend fun run(input: Unit): Result2<Outcome> = repository.optOutProfile()

}
