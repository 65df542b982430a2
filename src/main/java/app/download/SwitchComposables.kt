/*
 * Handles two callbacks picked by the branch code. Branch 0 tracks a download-end event when a
 * download lookup succeeds, using arg as the error text. Any other branch takes a video order
 * response for an episode, makes an episode that is waiting on an order playable and reloads the
 * selected profile, then raises a dialog or timeout error based on the order status.
 */
package app.download

import analytics3.EventType
import app.contentdetail.viewmodel.ContentDetailViewModel
import app.download.model.WamDownload
import app.navigation.Event
import app.ui.preview.DownloadCallback
import app.vo.ErrorVO
import app.vps.EpisodeAction
import app.vps.TvShowEpisodeVO

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMOrderVideoStatusCode
import com.orange.es.wasabi.util.Result
import com.orange.es.wasabi.util.WasABIResponse

import androidx.lifecycle.viewModelScope

class SwitchComposables(
        private val branch:Int,
        private val target:Any,
        private val arg:Any?
) : Function1<Any,Any>{
    override fun invoke(p1:Any):Any {
        when(branch){
            0-> {
                // An error result is ignored, and no end event is tracked.
                val downloads = p1 as Result<WamDownload>
                when (downloads) {
                is Result.Error -> {}
                is Result.Success -> {
                    val download = downloads.data
                    DownloadManager.trackDownloadEvent(
                        EventType.CONTENT_DOWNLOAD_END,
                        download.id,
                        title = download.title,
                        seriesId = download.seriesId,
                        error = arg as String?
                    )
                }
                }
            }
        else -> {
            val result = p1 as WasABIResponse<*, *>
            val episode = target as TvShowEpisodeVO
            val self = arg as ContentDetailViewModel
            // The switch happens only for episodes still marked PLAY_WITH_ORDER, and only when the
            // order had no error, the provider is U7D or a ticket already exists; for example, a
            // failed order from another provider with any other status leaves the episode
            // unchanged.
            if ((result.hasError.not() || episode.contentProvider == "U7D" || result.requestStatus == WAMOrderVideoStatusCode.TICKET_EXISTS) &&
                    episode.playbackStatus == EpisodeAction.PLAY_WITH_ORDER
            ) {
                episode.playbackStatus = EpisodeAction.PLAY
                episode.isOpenTicket = true
                // Profile reload runs on the view model's scope, with the episode and view model
                // passed to the callback.
                self.getSelectedProfileUseCase.executeAsync(self.viewModelScope, Unit, DownloadCallback(1, episode, self))
            }
            // Status handling runs whether or not the episode was switched, so one response can
            // both switch the episode and show an error.
            when (result.requestStatus as WAMOrderVideoStatusCode) {
                WAMOrderVideoStatusCode.NOT_AUTHORIZED -> {
                    self.dialogEventsSource.value = Event(Unit)
                }

                WAMOrderVideoStatusCode.TIME_OUT -> {
                    self.contentSource.value = ErrorVO(
                            description = WasABI.getWordingString("error.timeout.detail")
                    )
                }

                else -> {}
            }
        }
        }
        // Both branches return Unit.
        return Unit
    }
}
