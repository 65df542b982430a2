/*
 * Keeps the sticky header and trailer player in step with the showVideo flag, using prevShowVideo
 * to remember the last value it handled. Player calls on the fragment happen only when the item
 * has a trailer.
 */
package app.playback3

import androidx.compose.runtime.MutableState
import app.vps.DetailAction
import app.vps.NewVpsVo
import kotlinx.coroutines.CoroutineScope

class StateSyncAction(
    val onAction: (DetailAction) -> Unit,
    val vps: NewVpsVo,
    val fragment: BrariLorFragment,
    val showVideo: MutableState<Boolean>,
    val prevShowVideo: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(BrariLorFragment) {
            val isTrailer = vps.hasTrailer

            // The hide branch runs once per false-to-true change, because it sets prevShowVideo;
            // the show branch runs on every call while showVideo is false.
            if (showVideo.value && !prevShowVideo.value) {
                prevShowVideo.value = true
                onAction(DetailAction.HideStickyHeader)
                if (isTrailer) {
                    fragment.resetPlayback()
                }
            } else if (!showVideo.value) {
                prevShowVideo.value = false
                onAction(DetailAction.ShowStickyHeader)
                if (isTrailer) {
                    fragment.updatePlayerPosition()
                }
            }

        }
    }
}
