/*
 * Exposes one screen's state to its UI as LiveData, with each action launching a use case on
 * viewModelScope and writing the outcome into a private MutableLiveData that a public property
 * re-exposes. Results use three wrapper types: Result for content playback, nullable values for
 * channel lookups, and Outcome for session and configuration calls. Failed lookups and playback
 * requests report through the inherited errorData as ChannelErrorState. Session loading is
 * chained: the TCS call must succeed before app configuration is requested, and both feed one
 * SessionState event. Logout and preview toggle the loading flag around their work.
 */
package com.orange.es.orangetv.presentation.view.feature.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import ad.Channel
import com.google.android.gms.internal.cast.n2_2
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.orangetv.presentation.common.model.PreviewVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.persistence.Persistence
import com.orange.es.wasabi.util.Result
import ea.Analytics
import ea.ClientInfoProvider
import ea.ContentType
import ea.ContentTypeMapper
import ea.RequestContext
import ea.SessionProvider
import g9.GetRecordingTicketListUseCase
import ha.Event
import ib.ProfileConfig
import ja.ChannelErrorState
import kf.Outcome
import l5.UseCaseLauncher
import nc.Cancellable
import app.async.CoroutineLauncher
import q8.TcsInfo
import r9.GetSlideShowUseCase
import r9.GetTvodActiveTicketsUseCase
import rf.CloseSessionManagerUseCase
import rf.GetChannelByNumberUseCase
import rf.GetContentInfoToPlayUseCase
import rf.GetDeepLinkActionUseCase
import rf.GetLineUpItemFromChannelIdUseCase
import rf.GetPreviewInfoUseCase
import rf.GetTerminalListUseCase
import rf.GetWatchingToPlayUseCase
import rf.LogoutUseCase
import rf.RegisterPushNotificationsTokenUseCase
import sf.UpdateLocalDownloadsUseCase
import u9.GetTCSUseCase
import w4.LineUpItemMapper
import w9.GetHouseHoldSubscriptionUseCase
import xa.ToolbarInfo
import ze.VideoVO
import d9.GetAppConfigurationUseCase
import h9.ReleaseCacheUseCase
import n9.GetThirdPartyAppDeepLinkUseCase

/**
 * Every dependency is a use case; each public method drives one of them, and logout and
 * loadSession chain two.
 */
