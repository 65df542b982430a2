/*
 * Sends one analytics event through AnalyticsTracker, named by the screen's name, with the
 * optional string map turned into a Bundle, and always reports success.
 */
package app.playback

import androidx.core.os.bundleOf
import analytics3.TrackingScreen
import app.api2.AnalyticsTracker
import app.async.UseCase
import app.result2.Result2

class LogAnalyticsEventUseCase(
    private val analyticsRepository: AnalyticsTracker
) : UseCase<LogAnalyticsEventUseCase.LogEventParams, Unit>() {

    override suspend fun perform(params: LogEventParams): Result2<Unit> {
        val eventName = params.screenName.name
        // A null map passes a null bundle, and an empty map gives an empty Bundle.
        analyticsRepository.logEvent(eventName, params.eventParams?.let { bundleOf(*it.toList().toTypedArray()) })
        return Result2.Success(Unit)
    }

    data class LogEventParams(val screenName: TrackingScreen, val eventParams: Map<String, String>? = null)
}
