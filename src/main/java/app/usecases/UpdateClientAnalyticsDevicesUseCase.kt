/*
 * Syncs a household's analytics devices by handing its id and TCS context to the business logic
 * and returning that Unit result unchanged.
 */
package app.usecases

import app.async.UseCase
import app.dto.TcsContext
import app.result2.Result2
import app.subscription.SyncFirebaseIdsUseCase

class UpdateClientAnalyticsDevicesUseCase(
    private val updateClientAnalyticsDevicesBusinessLogic: SyncFirebaseIdsUseCase
) : UseCase<UpdateClientAnalyticsDevicesUseCase.Params, Unit>() {

    override suspend fun perform(param: Params): Result2<Unit> {
        // These Params belong to SyncFirebaseIdsUseCase and are built positionally, with
        // householdId first and then the context.
        return updateClientAnalyticsDevicesBusinessLogic.run(
            SyncFirebaseIdsUseCase.Params(
            param.householdId,
            param.wamTCSContext
        )
        )
    }

    data class Params(
        val householdId: String,
        val wamTCSContext: TcsContext,
        val bundleId: String = "com.example.mediaplayer"
    )
}
