/*
 * Holds the LiveData streams that a casting screen observes, and starts the live player-info
 * request that fills one of them. requestLivePlayerInfo runs the live use case in viewModelScope
 * and passes the response to a SwitchChangeHandler. That handler writes either a mapped PlayerVO
 * into playerInfo or an ErrorVO into contentSource. The response handlers in this package read
 * globalConfig for player settings, so it should be set before responses arrive.
 */
package app.playerinfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics3.AnalyticsTracker
import app.api.GlobalConfig
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.concurrent.launchAsyncResult
import app.model2.ContentType
import app.model2.ContentTypeMapper
import app.playback.AdUrlResolver
import app.playback.ChannelDataFetcher
import app.playback.GetCurrentProgramUseCase
import app.playback.IdentityContentResolver
import app.playback.LivePlayerInfoUseCase
import app.playback.PlaybackUseCase
import app.playback.PlayerInfoFetcher
import app.ui.base.BaseViewModel
import tcs.usecases.GetTcsForProfileUseCase

class CastViewModel(
    val getLivePlayerInfoUseCase: LivePlayerInfoUseCase,
    val openSessionManagerUseCase: IdentityContentResolver,
    val getAttachmentPlayerInfo: PlayerInfoFetcher,
    val getVideoPlayerInfoUseCase: AdUrlResolver,
    val getContinueWatchingU7dProgram: PlaybackUseCase,
    val getCurrentProgramUseCase: GetCurrentProgramUseCase,
    val getChannelDataUseCase: ChannelDataFetcher,
    val getTCSUseCase: GetTcsForProfileUseCase,
    val events: AnalyticsTracker

) : BaseViewModel() {
    /**
     * Null is allowed here; the handlers then pass a null player config or an empty DRM source
     * list to the mappers.
     */
    var globalConfig: GlobalConfig? = null
    val playerInfo by lazy { MutableLiveData<PlayerVO?>() }
    /**
     * Reading playerInfo here forces its lazy delegate while the object is being constructed, so
     * both names refer to the same LiveData instance, and the same holds for each lazy/alias pair
     * below.
     */
    val playerInfoData = playerInfo

    var hasStarted: Boolean = false

    val channelInfo by lazy { MutableLiveData<ContentType?>() }
    val channelInfoData = channelInfo
    val settings by lazy { MutableLiveData<SettingsVO>() }
    val settingsData = settings
    val program by lazy { MutableLiveData<ProgramExtendedVO?>() }
    val programData = program
    val eventLiveData by lazy { LiveEvent<Event.EventType>() }
    val eventData = eventLiveData

    fun requestLivePlayerInfo(
        type: ContentType,
        channelId: String?,
        ratingRestriction: String?,
        profile: String?,
        streamId: String?
    ) {
        getLivePlayerInfoUseCase.launchAsyncResult(
            viewModelScope,
            params = LivePlayerInfoUseCase.PlayerParams(
                channelId,
                ratingRestriction,
                profile,
                AppDcsParams.instance,
                ChannelListLoader.instance,
                events,
                ContentTypeMapper.toTypeString(type),
                streamId,
                null,
                false
            ),
            onResult = SwitchChangeHandler(this, type, channelId)
        )
    }
}
