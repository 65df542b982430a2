package app.playback3

import app.vps.DetailAction
import app.vps.NewVpsVo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Sends [DetailAction.LoadTrailer] after a two second delay when the item has a trailer.
 */
class DelayedCallbackAction(
    val vps: NewVpsVo,
    val onAction: (DetailAction) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Does nothing for items without a trailer; otherwise suspends two seconds before requesting
     * the trailer, so cancelling the scope first skips the request.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (vps.hasTrailer) {
            delay(2_000)
            onAction(DetailAction.LoadTrailer)
        }
    }
}
