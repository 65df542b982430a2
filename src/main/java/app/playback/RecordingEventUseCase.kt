/*
 * Forwards a recording id and playback position to the client events use case, then returns Unit
 * once that run completes.
 */
package app.playback

import app.concurrent.AsyncUseCase
import app.events.ClientEventsUseCase

class RecordingEventUseCase(private val clientEventsNpvrBusinessLogic: ClientEventsUseCase) : AsyncUseCase<Any?, Any?>() {

    override suspend fun execute(params: Any?): Any {
        // Params of any type other than RecordingEventParams fail this cast.
        params as RecordingEventParams
        clientEventsNpvrBusinessLogic.run(ClientEventsUseCase.Params(params.recordingId, params.position))
        return Unit
    }

    class RecordingEventParams(
            val recordingId: String,
            val position: Long)
}
