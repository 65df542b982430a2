package castviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ads.toPlayerVoFromLive
import app.ads.toPlayerVoFromPlayerInfo
import app.api.GlobalConfig
import app.channels.AppDcsParams
import app.channels.WamUserConfigHolder
import app.mapping.ContentMapper
import app.model2.ContentType
import app.model2.ContentTypeMapper
import app.playback.IdentityContentResolver
import app.playback.SessionManagerOpener
import app.playback2.PlaybackInfoMapper
import app.player.contract.PlayerNavigator
import app.result2.Result2
import app.ui.base.BaseViewModel
import chromecast.CastMetaDataVO
import chromecast.ChromeCastVO
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import com.orange.es.orangetv.presentation.view.feature.player.model.PlayerVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMLivePlayerStatusCode
import com.orange.es.wasabi.model.WAMPlayerInfo
import com.orange.es.wasabi.model.WAMPlayerInfoStatusCode
import com.orange.es.wasabi.util.WasABIResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tcs.usecases.GetTcsForProfileUseCase

/**
 * The cast screen's view model. loadInitialData reads the profile's TCS configuration (the session
 * params' audio, subtitle and fingerprint defaults). Each load asks for the content's playback
 * info on the cast device's terms and posts the media to load on the receiver (metaData, or
 * recordingMetaData for catch-up) and the player data (playbackSource); buildParamsAndTimeStampReq
 * then opens the content's session and posts the receiver's session params.
 */
class ChromeCastViewModel(
    private val getTCSUseCase: GetTcsForProfileUseCase,
    private val openSessionManagerUseCase: IdentityContentResolver,
    private val castManager: PlayerNavigator
) : BaseViewModel() {

    var globalConfig: GlobalConfig? = null

    /** The start-over button shows when the platform's configuration enables start-over. */
    val showStovButton: Boolean get() = WasABI.wamConfig.stov

    val playbackSource = MutableLiveData<PlayerVO?>()

    /** The VOD to play once its media is loaded: its type and id. */
    val vodPlayback = MutableLiveData<Pair<ContentType, String>?>()
    val sessionParams = MutableLiveData<ChromeCastVO?>()
    val metaData = MutableLiveData<CastMetaDataVO?>()
    val recordingMetaData = MutableLiveData<CastMetaDataVO?>()

    /** The content being cast (what the session params describe). */
    private var content: InfoToPlayerVO? = null

    fun loadInitialData() {
        val params = GetTcsForProfileUseCase.Params(WamUserConfigHolder.createUserDetails(), false)
        getTCSUseCase.execute(viewModelScope, params) { result ->
            globalConfig = (result as? Result2.Success)?.value?.let { ContentMapper.toContent(it, null) }
        }
    }

    /** Trailers and banners: the content's attachment named by its type. */
    fun loadLongEpg(type: ContentType, id: String, typeString: String) {
        content = InfoToPlayerVO(id = id, type = type)
        loadPlayerInfo(type, id) { WasABI.getAttachmentPlayerInfo(id, typeString, AppDcsParams.INSTANCE) }
    }

    /** A live channel, or a recording ([id]) on it. */
    fun loadPlayback(type: ContentType, channelId: String, id: String?, typeString: String?, title: String?) {
        content = InfoToPlayerVO(id = id ?: channelId, type = type, channelId = channelId, title = title.orEmpty())
        loadLive(type, channelId, id.orEmpty(), typeString ?: ContentTypeMapper.toTypeString(type), title)
    }

    /** Start-over of the programme on a channel. */
    fun loadedOnDemandContentLegacyWithToken(channelId: String, typeString: String, title: String?) {
        content = InfoToPlayerVO(id = channelId, type = ContentType.STOV, channelId = channelId, title = title.orEmpty())
        loadLive(ContentType.STOV, channelId, "", typeString, title)
    }

    /** Catch-up: the programme's recording on its channel, loaded as recorded media. */
    fun loadMetaDataForRecording(programId: String, channelId: String) {
        content = InfoToPlayerVO(id = programId, type = ContentType.CATCHUP, channelId = channelId, programId = programId)
        recordingMetaData.value = CastMetaDataVO(programId, ContentType.CATCHUP, channelId)
    }

    /** A VOD keeps the title of the content the player handed to the cast (the cast manager's current item). */
    fun loadVoD(type: ContentType, id: String, audio: String?, subtitle: String?) {
        val title = castManager.infoToPlayer?.takeIf { it.id == id }?.title.orEmpty()
        content = InfoToPlayerVO(id = id, type = type, title = title, audios = listOfNotNull(audio), subtitles = listOfNotNull(subtitle))
        vodPlayback.value = type to id
    }

    /** The VOD's player info in the chosen languages; a given token replaces the player's own. */
    fun loadVodPlaybackWithToken(type: ContentType, id: String, audio: String?, subtitle: String?, token: String?) {
        loadPlayerInfo(type, id, token) { WasABI.getVideoPlayerInfo(id, AppDcsParams.INSTANCE, audio, subtitle) }
    }

    /** Opens the content's session, then posts the receiver's session params. */
    fun buildParamsAndTimeStampReq(player: PlayerVO) {
        val info = content
        val params = SessionManagerOpener.Params(
            player.service.ifEmpty { ContentTypeMapper.toTypeString(info?.type ?: ContentType.VOD) }, player.id,
            AppDcsParams.castSerialId.ifEmpty { null }, info?.channelId, info?.programId, info?.id
        )
        openSessionManagerUseCase.execute(viewModelScope, params) { response ->
            if (!response.hasError) sessionParams.value = PlaybackInfoMapper.toSessionParams(info, player, response.model.id)
        }
    }

    private fun loadPlayerInfo(type: ContentType, id: String, token: String? = null,
                               call: () -> WasABIResponse<WAMPlayerInfo, WAMPlayerInfoStatusCode>) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = call()
            if (response.requestStatus != WAMPlayerInfoStatusCode.STATUS_SUCCESS) return@launch
            val player = response.model.toPlayerVoFromPlayerInfo(
                ContentTypeMapper.toTypeString(type), id, true,
                globalConfig?.sourceType2DRM ?: emptyList(), globalConfig?.playerConfig
            ).apply { if (!token.isNullOrEmpty()) this.token = token }
            metaData.postValue(CastMetaDataVO(id, type, title = content?.title.orEmpty(), contentType = player.sourceType))
            playbackSource.postValue(player)
        }
    }

    private fun loadLive(type: ContentType, channelId: String, programId: String, typeString: String, title: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = WasABI.getLivePlayerInfo(channelId, programId, typeString, AppDcsParams.INSTANCE)
            if (response.requestStatus != WAMLivePlayerStatusCode.STATUS_SUCCESS) return@launch
            val info = response.model
            val player = info.toPlayerVoFromLive(typeString, programId.ifEmpty { channelId }, globalConfig?.sourceType2DRM ?: emptyList())
            metaData.postValue(CastMetaDataVO(player.id, type, channelId, title ?: info.channelName, contentType = info.sourceType))
            playbackSource.postValue(player)
        }
    }
}
