/*
 * Holds the state of the home screen's host. It loads the user's configuration in two chained
 * steps and keeps it, and it feeds many LiveData streams that screens observe. It also runs use
 * cases for logout, previews, deep links, playback, push tokens and third-party apps. Use cases
 * start with execute on viewModelScope and answer through callbacks that post to the private
 * MutableLiveData fields, most values wrapped in Event. loadDcsConfig must succeed before
 * getDcsConfig or currentState return a value, and its first success starts the single collection
 * of the selected profile, whose settings feed syncEpgAlerts.
 */
package app.home

import mapping.toProfileVO
import app.api.ItemMenuVO
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.orange.es.orangetv.presentation.common.model.PreviewVO
import com.orange.es.orangetv.presentation.view.feature.alert.model.EpgAlertVO
import com.orange.es.orangetv.presentation.view.feature.notifications.model.DeepLink
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.YouboraFireEvent
import com.orange.es.wasabi.persistence.Persistence

import wam.model.WamEpgAlert
import analytics3.EventType
import app.ui.base.BaseViewModel
import app.browse.ActiveTicketsUseCase
import app.browse.HomeContentLoader
import app.cache.release.ReleaseCachesUseCase
import app.cast3.CastUserInfo
import app.configuration.AppConfigurationUseCase
import app.api.GlobalConfig
import navigation2.Destination
import app.content.details.GetMovieInfoUseCase
import download2.RefreshDownloadTicketsAction
import app.navigation.Event
import app.household.SubscriptionInfo
import navigation.NavigationLiveProgramVO as LineUpData
import app.navigation.NavigationCommand
import app.result2.Result2
import app.mapping.ContentMapper
import app.vo.ErrorVO
import app.action.ActionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.wasabi.model.WAMChannel
import com.orange.es.wasabi.model.WAMProgram2
import epg.toEpgProgram
import mapper.ChatSource
import app.profile.usecase.ObserveSelectedProfileUseCase
import app.profile3.UpdateProfileSettingsUseCase
import app.usecases.AreProfilesActiveUseCase
import app.usecases.UpdateClientAnalyticsDevicesUseCase
import app.elements.RecordingsLoader
import app.channels.AppState
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.channels.WamUserConfigHolder
import household.subscriptions.GetHouseholdSubscriptionsUseCase
import tcs.usecases.GetTcsForProfileUseCase
import app.team.LoadTeamsUseCase
import app.feature.ClientDataBlockedUseCase
import app.feature.VideoPlayerInfoUseCase
import app.model.ToolbarSettings
import app.model.ToolbarMenuItem
import app.filter.FilterOptions
import app.playback.ChannelDataUseCase
import app.playback.ChannelLineUpItemUseCase
import app.playback.ContentChannelUseCase
import app.playback.DeepLinkResolver
import app.playback.GetVideoForPlayback
import app.playback.IdentityContentIdResolver
import app.playback.LogAnalyticsEventUseCase
import app.playback.LogoutAndClearAction
import app.playback.PreviewInfoUseCase
import app.playback.RegisterPushTokenUseCase
import app.playback.TerminalListLogic
import app.playback.VideoPlaybackUseCase

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

import org.koin.core.component.KoinComponent

/**
 * Its use cases are injected. getRecordingTicketListUseCase has no val, so it is a plain
 * constructor parameter and is not kept as a property. KoinComponent lets the class reach
 * Koin-managed objects.
 */
