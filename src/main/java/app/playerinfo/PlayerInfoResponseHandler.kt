/*
 * Maps a player-info response into the cast view model, posting a PlayerVO on success or a
 * back-navigating ErrorVO otherwise.
 */
package app.playerinfo

import app.ads.PlayerVoMapper
import app.channels.AppDcsParams
import app.vo.DialogAction
import app.vo.ErrorVO
import com.orange.es.wasabi.dcs.model.DMBasic
import com.orange.es.wasabi.model.WAMPlayerInfo
import com.orange.es.wasabi.model.WAMPlayerInfoStatusCode
import com.orange.es.wasabi.util.WasABIResponse

class PlayerInfoResponseHandler(
    private val viewModel: CastViewModel,
    private val channelId: String,
    private val title: String,
    private val sourceTypes: List<DMBasic.SourceType>
) : (WasABIResponse) -> Unit {
    override fun invoke(response: WasABIResponse) {
        // Only STATUS_SUCCESS counts as success; the cast-connected flag is read from AppDcsParams
        // when the response arrives, not when the handler is built, and the player config stays
        // null until globalConfig is set.
        if (response.requestStatus == WAMPlayerInfoStatusCode.STATUS_SUCCESS) {
            viewModel.playerInfo.value = PlayerVoMapper.toPlayerVoFromPlayerInfo(
                response.model as WAMPlayerInfo, channelId, title, AppDcsParams.instance.isCastConnected,
                sourceTypes, viewModel.globalConfig?.playerConfig
            )
        } else {
            viewModel.contentSource.value = ErrorVO(action = DialogAction.BACK)
        }
    }
}
