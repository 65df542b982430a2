/*
 * Reads the kids profile exit lock state for a user name through the business logic.
 */
package app.usecases

import app.async.UseCase
import app.profile2.LockState
import app.result2.Result2
import app.subscription.LockExitKidsProfileUseCase
import com.orange.es.wasabi.WasABI

class GetLockExitKidsProfileUseCase(
    private val getLockExitKidsProfileBusinessLogic: LockExitKidsProfileUseCase
) : UseCase<GetLockExitKidsProfileUseCase.Params, LockState>() {

    /**
     * The default is the household external id from the global config, read each time Params is
     * built without a name.
     */
    data class Params(val userName: String = WasABI.wamConfig.houseHoldExternalId)

    override suspend fun perform(params: Params): Result2<LockState> =
        getLockExitKidsProfileBusinessLogic.run(LockExitKidsProfileUseCase.Params(params.userName))
}
