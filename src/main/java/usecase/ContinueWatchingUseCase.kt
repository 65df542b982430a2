/*
 * Suspend use case over a NotificationApi, typed to produce a Result2 of WamAlert.
 */
package usecase

import app.result2.Result2
import app.alerts2.WamAlert
import app.api2.NotificationApi
import app.usecase2.SuspendUseCase

class ContinueWatchingUseCase constructor(
    val repository: NotificationApi,
) : SuspendUseCase<WamAlert, ContinueWatchingUseCase.Params?> {
    override suspend fun run(params: Params?): Result2<WamAlert> {
        throw NullPointerException()
    }

    /**
     * Both Params and its statsID may be null; statsID defaults to null.
     */
    data class Params(
        val statsID: String? = null,
    )
}