class HomeViewModel internal constructor(
    private val getPreviewInfo: PreviewInfoUseCase,
    private val getMovieInfo: GetMovieInfoUseCase,
    private val logout: LogoutAndClearAction,
    private val getChannelByNumberUseCase: ChannelDataUseCase,
    private val getTerminalListUseCase: TerminalListLogic,
    private val updateLocalDownloadsUseCase: RefreshDownloadTicketsAction,
    private val registerPushNotificationsTokenUseCase: RegisterPushTokenUseCase,
    private val getDeepLinkActionUseCase: DeepLinkResolver,
    private val getContentInfoToPlayUseCase: GetVideoForPlayback,
    private val getLineUpItemFromChannelIdUseCase: ChannelLineUpItemUseCase,
    private val getSlideShow: HomeContentLoader,
    private val closeSessionManagerUseCase: IdentityContentIdResolver,
    private val getWatchingToPlayUseCase: VideoPlaybackUseCase,
    private val getThirdPartyAppDeepLink: VideoPlayerInfoUseCase,
    private val getTCSUseCase: GetTcsForProfileUseCase,
    getRecordingTicketListUseCase: RecordingsLoader,
    private val getTVODActiveTicketsUseCase: ActiveTicketsUseCase,
    private val releaseCacheUseCase: ReleaseCachesUseCase,
    private val getAppConfigurationUseCase: AppConfigurationUseCase,
    private val getClientDataBlockedNASUseCase: ClientDataBlockedUseCase,
    private val getSelectedProfileFlowUseCase: ObserveSelectedProfileUseCase,
    internal val getProgramInfoUseCase: ContentChannelUseCase,
    private val updateSelectedProfileUseCase: UpdateProfileSettingsUseCase,
    internal val areProfilesActiveUseCase: AreProfilesActiveUseCase,
    private val getUserTeamsUseCase: LoadTeamsUseCase,
    private val getSVASubscribedUseCase: GetHouseholdSubscriptionsUseCase,
    private val mapper: ChatSource,
    internal val sendLogEventAnalyticsUseCase: LogAnalyticsEventUseCase,
    private val updateClientAnalyticsDevicesUseCase: UpdateClientAnalyticsDevicesUseCase,
) : BaseViewModel(), KoinComponent {

    private var pinControlAction: Destination? = null
    private var dcsConfig: GlobalConfig? = null
    // Follows servicesDownload of the last loaded configuration; resetState leaves it as it was.
    private var hasLoaded: Boolean = false
    private var isNasEnabled: Boolean? = null
    // Set on the first successful configuration load so the selected profile's flow is collected
    // only once for this view model; nothing shown sets it back to false.
    private var isSessionActive: Boolean = false
    internal var lastScreen: String? = null
    private var isFirstLoad: Boolean = false

    private val _previewLiveData by lazy { MutableLiveData<Any>() }
    // map runs when a value reaches an observer and casts it to PreviewVO, so only PreviewVO
    // values may be posted to _previewLiveData; any other type throws ClassCastException once
    // observed.
    val previewLiveData: LiveData<Event<PreviewVO>> = _previewLiveData.map { Event(it as PreviewVO) }
    private val _toolbarInfoLiveData by lazy { MutableLiveData<Any>() }
    val toolbarInfoLiveData = _toolbarInfoLiveData
    private val _lineUpLiveData by lazy { MutableLiveData<Any>() }
    // Same rule as the preview stream: only LineUpData values may be posted to _lineUpLiveData, or
    // the cast throws when observed.
    val lineUpLiveData: LiveData<Event<LineUpData>> = _lineUpLiveData.map { Event(it as LineUpData) }
    private val _loadingLiveData by lazy { MutableLiveData<Boolean>() }
    val loadingLiveData = _loadingLiveData
    private val _showRestartSessionLiveData by lazy { MutableLiveData<Any>() }
    val showRestartSessionLiveData = _showRestartSessionLiveData
    private val _showProfilesLiveData by lazy { MutableLiveData<Any>() }
    val showProfilesLiveData = _showProfilesLiveData
    // Set by loadColorConfig, with four empty strings when no colour configuration is stored.
    private val _userConfig by lazy { MutableLiveData<Event<CastUserInfo>>() }
    val userConfig = _userConfig
    private val _showParentalControlLiveData by lazy { MutableLiveData<Any>() }
    val showParentalControlLiveData = _showParentalControlLiveData
    private val _waitContentInfoToPlayLiveData by lazy { MutableLiveData<Any>() }
    val waitContentInfoToPlayLiveData = _waitContentInfoToPlayLiveData
    private val _contentInfoToPlayLiveData by lazy { MutableLiveData<Any>() }
    val contentInfoToPlayLiveData = _contentInfoToPlayLiveData
    // Posted from the profile collection started in loadDcsConfig, null when the flow emits no
    // profile; syncEpgAlerts reads its settings.
    private val _activeProfilesSelectedProfile by lazy { MutableLiveData<ProfileVO>() }
    val _activeProfilesSelectedProfileState = _activeProfilesSelectedProfile
    private val _deepLinkNavigationLiveData by lazy { MutableLiveData<Any>() }
    val deepLinkNavigationLiveData = _deepLinkNavigationLiveData
    private val _pinControlIsCreationFlow by lazy { MutableLiveData<Any>() }
    val pinControlIsCreationFlow = _pinControlIsCreationFlow
    private val _ticketsLiveData by lazy { MutableLiveData<Any>() }
    val ticketsLiveData = _ticketsLiveData
    private val _recordTicketListLiveData by lazy { MutableLiveData<Any>() }
    val recordTicketListLiveData = _recordTicketListLiveData
    private val _liveTvVpsOfferLiveData by lazy { MutableLiveData<Any>() }
    val liveTvVpsOfferLiveData = _liveTvVpsOfferLiveData
    private val _tcsFlagLiveData by lazy { MutableLiveData<Any>() }
    val tcsFlagLiveData = _tcsFlagLiveData
    private val _userTeamsLiveData by lazy { MutableLiveData<Any>() }
    val userTeamsLiveData = _userTeamsLiveData
    private val _tvodTicketsLiveData by lazy { MutableLiveData<Any>() }
    val tvodTicketsLiveData = _tvodTicketsLiveData
    private val _navigationLiveData by lazy { MutableLiveData<Any>() }
    val navigationLiveData = _navigationLiveData
    private val _downloadLiveData by lazy { MutableLiveData<Any>() }
    // Receives the merged configuration from loadDcsConfig, or null when either step fails.
    val globalConfig = _downloadLiveData
    private val _wamAlertList by lazy { MutableLiveData<Any>() }
    val wamAlertList = _wamAlertList
    private val _onActivityResult by lazy { MutableLiveData<Any>() }
    val onActivityResult = _onActivityResult
    val pushNotificationTokenLiveData = MutableLiveData<String>()

    init {
        MutableLiveData<Any>()
    }

    private val _isCorrectPinLiveData by lazy { MutableLiveData<Any>() }
    val isCorrectPinLiveData = _isCorrectPinLiveData
    private val _subscribedSeasonPass = MutableLiveData<List<SubscriptionInfo>>()
    /** The programme of the nearest EPG alert, with its channel. */
    val currentProgram = lazy { MutableLiveData<EpgProgramVO?>() }
    /** The analytics values of the last deep link opened. */
    val svaHolder = MutableLiveData<Map<String, String>>()
    val subscribedSeasonPass: MutableLiveData<List<SubscriptionInfo>> = _subscribedSeasonPass

    /** The toolbar's top-left menu (the server's topLeftMenu), posted by postAwaitedList. */
    val navHolder = MutableLiveData<List<ToolbarMenuItem>>()

    /** The loaded configuration, as loadFilteredList reads it. */
    val config: GlobalConfig? get() = dcsConfig

    /** The bottom navigation's entries (the server's main menu), the profile entry with the profile's picture. */
    val sessionHolder = MutableLiveData<List<ItemMenuVO>>()

    /** Posts the main menu's entries to sessionHolder once the profile's picture (imageSize pixels) is loaded. */
    fun loadMenu(profile: ProfileVO?, items: List<ItemMenuVO>, imageSize: Int) {
        // Runs updateProfileImages on the IO dispatcher with the profile, this view model, the
        // items and the size; the job is cancelled with viewModelScope when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) { updateProfileImages(profile, this@HomeViewModel, items, imageSize) }
    }

    fun setToolbarInfo(newToolbar: ToolbarSettings) {
        toolbarInfoSource.value = newToolbar
    }

    /* carga la configuración de color */
    fun loadColorConfig() {
        // A null or empty stored value takes the all-empty fallback at the end.
        val colorConfig = Persistence.getString("galifrey", "colorConfig", null)
        if (!colorConfig.isNullOrEmpty()) {
            // Both assignments use value, so loadColorConfig must run on the main thread. The
            // parental value comes from getEncryptedString, which gets the colour configuration as
            // its first argument, and is empty when absent; both ids are turned into text with
            // toString.
            _userConfig.value = Event(
                CastUserInfo(
                    colorConfig,
                    Persistence.getEncryptedString(colorConfig,
                        "galifrey", "parentalConfig", null
                    ).orEmpty(),
                    WasABI.wamConfig.lastProfileId.toString(),
                    WasABI.wamConfig.houseHoldId.toString()
                )
            )
            // Returning here keeps the fallback below from overwriting the value just set.
            return
        }
        // Without a stored configuration observers still get an Event, with every field empty.
        _userConfig.value = Event(CastUserInfo("", "", "", ""))
    }


    /* solicita la configuración DCS */
    fun loadDcsConfig() {
        val params = GetTcsForProfileUseCase.Params(WamUserConfigHolder.createUserDetails(), true)
        // Step one asks for the TCS data. Only on its success does step two load the app
        // configuration, and ContentMapper merges the two results.
        getTCSUseCase.execute(viewModelScope, params, onResult = { result ->
            if (result is Result2.Success) {
                val profile = result.value
                getAppConfigurationUseCase.execute(viewModelScope, AppConfigurationUseCase.ConfigParams(true)) { configurationResult ->
                    if (configurationResult is Result2.Success) {
                        // The merged configuration is kept in three places: dcsConfig for
                        // getDcsConfig and currentState, AppState.preferenceStore for shared
                        // access, and _downloadLiveData for observers.
                        val globalConfig = ContentMapper.toContent(profile, configurationResult.value)
                        dcsConfig = globalConfig
                        AppState.preferenceStore = globalConfig
                        hasLoaded = globalConfig.servicesDownload
                        // postValue is used, which may be called from any thread.
                        _downloadLiveData.postValue(dcsConfig)
                        // the selected profile is only observed once
                        if (!isSessionActive) {
                            // The flag is set before the collection starts, so a later reload
                            // skips this block even while the first collection is still waiting.
                            isSessionActive = true
                            viewModelScope.launch(Dispatchers.IO) {
                                (getSelectedProfileFlowUseCase.run(Unit) as? Result2.Success)?.value?.distinctUntilChanged()?.collect {
                                    // A null profile posts null to observers.
                                    _activeProfilesSelectedProfile.postValue(it?.let(::toProfileVO))
                                    loadEpgAlerts(it, this@HomeViewModel)
                                }
                            }
                        }
                    } else {
                        // A failed configuration step posts null; dcsConfig keeps whatever it held
                        // before.
                        _downloadLiveData.postValue(null)
                    }
                }
            } else {
                _downloadLiveData.postValue(null)
            }
        })
    }

    /* si aún no hay configuración la solicita y devuelve null */
    fun getDcsConfig(): GlobalConfig? {
        val config = this.dcsConfig
        // With no cached configuration, loadDcsConfig starts and null returns at once, so callers
        // must observe globalConfig for the value. Each call made while it is still null starts
        // another load.
        if (config == null) {
            loadDcsConfig()
            return null
        }
        return config
    }

    /** The nearest alert's programme and channel: shown as the current programme. */
    fun setEpgAlertProgramInfo(pair: Pair<*, *>?) {
        // Both pair members are cast with as. A null pair or a null first member gives a null
        // programme, and a member of another type throws ClassCastException.
        val program = (pair?.first as WAMProgram2?)?.toEpgProgram(pair?.second as WAMChannel?, 0, false)
        // currentProgram is a Lazy, so value creates the LiveData on first use; posting null
        // clears the current programme.
        currentProgram.value.postValue(program)
    }

    /** Without a selected profile, whether profiles are active decides if profile choice is shown. */
    fun setAreProfilesActiveResult(result: Result2<Boolean>) {
        // A failure leaves _showProfilesLiveData unchanged, so no profile choice is triggered.
        // value requires the main thread.
        if (result is Result2.Success) _showProfilesLiveData.value = Event(result.value)
    }

    /** The filters chosen for the search screen; it starts each visit from a fresh FilterOptions. */
    var filterOptions = FilterOptions()
        // Only applyFilter and resetSelection can replace it.
        private set

    fun applyFilter(options: FilterOptions) {
        filterOptions = options
    }

    /** The search screen shows its own loading animation, so the shared loader is hidden. */
    fun onSearchResumed() = hideLoading()

    /**
     * Called by a screen once it has started loading its content; the shared state needs nothing then.
     */
    fun onScreenInitialized() {}

    /** The shared state a content screen works on: the loaded configuration. */
    fun currentState(): GlobalConfig? = dcsConfig

    /** Drops the shared state; the next getDcsConfig asks for it again. */
    fun resetState() {
        // Only the cached configuration is dropped. AppState.preferenceStore, hasLoaded and
        // isSessionActive keep their values, so a reload does not start another profile
        // collection.
        dcsConfig = null
    }

    /** A screen opening from the menu starts with no filter selected. */
    fun resetSelection() {
        filterOptions = FilterOptions()
    }

    /** The menu stays as the host shows it; the shared state holds no menu of its own. */
    fun showHideMenu() {}

    fun showLoading() {
        // Setting value requires the main thread; showLoading and hideLoading write the same
        // LiveData, so the last call wins.
        _loadingLiveData.value = true
    }

    fun hideLoading() {
        _loadingLiveData.value = false
    }

    /* cierra sesión */
    fun logoutUser() {
        // The loader is shown before the request and hidden in its callback, whatever the result.
        showLoading()
        val params = LogoutAndClearAction.Params(AppDcsParams.INSTANCE, ChannelListLoader.instance)
        // The callback ignores the result, so a failed logout still hides the loader and posts the
        // navigation command.
        logout.execute(viewModelScope, params = params, onResult = { _: Any? ->
            // Once logged out the user is sent back to the login screen.
            hideLoading()
            _navigationLiveData.value = Event(NavigationCommand.ConfirmAction())
        })
    }

    /* carga la información de la película del VPS */
    fun loadPreview(
        vpsScreen: NavigationCommand.OpenVps,
        shouldTrackAnalytics: Boolean,
    ) {

        // The screen start is marked with the entry point as it is, possibly null, while the
        // request gets an empty string in that case.
        WasABI.eventsHandler.markScreenStart(vpsScreen.entryPoint)
        showLoading()

        val params = GetMovieInfoUseCase.LivePlayerParams(
            sttValue = vpsScreen.entryPoint.orEmpty(),
            modelExternalId = WasABI.dcsInstance.modelExternalId
        )

        // The result goes to TripleResultHandler, built with the screen, this view model and the
        // analytics flag.
        getMovieInfo.execute(
            viewModelScope,
            params,
            onResult = TripleResultHandler(vpsScreen, this, shouldTrackAnalytics)
        )
    }

    /* abre diferentes deeplinks */
    fun openDeepLink(deepLink: DeepLink) {
        // Each DeepLink field maps to one request parameter, for example loginQr to jwtValue and
        // browserUrl to brw. A new DeepLinkHandler is made for each result.
        getDeepLinkActionUseCase.execute(
            viewModelScope,
            params = DeepLinkResolver.Params(
                id = deepLink.vpsId,
                episodeNumber = deepLink.episodeNumber,
                seasonNumber = deepLink.seasonNumber,
                programId = deepLink.programUrl,
                channelId = deepLink.channelUrl,
                jwtValue = deepLink.loginQr,
                brw = deepLink.browserUrl,
                stt = deepLink.sttValue
            ),
            onResult = { result -> DeepLinkHandler(0, this, deepLink).invoke(result) }
        )
    }

    /** Registers the push token the messaging service gave (MainActivity's FcmTokenListener). */
    fun registerPushToken(token: String?, packageId: String) {
        // The token is passed on even when null. The call has no callback, so its result is not
        // observed here.
        registerPushNotificationsTokenUseCase.execute(viewModelScope, RegisterPushTokenUseCase.Params(token, packageId))
    }

    /* obtiene un contenido para hacer loading en su player */
    fun loadContentInfo(id: String, sttValue: String?) {
        // The request carries the content id, the optional stt value, the device serial id and the
        // model's external id.
        val params = GetVideoForPlayback.PlaybackRequest(
            id,
            sttValue,
            AppDcsParams.INSTANCE.serialId,
            WasABI.dcsInstance.modelExternalId
        )
        // Only a Success posts, wrapped in Event. A failure posts nothing, so observers get no
        // signal from this method.
        getContentInfoToPlayUseCase.execute(
            viewModelScope,
            params = params,
            onResult = { result: Any? ->
                (result as? Result2.Success<*>)?.let { _contentInfoToPlayLiveData.value = Event(it.value) }
            }
        )
    }


    // Removes past alerts from the selected profile's stored list and shows the nearest future
    // one. The JSON sits under the settings.epgAlerts key and is null without a selected profile
    // or that key.
    fun syncEpgAlerts() {
        // Obtener perfil activo y sus alertas
        val rawAlerts = _activeProfilesSelectedProfile.value?.settings?.get("settings.epgAlerts")

        // Filtrar solo futuras
        val futureAlerts = filterFutureEpgAlerts(rawAlerts)

        // An update is needed only when the stored list differs from its future part. Example:
        // stored alerts start at 900 and 1500 with now at 1000, so the future list holds one and
        // the decoded two differ, which means update. If every alert is in the future, or the JSON
        // fails to decode so both sides are empty, nothing changes. A null value gives an empty
        // future list, so the fallback is false too.
        val shouldUpdate = rawAlerts?.let {
            runCatching {
                alertsJson.decodeFromString(ListSerializer(WamEpgAlert.serializer()), it)
            }.getOrDefault(futureAlerts) != futureAlerts
        } ?: futureAlerts.isNotEmpty()

        // Returning here skips both the lookup and the save.
        if (!shouldUpdate) return

        // Tomar la alerta más próxima
        futureAlerts.sortedBy { it.startDate }.firstOrNull()?.let { alert ->
            EpgAlertVO(alert.channelId, alert.programId, alert.startDate)
        }?.let { epgAlert ->
            // Cargar info del contenido del primer programa
            val params = ContentChannelUseCase.Params(epgAlert.programId, epgAlert.channelId)
            // The nearest alert is the first after sorting by startDate, and its programme and
            // channel ids drive the lookup. When every stored alert is past, the list is empty:
            // the lookup is skipped but the save below still runs.
            getProgramInfoUseCase.execute(
                viewModelScope,
                params = params,
                onResult = { pair: Any? ->
                    // The first program of the pair is shown as the current program, with its
                    // channel; without a program the current program is cleared.
                    val program = ((pair as Pair<*, *>?)?.first as WAMProgram2?)?.let {
                        it.toEpgProgram(pair?.second as WAMChannel?, 0, false)
                    }
                    (currentProgram.value as MutableLiveData<EpgProgramVO?>).postValue(program)
                }
            )
        }

        // Guardar alertas sincronizadas
        saveEpgAlerts(futureAlerts)
    }

    /* guarda las alertas en el perfil seleccionado */
    fun saveEpgAlerts(alerts: List<WamEpgAlert>) {
        // Written with the same settings the alerts are read with.
        val serialized = alertsJson.encodeToString(ListSerializer(WamEpgAlert.serializer()), alerts)
        // The list is written through the selected-profile update with the shared DCS parameters.
        // An empty list is stored as an empty JSON array, which clears the alerts.
        val params = UpdateProfileSettingsUseCase.Params(AppDcsParams.INSTANCE, epgAlerts = serialized)
        // The empty callback drops the result, so a failed save is not reported.
        updateSelectedProfileUseCase.execute(viewModelScope, params, onResult = { _: Any? -> })
    }

    /* obtiene el deeplink de una app de terceros */
    fun openThirdPartyApp(
        action: Destination.QueryDestination,
        contentId: String?,
        channelId: String?,
        isLive: Boolean?,
    ) {
        // action.id names the third-party request; the content id, channel id and live flag may
        // each be null.
        val params = VideoPlayerInfoUseCase.Params(action.id, contentId, AppDcsParams.INSTANCE, channelId, isLive)
        getThirdPartyAppDeepLink.execute(
            viewModelScope,
            params,
            onResult = { result ->
                if (result is Result2.Success) {
                    // Only app links map to a destination; every other type ends in the same
                    // error state as a failure.
                    val deepLink = result.value.deepLink
                    // Example: a deep link with action EXTERNAL_APP and id X becomes
                    // QueryDestination(X); any other action falls to null.
                    val destination = when (deepLink.action) {
                        ActionType.EXTERNAL_APP -> Destination.QueryDestination(deepLink.id)
                        else -> null
                    }
                    if (destination != null) {
                        // The destination goes out wrapped in Event through _tvodTicketsLiveData,
                        // exposed as tvodTicketsLiveData.
                        _tvodTicketsLiveData.value = Event(destination)
                    } else {
                        contentSource.value = ErrorVO()
                    }
                } else {
                    contentSource.value = ErrorVO()
                }
            }
        )
    }

    companion object {
        /** The stored alerts' JSON, read and written alike; unknown keys are ignored. */
        private val alertsJson = Json { ignoreUnknownKeys = true }

        /* devuelve solo las alertas futuras */
        fun filterFutureEpgAlerts(rawJson: String?): List<WamEpgAlert> {
            // now is read once, so every alert is compared with the same instant.
            val now = System.currentTimeMillis()
            // Null, empty or whitespace-only input gives an empty list without decoding.
            return if (rawJson.isNullOrBlank()) {
                emptyList()
            } else {
                // Any Exception from decoding is caught and read as no alerts, so a corrupt stored
                // value counts as empty.
                val alerts = try {
                    alertsJson.decodeFromString(ListSerializer(WamEpgAlert.serializer()), rawJson)
                } catch (e: Exception) {
                    emptyList()
                }
                // Only alerts starting strictly after now remain. With now at 1000, start dates
                // 900, 1000 and 1500 leave only the 1500 one, and input order is kept.
                alerts.filter { it.startDate.toLong() > now }
            }
        }

        /* evento de click */
        fun trackClickEvent(
            action: String,
            name: String,
        ) {
            // The current page is always NOTICE; the action and the name come from the caller.
            val customDimensions = mutableMapOf(
                YouboraFireEvent.ACTION.value to action,
                YouboraFireEvent.NAME.value to name,
                YouboraFireEvent.CURRENT_PAGE.value to "NOTICE"
            )

            // The event goes to the shared events handler as a CLICK with these three dimensions.
            AppDcsParams.INSTANCE.eventsHandler.trackEvent(
                event = EventType.CLICK,
                dimensions = customDimensions
            )
        }
    }
}
