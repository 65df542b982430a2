/*
 * Forwards a client asset event to AssetEventUseCase, repacking the asset id, view source and
 * position into its Params.
 */
package app.playback

import app.concurrent.AsyncUseCase
import app.content.ViewSource
import app.recordings.AssetEventUseCase

class LogClientEventUseCase constructor(
    private val clientEventsBusinessLogic: AssetEventUseCase
) : AsyncUseCase<LogClientEventUseCase.ClientEventParams, Unit>() {

    override suspend fun execute(params: ClientEventParams) {
        // Whatever run returns is discarded.
        clientEventsBusinessLogic.run(AssetEventUseCase.Params(params.externalAssetId, params.viewSource, params.position))
    }

    class ClientEventParams(val externalAssetId: String, val viewSource: ViewSource, val position: Long)
}