class MainViewModel(
    private val getPreviewInfo: GetPreviewInfoUseCase,
    private val logout: LogoutUseCase,
    private val getChannelByNumberUseCase: GetChannelByNumberUseCase,
    private val getTerminalListUseCase: GetTerminalListUseCase,
    private val updateLocalDownloadsUseCase: UpdateLocalDownloadsUseCase,
    private val registerPushNotificationsTokenUseCase: RegisterPushNotificationsTokenUseCase,
    private val getDeepLinkActionUseCase: GetDeepLinkActionUseCase,
    private val getContentInfoToPlayUseCase: GetContentInfoToPlayUseCase,
    private val getLineUpItemFromChannelIdUseCase: GetLineUpItemFromChannelIdUseCase,
    private val getSlideShow: GetSlideShowUseCase,
    private val closeSessionManagerUseCase: CloseSessionManagerUseCase,
    private val getWatchingToPlayUseCase: GetWatchingToPlayUseCase,
    private val getThirdPartyAppDeepLink: GetThirdPartyAppDeepLinkUseCase,
    private val getTCSUseCase: GetTCSUseCase,
    private val getRecordingTicketListUseCase: GetRecordingTicketListUseCase,
    private val getHouseHoldSubscriptionUseCase: GetHouseHoldSubscriptionUseCase,
    private val getTVODActiveTicketsUseCase: GetTvodActiveTicketsUseCase,
    private val releaseCacheUseCase: ReleaseCacheUseCase,
    private val getAppConfigurationUseCase: GetAppConfigurationUseCase

) : BaseViewModel() {

    private var isLoadPending: Boolean = false
    private var cachedSession: Cancellable? = null
    var shouldReload: Boolean = false

    private val _preview: MutableLiveData<PreviewVO> by lazy { MutableLiveData<PreviewVO>() }
    /**
     * Transformations.map wraps each new preview in a fresh Event, and it only runs while
     * previewInfo has an active observer.
     */
    val previewInfo: LiveData<Event<PreviewVO>> = Transformations.map(_preview) { Event(it) }

    private val setupStatusData: MutableLiveData<Event<Unit>> by lazy { MutableLiveData<Event<Unit>>() }
    /**
     * This initializer reads the lazy delegate, so the instance is created along with the
     * ViewModel; because it is typed MutableLiveData, outside code can also set values on it.
     */
    val setupStatus: MutableLiveData<Event<Unit>> = setupStatusData

    private val _liveChannel: MutableLiveData<Channel> by lazy { MutableLiveData<Channel>() }
    /**
     * Same pattern as previewInfo: each channel set on _liveChannel reaches observers inside a new
     * Event.
     */
    val liveChannel: LiveData<Event<Channel>> = Transformations.map(_liveChannel) { Event(it) }

    private val loadingData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val loading: MutableLiveData<Boolean> = loadingData

    private val channelData: MutableLiveData<Channel> by lazy { MutableLiveData<Channel>() }
    val channel: MutableLiveData<Channel> = channelData

    private val sessionData: MutableLiveData<Event<TcsInfo>> by lazy { MutableLiveData<Event<TcsInfo>>() }
    val session: MutableLiveData<Event<TcsInfo>> = sessionData

    private val profileConfigData: MutableLiveData<Event<ProfileConfig>> by lazy { MutableLiveData<Event<ProfileConfig>>() }
    val profileConfig: MutableLiveData<Event<ProfileConfig>> = profileConfigData

    private val watchingData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val watching: MutableLiveData<Any> = watchingData

    private val sessionStateData: MutableLiveData<Event<SessionState>> by lazy { MutableLiveData<Event<SessionState>>() }
    val sessionState: MutableLiveData<Event<SessionState>> = sessionStateData

    private val recordingData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val recording: MutableLiveData<Any> = recordingData

    private val settingsData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val settings: MutableLiveData<Any> = settingsData

    private val terminalListData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val terminalList: MutableLiveData<Any> = terminalListData

    private val contentData: MutableLiveData<Event<VideoVO>> by lazy { MutableLiveData<Event<VideoVO>>() }
    val content: MutableLiveData<Event<VideoVO>> = contentData

    private val channelByIdData: MutableLiveData<Event<Channel>> by lazy { MutableLiveData<Event<Channel>>() }
    val channelById: MutableLiveData<Event<Channel>> = channelByIdData

    private val deepLinkActionData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val deepLinkAction: MutableLiveData<Any> = deepLinkActionData

    private val slideShowData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val slideShow: MutableLiveData<Any> = slideShowData

    private val appConfigData: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }
    val appConfig: MutableLiveData<Any?> = appConfigData

    fun logout() {
        // Loading is switched on before the logout request and switched off only inside its
        // callback, so it stays on until logout finishes.
        showLoading()
        CoroutineLauncher.launch(
            useCase = logout,
            scope = viewModelScope,
            input = LogoutUseCase.Input(
                ClientInfoProvider,
                RequestContext,
                Analytics
            )
        ) {
            // Launched from the logout callback, so SessionProvider.currentSession() is read after
            // logout has completed.
            UseCaseLauncher.launch(
                useCase = getTCSUseCase,
                scope = viewModelScope,
                input = GetTCSUseCase.Input(SessionProvider.currentSession(), true)
            ) { outcome ->
                if (outcome is Outcome.Success) {
                    // Only a successful outcome is published; on failure, session keeps its
                    // previous value.
                    sessionData.value = Event(outcome.value)
                }
            }
            // Runs right after the TCS request is launched, not when it completes, so setupStatus
            // can fire before session does.
            setupStatusData.value = Event(Unit)
            hideLoading()
        }
    }

    fun requestReload() {
        isLoadPending = true
    }

    fun updateToolbar(newToolbar: ToolbarInfo) {
        // toolbarData is inherited from BaseViewModel.
        toolbarData.value = newToolbar
    }

    fun loadChannelByNumber(number: String) {
        // number.toInt() runs in the caller before anything is launched: "5" becomes 5, while "5a"
        // or "" throws NumberFormatException.
        CoroutineLauncher.launch(
            useCase = getChannelByNumberUseCase,
            scope = viewModelScope,
            input = GetChannelByNumberUseCase.Input(number.toInt())
        ) {
            // A null lookup result becomes a ChannelErrorState; a found item is mapped and emitted
            // through liveChannel.
            if (it != null) {
                _liveChannel.value = LineUpItemMapper.map(it)
            } else {
                errorData.value = ChannelErrorState()
            }
        }
    }

    fun loadChannelById(channelId: String) {
        CoroutineLauncher.launch(
            useCase = getLineUpItemFromChannelIdUseCase,
            scope = viewModelScope,
            input = GetLineUpItemFromChannelIdUseCase.Input(channelId)
        ) {
            // A null result is dropped without any error, unlike loadChannelByNumber.
            if (it != null) {
                channelByIdData.value =
                    Event(LineUpItemMapper.map(it))
            }
        }
    }

    fun playContent(
        id: String,
        channelId: String?
    ) {
        // Analytics.serialId and the DCS model id are read when the call is made and go into the
        // request.
        CoroutineLauncher.launch(
            useCase = getContentInfoToPlayUseCase,
            scope = viewModelScope,
            input = GetContentInfoToPlayUseCase.Input(
                id,
                channelId,
                Analytics.serialId,
                WasABI.getDcsInstance().modelExternalId
            )
        ) {
            // Other Result subtypes emit nothing, so neither content nor errorData changes.
            when (it) {
                is Result.Error -> errorData.value = ChannelErrorState()
                is Result.Success -> contentData.value =
                    Event(n2_2.e(it.data))
                else -> {}
            }
        }
    }

    fun playWatching(
        id: String,
        timeWatched: Long,
        title: String?,
        seasonNumber: Int?,
        episodeNumber: Int?
    ) {
        // Title falls back to id only when it is null, and the flag is true only for a non-empty
        // title: title null gives (id, false), title "" gives ("", false), title "Show" gives
        // ("Show", true). Season and episode go as strings or null.
        CoroutineLauncher.launch(
            useCase = getWatchingToPlayUseCase,
            scope = viewModelScope,
            input = GetWatchingToPlayUseCase.Input(
                timeWatched,
                title ?: id,
                episodeNumber?.toString(),
                seasonNumber?.toString(),
                id,
                Analytics.serialId,
                WasABI.getDcsInstance().modelExternalId,
                !title.isNullOrEmpty()
            )
        ) {
            when (it) {
                is Result.Error -> {
                    errorData.value = ChannelErrorState()
                }
                is Result.Success -> {
                    // A success carrying null data is reported as an error, the same as
                    // Result.Error.
                    if (it.data != null) {
                        contentData.value =
                            Event(n2_2.e(it.data!!))
                    } else {
                        errorData.value = ChannelErrorState()
                    }
                }
                else -> {}
            }
        }
    }

    // Starts loading the session when none is cached yet; the caller gets null meanwhile.
    fun getSessionInfo(): Cancellable? {
        return cachedSession ?: run {
            loadSession()
            null
        }
    }

    fun loadPreview(id: String) {
        showLoading()
        CoroutineLauncher.launch(
            useCase = getPreviewInfo,
            scope = viewModelScope,
            input = GetPreviewInfoUseCase.Input(id)
        ) {
            // A missing template maps to ContentType.UNDEFINED instead of going through
            // ContentTypeMapper.
            _preview.value = PreviewVO(
                it.externalId,
                it.template?.let { template -> ContentTypeMapper.map(template) } ?: ContentType.UNDEFINED
            )
            // Loading is cleared only when this callback runs.
            hideLoading()
        }
    }

    fun loadProfileConfig() {
        // Returns null when nothing is stored under colorConfig.
        val colorValue = Persistence.getString("galifrey", "colorConfig", null)

        // Null or empty colour config yields a ProfileConfig of four empty strings, and the stored
        // parental, profile and household values are not read.
        if(colorValue.isNullOrEmpty()) {
            profileConfigData.value = Event(ProfileConfig("","","",""))
        }else {
            // colorValue is passed as the first argument, so the parental value is read only when
            // a colour config exists; a missing result becomes "".
            val view3Value = Persistence.getEncryptedString(colorValue, "galifrey", "parentalConfig", null)
            profileConfigData.value = Event(ProfileConfig(
                colorValue,
                view3Value ?: "",
                WasABI.getWamConfig().lastProfileId.toString(),
                WasABI.getWamConfig().houseHoldId.toString()
            ))
        }
    }

    private fun loadSession() {
        val collection = viewModelScope
        // First step of the chain: fetch TCS with the stored credentials, and only on success go
        // on to request app configuration.
        UseCaseLauncher.launch(
            useCase = getTCSUseCase,
            scope = collection,
            input = GetTCSUseCase.Input(SessionProvider.tcsCredentials(), true),
        ) {
            when (it) {
                is Outcome.Success -> {
                    val tcs = it.value
                    // Started only after TCS succeeds, and tcs is captured so both outcomes below
                    // can include it.
                    UseCaseLauncher.launch(
                        useCase = getAppConfigurationUseCase,
                        scope = viewModelScope,
                        input = GetAppConfigurationUseCase.Input(true),
                    ) { configurationEvent ->
                        when(configurationEvent) {
                            is Outcome.Success -> {
                                // appConfig is null in both branches; only configuration differs
                                // between success and failure.
                                sessionStateData.value = Event(SessionState(configuration = configurationEvent.value, tcs = tcs, appConfig = null))
                            }
                            is Outcome.Failure -> {
                                sessionStateData.value = Event(SessionState(
                                    tcs = tcs,
                                    configuration = null,
                                    appConfig = null
                                ))
                            }
                        }
                    }
                }
                is Outcome.Failure -> {
                    // A TCS failure emits no SessionState; only appConfig gets null. postValue
                    // hands the value to the main thread rather than setting it directly.
                    appConfigData.postValue(null)
                }
            }
        }
    }

    fun hideLoading() {
        // Public, unlike showLoading, so callers outside this class can clear the flag too.
        loadingData.value = false
    }

    private fun showLoading() {
        loadingData.value = true
    }
}
