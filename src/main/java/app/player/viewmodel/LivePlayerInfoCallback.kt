package app.player.viewmodel

import androidx.lifecycle.viewModelScope
import app.ads.PlayerVoMapper
import app.model2.ContentType
import app.model2.toTypeString
import app.navigation.Event
import app.vo.DialogAction
import app.vo.ErrorVO
import app.recording2.ProgramLookup
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMLivePlayerInfo
import com.orange.es.wasabi.model.WAMLivePlayerStatusCode
import com.orange.es.wasabi.util.WasABIResponse

/**
 * Maps a live player-info response; an invalid program id either shows an error or triggers a
 * lookup, depending on showErrorOnly.
 */
class LivePlayerInfoCallback(
    private val viewModel: PlayerViewModel,
    private val streamType: ContentType,
    private val channelId: String,
    private val contentId: String?,
    private val programs: List<ProgramVo>?,
    private val showErrorOnly: Boolean,
    private val seriesId: String?,
    private val referenceId: String?,
    private val startOver: Boolean,
) : (WasABIResponse) -> Unit {

    override fun invoke(response: WasABIResponse) {
        // The cast assumes a live-player request; any other status type throws ClassCastException.
        val statusCode = response.requestStatus as WAMLivePlayerStatusCode

        when (statusCode) {
            WAMLivePlayerStatusCode.OK -> {
                val ok = response.model as WAMLivePlayerInfo
                viewModel.playerInfo.value = PlayerVoMapper.toPlayerVoFromLive(
                    ok,
                    streamType.toTypeString(),
                    when (streamType) {
                        ContentType.CATCHUP -> "$channelId;$contentId"
                        ContentType.LIVE, ContentType.LOCALTV -> channelId
                        else -> contentId
                    } ?: "", programs ?: emptyList()
                )

                // Only NPVR streams fetch the selected profile, which then registers a play event
                // for contentId.
                if (streamType == ContentType.NPVR) {
                    viewModel.selectedProfileUseCase.executeDefault(
                        scope = viewModel.viewModelScope,
                        params = Unit,
                        callback = ProfileOrRowCallback(0, viewModel, contentId)
                    )
                }

            }

            WAMLivePlayerStatusCode.GEOBLOCKED -> {
                viewModel.dialogEventsSource.value = Event(Unit)
            }

            WAMLivePlayerStatusCode.INVALID_PROGRAM_ID -> {
                // With showErrorOnly the lookup is skipped, so that retry path cannot loop back
                // here.
                if (showErrorOnly) {
                    val errorVO =
                        PlayerViewModel.getPlaybackEntry(response.basicResponse?.code)
                            ?: ErrorVO(
                                error = WasABI.getWordingString("error.invalid.program.id"),
                                action = DialogAction.BACK
                            )
                    viewModel.contentSource.value = errorVO
                } else {
                    // Look the program up and retry playback on its own channel
                    viewModel.programInfoUseCase.executeDefault(
                        scope = viewModel.viewModelScope,
                        params = ProgramLookup.Params(
                            contentId = contentId ?: "",
                            externalChannelId = channelId
                        ),
                        callback = ProgramLookupCallback(
                            contentId,
                            viewModel,
                            streamType.toTypeString(),
                            seriesId,
                            referenceId,
                            startOver,
                        )
                    )
                }
            }

            else -> {
                val errorVO =
                    PlayerViewModel.getPlaybackEntry(response.basicResponse?.code)
                        ?: ErrorVO(
                            error = WasABI.getWordingString("errorPlayer.generic"),
                            action = DialogAction.BACK
                        )
                viewModel.contentSource.value = errorVO
            }
        }
    }
}
