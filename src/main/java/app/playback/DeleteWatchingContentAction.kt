/*
 * Deletes an item from the watching list by wrapping its content id and view source in
 * DeleteContentUseCase params and running that use case.
 */
package app.playback

import app.concurrent.AsyncUseCase
import app.content.ViewSource
import app.recordings.DeleteContentUseCase

class DeleteWatchingContentAction(
    private val deleteWatchingContentBusinessLogic: DeleteContentUseCase
) : AsyncUseCase<Any?, Any?>() {

    class DeleteWatchingParams(val contentId: String, val position: ViewSource?)

    override suspend fun execute(params: Any?) {
        /**
         * Any other argument type throws ClassCastException.
         */
        params as DeleteWatchingParams
        // An item without a view source is a VOD one.
        deleteWatchingContentBusinessLogic.run(DeleteContentUseCase.Params(params.contentId, params.position ?: ViewSource.VOD))
    }
}
