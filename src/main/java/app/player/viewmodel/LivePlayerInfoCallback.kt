/*
 * Turns a WasABI live player info response into PlayerViewModel state. Success maps the info into
 * the player info LiveData, and for NPVR streams it also registers a play event. Geoblocked raises
 * the dialog event, and any unlisted status shows an error. Invalid program id either shows an
 * error or, when showErrorOnly is false, looks up the program on an IO thread. The lookup result
 * goes to ProgramLookupCallback, which may start playback again.
 */
package app.player.viewmodel

import androidx.lifecycle.viewModelScope
import app.ads.PlayerVoMapper
import app.model2.ContentType
import app.model2.toTypeString
import app.login.RegisterEvent
import app.navigation.Event
import app.vo.DialogAction
import app.vo.ErrorVO
import app.program.ProgramLookup
import app.channels.AppDcsParams
import app.result2.Result2
import com.orange.es.wasabi.EventCompassType
import com.orange.es.wasabi.dcs.model.DMBasic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMLivePlayerInfo
import com.orange.es.wasabi.model.WAMLivePlayerStatusCode
import com.orange.es.wasabi.util.WasABIResponse

class LivePlayerInfoCallback(
    private val viewModel: PlayerViewModel,
    private val streamType: ContentType,
    private val channelId: String?,
    private val contentId: String?,
    private val programs: List<DMBasic.SourceType>?,
    private val showErrorOnly: Boolean,
    private val seriesId: String?,
    private val referenceId: String?,
    private val startOver: Boolean,
) : (WasABIResponse<WAMLivePlayerInfo, WAMLivePlayerStatusCode>) -> Unit {

    override fun invoke(response: WasABIResponse<WAMLivePlayerInfo, WAMLivePlayerStatusCode>) {
        // The cast fails with a ClassCastException if the response carries a status of another
        // type.
        val statusCode = response.requestStatus as WAMLivePlayerStatusCode

        when (statusCode) {
            WAMLivePlayerStatusCode.STATUS_SUCCESS -> {
                val ok = response.model as WAMLivePlayerInfo
                viewModel.getPlayerInfo().value = PlayerVoMapper.toPlayerVoFromLive(
                    ok,
                    streamType.toTypeString(),
                    when (streamType) {
                        // The template always gives a non-null string. A null part prints as
                        // "null", so a null channel with content "42" gives "null;42".
                        ContentType.CATCHUP -> "$channelId;$contentId"
                        // LIVE and STOV use the channel id and other types use the content id. In
                        // these branches a null id becomes "" through the elvis below.
                        ContentType.LIVE, ContentType.STOV -> channelId
                        else -> contentId
                    } ?: "", programs ?: emptyList()
                )

                // The play event needs the selected profile's id, so the profile use case runs
                // first and the event is registered from its result callback.
                if (streamType == ContentType.NPVR) {
                    viewModel.selectedProfileUseCase.executeDefault(
                        scope = viewModel.viewModelScope,
                        params = Unit,
                        onResult = { response ->
                            if (response is Result2.Success) {
                                // A failed profile result registers nothing and raises no error.
                                val wrapper = response.value
                                // programId is null when contentId is null or not a plain integer
                                // string such as "42".
                                viewModel.registerEventUseCase.executeDefault(
                                    scope = viewModel.viewModelScope,
                                    params = RegisterEvent.Params(
                                        programId = contentId?.toLongOrNull(),
                                        profileId = wrapper.id,
                                        deviceModel = AppDcsParams.INSTANCE.modelExternalId,
                                        type = EventCompassType.TYPE_PLAY.type
                                    ),
                                )
                            }
                        }
                    )
                }

            }

            WAMLivePlayerStatusCode.GEOBLOCKED -> {
                // The event carries no payload, so the observer reacts only to its arrival.
                viewModel.dialogEventsSource.value = Event(Unit)
            }

            WAMLivePlayerStatusCode.INVALID_PROGRAM_ID -> {
                // With showErrorOnly set, no lookup or retry happens. The backend code is mapped
                // through getPlaybackEntry, and the invalid program wording is used when that
                // mapping gives null.
                if (showErrorOnly) {
                    val errorVO =
                        viewModel.getPlaybackEntry(response.basicResponse?.code)
                            ?: ErrorVO(
                                description = WasABI.getWordingString("error.invalid.program.id"),
                                action = DialogAction.BACK
                            )
                    viewModel.contentSource.value = errorVO
                } else {
                    // Look the program up and retry playback on its own channel
                    val callback = ProgramLookupCallback(
                            contentId,
                            viewModel,
                            streamType.toTypeString(),
                            seriesId,
                            referenceId,
                            startOver,
                        )
                    // Launching in viewModelScope cancels the lookup along with the view model.
                    // The use case runs on Dispatchers.IO, and the callback runs back on the
                    // scope's own dispatcher.
                    viewModel.viewModelScope.launch {
                        callback(withContext(Dispatchers.IO) {
                            // A null contentId is sent as an empty program id.
                            viewModel.programInfoUseCase.run(
                                ProgramLookup.Params(programId = contentId ?: "", channelId = channelId)
                            )
                        })
                    }
                }
            }

            else -> {
                // Any status other than success, geoblocked or invalid program id ends here and
                // shows the generic player error with a BACK action.
                val errorVO =
                    viewModel.getPlaybackEntry(response.basicResponse?.code)
                        ?: ErrorVO(
                            description = WasABI.getWordingString("errorPlayer.generic"),
                            action = DialogAction.BACK
                        )
                viewModel.contentSource.value = errorVO
            }
        }
    }
}
