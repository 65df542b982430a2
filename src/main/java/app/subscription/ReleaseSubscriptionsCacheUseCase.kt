/*
 * Clears the household subscriptions cache through the repository and then reports success without
 * looking at what the call did.
 */
package app.subscription

import app.api2.ClientDataApi
import app.result2.Result2
import app.usecase2.SuspendUseCase

class ReleaseSubscriptionsCacheUseCase(private val userRepository: ClientDataApi) : SuspendUseCase<Unit, Unit> {

    override suspend fun run(params: Unit): Result2<Unit> {
        userRepository.releaseHouseHoldSubscriptionsCache()
        return Result2.Success(Unit)
    }
}
