/*
 * Handles a player info response for a known channel and content. It differs from
 * PlayerInfoCallback in two ways: those ids fill the mapper's string arguments, and a subtitle
 * track event may follow. On success the player info is set first, and the subtitle event is sent
 * afterwards only when refresh is exactly true. Geoblocked raises the dialog event, and other
 * statuses show a mapped or generic error.
 */
package app.player.viewmodel

import app.ads.PlayerVoMapper
import app.channels.AppState
import app.navigation.Event
import app.vo.DialogAction
import app.vo.ErrorVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.dcs.model.DMBasic
import com.orange.es.wasabi.model.WAMPlayerInfo
import com.orange.es.wasabi.model.WAMPlayerInfoStatusCode
import com.orange.es.wasabi.util.WasABIResponse

class PlayerInfoRefreshCallback(
    private val viewModel: PlayerViewModel,
    private val channelId: String,
    private val contentId: String,
    private val items: List<DMBasic.SourceType>,
    private val refresh: Boolean?,
) : (WasABIResponse<WAMPlayerInfo, WAMPlayerInfoStatusCode>) -> Unit {


    override fun invoke(response: WasABIResponse<WAMPlayerInfo, WAMPlayerInfoStatusCode>) {
        val statusCode = response.requestStatus as WAMPlayerInfoStatusCode

        when (statusCode) {
            WAMPlayerInfoStatusCode.STATUS_SUCCESS -> {
                val ok = response.model as WAMPlayerInfo
                viewModel.getPlayerInfo().value = PlayerVoMapper.toPlayerVoFromPlayerInfo(
                    ok,
                    channelId,
                    contentId,
                    false,
                    items,
                    AppState.preferenceStore?.playerConfig,
                )

                // refresh is nullable, and both null and false skip the subtitle event.
                if (refresh == true) {
                    viewModel.subtitleTracksSourceLazy.value = Event(Unit)
                }
            }

            WAMPlayerInfoStatusCode.GEOBLOCKED -> {
                viewModel.dialogEventsSource.value = Event(Unit)
            }

            else -> {
                val code = response.basicResponse?.code
                val errorVO = viewModel.getPlaybackEntry(code)
                // A null result from getPlaybackEntry falls back to the generic player error with
                // a BACK action.
                viewModel.contentSource.value = errorVO ?: ErrorVO(
                    description = WasABI.getWordingString("errorPlayer.generic"),
                    action = DialogAction.BACK
                )
            }
        }
    }
}
