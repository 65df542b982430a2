/*
 * Turns a WasABI player info response into PlayerViewModel state for the given stream type.
 * Success maps the info into the player info LiveData, using fallbackText, the source items and
 * the current player config. Geoblocked raises the dialog event. Every other status shows an error
 * mapped from the backend code, or the generic player wording when no mapping exists.
 */
package app.player.viewmodel

import app.ads.PlayerVoMapper
import app.channels.AppState
import app.model2.ContentType
import app.model2.toTypeString
import app.navigation.Event
import app.vo.DialogAction
import app.vo.ErrorVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.dcs.model.DMBasic
import com.orange.es.wasabi.model.WAMPlayerInfo
import com.orange.es.wasabi.model.WAMPlayerInfoStatusCode
import com.orange.es.wasabi.util.WasABIResponse

class PlayerInfoCallback(
    private val viewModel: PlayerViewModel,
    private val streamType: ContentType,
    private val fallbackText: String?,
    private val items: List<DMBasic.SourceType>,
) : (WasABIResponse<WAMPlayerInfo, WAMPlayerInfoStatusCode>) -> Unit {

    override fun invoke(response: WasABIResponse<WAMPlayerInfo, WAMPlayerInfoStatusCode>) {
        val statusCode = response.requestStatus as WAMPlayerInfoStatusCode

        when (statusCode) {
            WAMPlayerInfoStatusCode.STATUS_SUCCESS -> {
                val ok = response.model as WAMPlayerInfo
                // The mapper gets an empty string when fallbackText is null, and gets a null
                // config when the preference store or its player config is absent.
                viewModel.getPlayerInfo().value = PlayerVoMapper.toPlayerVoFromPlayerInfo(
                    ok,
                    streamType.toTypeString(),
                    fallbackText ?: "",
                    false,
                    items,
                    AppState.preferenceStore?.playerConfig,
                )
            }

            WAMPlayerInfoStatusCode.GEOBLOCKED -> {
                viewModel.dialogEventsSource.value = Event(Unit)
            }

            else -> {
                val code = response.basicResponse?.code
                // The code may be null when the response has no basic response.
                val errorVO = viewModel.getPlaybackEntry(code)
                // ErrorVO is built only when getPlaybackEntry returns null for the code.
                viewModel.contentSource.value = errorVO ?: ErrorVO(
                    description = WasABI.getWordingString("errorPlayer.generic"),
                    action = DialogAction.BACK
                )
            }
        }
    }
}
