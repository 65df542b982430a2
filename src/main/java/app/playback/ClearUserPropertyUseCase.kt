/*
 * Passes the given property name and value, either of which may be null, straight to the tracker's
 * setUserProperty and always reports success.
 */
package app.playback

import app.api2.AnalyticsTracker
import app.async.UseCase
import app.result2.Result2

class ClearUserPropertyUseCase(private val analyticsRepository: AnalyticsTracker) : UseCase<ClearUserPropertyUseCase.Params, Unit>() {

    override suspend fun perform(params: Params): Result2<Unit> {
        analyticsRepository.setUserProperty(params.propertyName, params.propertyValue)
        return Result2.Success(Unit)
    }

    data class Params(val propertyName: String?, val propertyValue: String?)
}
