package app.playback

import analytics3.TrackingScreen
import app.api2.AnalyticsTracker
import app.async.UseCase
import app.result2.Result2

class LogAnalyticsEventUseCase(
    private val analyticsRepository: AnalyticsTracker
) : UseCase<LogAnalyticsEventUseCase.Params, Unit>() {

    override suspend fun execute(params: Params): Result2<Unit> {
        // The event is logged under the enum constant's name, so renaming a TrackingScreen
        // constant changes the logged event name.
        val eventName = params.eventName.name
        analyticsRepository.logEvent(eventName, params.eventParams)
        return Result2.Success(Unit)
    }

    data class Params(val eventName: TrackingScreen, val eventParams: Map<String, String>? = null)
}
