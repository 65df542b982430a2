/*
 * Sets a user's lockExitKidsProfile flag by wrapping the key name, the Boolean value and the user
 * name into update params for the business logic.
 */
package app.usecases

import app.async.UseCase
import app.result2.Result2
import app.subscription.OttLookupUseCase

class SetLockExitKidsProfileUseCase(
    private val setLockExitKidsProfileBusinessLogic: OttLookupUseCase
) : UseCase<SetLockExitKidsProfileUseCase.Params, Unit>() {

    override suspend fun perform(param: Params): Result2<Unit> {
        // The result is returned unmapped, so failures reach the caller just as the business logic
        // produced them.
        return setLockExitKidsProfileBusinessLogic.run(
            OttLookupUseCase.WamUpdateParams("lockExitKidsProfile",
            param.lockExitKidsProfile, param.userName)
        )
    }

    data class Params(
        val userName: String,
        val lockExitKidsProfile: Boolean
    )
}
