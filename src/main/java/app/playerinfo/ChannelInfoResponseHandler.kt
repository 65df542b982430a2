/*
 * Turns a finished player-info response into view-model state: success is mapped to a PlayerVO and
 * posted to playerInfo, and failure posts an ErrorVO whose action sends the user back.
 */
package app.playerinfo

import app.ads.PlayerVoMapper
import app.model2.ContentType
import app.model2.ContentTypeMapper
import app.vo.DialogAction
import app.vo.ErrorVO
import com.orange.es.wasabi.dcs.model.DMBasic
import com.orange.es.wasabi.model.WAMPlayerInfo
import com.orange.es.wasabi.util.WasABIResponse

class ChannelInfoResponseHandler(
    private val viewModel: CastViewModel,
    private val channelInfo: ContentType,
    private val title: String?,
    private val sourceTypes: List<DMBasic.SourceType>
) : (WasABIResponse) -> Unit {
    override fun invoke(response: WasABIResponse) {
        // Success is judged by hasError alone; the model is then cast to WAMPlayerInfo, and a
        // missing title becomes an empty string.
        if (!response.hasError) {
            viewModel.playerInfo.value = PlayerVoMapper.toPlayerVoFromPlayerInfo(
                response.model as WAMPlayerInfo,
                ContentTypeMapper.toTypeString(channelInfo),
                title ?: "",
                false,
                sourceTypes,
                viewModel.globalConfig?.playerConfig
            )
        } else {
            viewModel.contentSource.value = ErrorVO(action = DialogAction.BACK)
        }
    }
}
