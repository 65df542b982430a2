/*
 * Starts playback for live, attachment, video and downloaded content by launching use cases whose
 * answers, handled by callback objects or inline lambdas, fill the player-info LiveData. While
 * content plays, an open-session request is repeated on the main thread: each answer schedules the
 * next one, and stopSession ends the cycle by closing the session and advancing a generation
 * counter. Audio and subtitle lists are ranked by a preferred language taken from the selected
 * profile or the player config, and exactly one entry is normally marked selected. View events are
 * reported by content type, and for two type ordinals an event id is cached per programme/channel
 * pair.
 */
package app.player.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import com.orange.es.orangetv.presentation.view.feature.player.model.PlayerVO
import app.async.UseCase
import app.channels.AppDcsParams
import app.channels.AppState
import app.channels.ChannelListLoader
import app.concurrent.AsyncUseCase
import app.content.ViewSource
import app.login.RegisterEvent
import app.model2.AudioSubtitleInfo
import app.navigation.Event
import app.model2.ContentType
import app.model2.ContentTypeMapper
import app.playback.AdUrlResolver
import app.playback.ContentIdMapper
import app.playback.ContentIdResolver
import app.playback.GetExtendedProgramUseCase
import app.playback.LivePlayerInfoUseCase
import app.playback.LogClientEventUseCase
import app.playback.OpenSessionHandler
import app.playback.PlayerInfoFetcher
import app.playback.RecordingEventUseCase
import app.playback.SessionManagerOpener
import app.playback.UpdateRecordingProgressUseCase
import app.profile3.GetSelectedProfileUseCase
import app.profile3.LoginAndUpdateProfileUseCase
import app.program.ProgramLookup
import app.ui.base.BaseViewModel
import ui.ProfilePropertiesVO
import app.videos.VideoAggregatedUseCase
import app.vo.DialogAction
import app.vo.ErrorVO
import analytics3.AnalyticsTracker
import com.orange.es.wasabi.util.Result
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.sessionManager.model.WAMOpenSessionManagerStatusCode
import download2.GetDownloadByIdAction
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import org.koin.core.component.KoinComponent

/**
 * Constructor dependencies are copied into fields; three of them (programInfoUseCase,
 * registerEventUseCase, selectedProfileUseCase) are public, so any holder of this view model,
 * including the callback objects that receive it, can reach them.
 */
class PlayerViewModel(
    getLivePlayerInfoUseCase: LivePlayerInfoUseCase,
    openSessionManagerUseCase: ContentIdResolver,
    closeSessionManagerUseCase: ContentIdMapper,
    clientEventsUseCase: LogClientEventUseCase,
    clientEventsNpvrUseCase: RecordingEventUseCase,
    markPositionUseCase: UpdateRecordingProgressUseCase,
    getAttachmentPlayerInfo: PlayerInfoFetcher,
    getVideoPlayerInfoUseCase: AdUrlResolver,
    getDownloadByIdUseCase: GetDownloadByIdAction,
    getProgramInfo: ProgramLookup,
    getAggregatedVideoUseCase: VideoAggregatedUseCase,
    getExtendedProgramUseCase: GetExtendedProgramUseCase,
    registerEventUseCase: RegisterEvent,
    events: AnalyticsTracker,
    getSelectedProfileUseCase: GetSelectedProfileUseCase,
    updateProfileUseCase: LoginAndUpdateProfileUseCase

) : BaseViewModel(), KoinComponent {

    // ── Dependencias ──
    private val livePlayerInfoUseCase = getLivePlayerInfoUseCase
    private val openSessionUseCase = openSessionManagerUseCase
    private val closeSessionUseCase = closeSessionManagerUseCase
    private val clientEventsUseCase = clientEventsUseCase
    private val clientEventsNpvrUseCase = clientEventsNpvrUseCase
    private val markPositionUseCase = markPositionUseCase
    private val attachmentPlayerInfoUseCase = getAttachmentPlayerInfo
    private val videoPlayerInfoUseCase = getVideoPlayerInfoUseCase
    private val downloadByIdUseCase = getDownloadByIdUseCase
    val programInfoUseCase = getProgramInfo
    private val aggregatedVideoUseCase = getAggregatedVideoUseCase
    private val extendedProgramUseCase = getExtendedProgramUseCase
    val registerEventUseCase = registerEventUseCase
    private val playerEvents = events
    val selectedProfileUseCase = getSelectedProfileUseCase
    private val updateProfileUseCase = updateProfileUseCase

    // ── LiveData ──
    private val playerInfoSource by lazy { MutableLiveData<PlayerVO>() }
    /**
     * This is the very same LiveData object as playerInfoSource, and reading it here forces that
     * lazy source to be created during construction.
     */
    val playerInfoLive = getPlayerInfo()
    private val playbackStateSource by lazy { MutableLiveData<Any>() }
    /**
     * The mutable source itself is exposed, so observers are able to post values as well as read
     * them.
     */
    val playbackStateLive: MutableLiveData<Any> = playbackStateSource

    init { getToolbarInfoSource().map { it } }

    private val audioTracksLiveRaw by lazy { MutableLiveData<List<AudioSubtitleInfo>>() }
    val audioTracksLive: MutableLiveData<List<AudioSubtitleInfo>> = audioTracksLiveRaw
    private val subtitleTracksLiveRaw by lazy { MutableLiveData<List<AudioSubtitleInfo>>() }
    val subtitleTracksLive: MutableLiveData<List<AudioSubtitleInfo>> = subtitleTracksLiveRaw
    /** Fires when a reloaded stream brought new subtitle tracks. */
    val subtitleTracksSourceLazy by lazy { MutableLiveData<Event<Unit>>() }
    private val playerEventSource by lazy { MutableLiveData<Any>() }
    val playerEventLive: MutableLiveData<Any> = playerEventSource

    // ── Estado interno ──
    private var lastPlayedId = ""
    /**
     * The programme/channel pair behind the last retro event; when the pair changes, lastUrl is
     * cleared so an event id cached for one programme is never sent for another.
     */
    private var lastPlayerKey: Pair<String, String>? = null
    /**
     * The cached event id for lastPlayerKey. Null or empty makes startPlayerInfo run the extended
     * programme lookup; this class itself only ever clears it, so it is filled through its public
     * setter.
     */
    var lastUrl: String? = null
    private var loadJob: Job? = null
    var audioTracksLoaded = false
    var subtitleTracksLoaded = false

    var isPlaybackStarted = false

    /** The end of the content was reported (once per playback). */
    var endReported = false
    var isLiveStreamActive = false
    var isCatchupActive = false
    var channelCode: String? = null
    var selectedSubtitleIndex: Int? = null
    var isCastActive = false

    /**
     * Everything posted here runs on the main thread, so the reopen runnable can set LiveData
     * values directly.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /** Opens the played content's session again (each openSessionTime, while it plays). */
    private val openSessionRunnable = Runnable { getPlayerInfo().value?.let { openSession(it.service, it.id) } }
    /** Advanced by stopSession, so answers to requests sent before it schedule no reopen. */
    private var sessionGeneration = 0

    /** The last session answer: true with the limit's message when the household streams past its limit. */
    val sessionError by lazy { MutableLiveData<Pair<Boolean, String?>>() }
    private val selectedTrackSource by lazy { MutableLiveData<ProfilePropertiesVO>() }
    val selectedTrackLive: MutableLiveData<ProfilePropertiesVO> = selectedTrackSource

    // ── Error recovery ──
    fun getPlaybackEntry(errorKey: String?): ErrorVO? {
        // A null or blank key, a missing preference store or an unknown key all give null.
        if (errorKey.isNullOrBlank()) return null
        return AppState.preferenceStore?.unifiedErrorsMap?.get(errorKey)?.let {
            // The dialog always uses the BACK action; its title, description and buttons come from
            // the stored entry.
            ErrorVO(it.title, it.description, DialogAction.BACK, buttons = it.buttons)
        }
    }

    // ── Sort tracks ──
    fun sortTracksByPreference(
        audioDefault: String,
        burnInPreference: Boolean,
        subtitleAudioList: List<AudioSubtitleInfo>
    ): List<AudioSubtitleInfo> {
        // An empty input yields an empty list, and no language is looked up.
        if (subtitleAudioList.isEmpty()) return emptyList()

        // argumentValue is the index to mark as selected. Each language list is tried in order of
        // preference, not list order: for "qaa" with [spa, eng], qaa is absent and eng is at 1, so
        // the result is 1. For "spa" with [eng, NoSubtitles], burnIn true picks 1 and burnIn false
        // picks 0.
        val argumentValue: Int = when (audioDefault) {
            "spa" -> subtitleAudioList.indexOfFirst { locale -> locale.language == "spa" }
                .takeIf { it >= 0 }
                ?: if (!burnInPreference) 0
                else subtitleAudioList.indexOfFirst { entry -> entry.language == "NoSubtitles" }
                    .takeIf { it >= 0 }
                    ?: -1

            "qas" -> listOf("qas", "spa", "NoSubtitles")
                .mapNotNull { lang -> subtitleAudioList.indexOfFirst { m -> m.language == lang }.takeIf { idx -> idx >= 0 } }
                .firstOrNull() ?: 0

            "qad" -> listOf("qad", "spa")
                .mapNotNull { lang -> subtitleAudioList.indexOfFirst { m -> m.language == lang }.takeIf { idx -> idx >= 0 } }
                .firstOrNull() ?: 0

            "qaa" -> listOf("qaa", "eng", "spa")
                .mapNotNull { lang -> subtitleAudioList.indexOfFirst { m -> m.language == lang }.takeIf { idx -> idx >= 0 } }
                .firstOrNull() ?: 0

            else -> if (burnInPreference)
                // With an unknown language, burn-in prefers the NoSubtitles entry and falls back
                // to 0; without burn-in, the first entry always wins.
                subtitleAudioList.indexOfFirst { locale -> locale.language == "NoSubtitles" }.takeIf { it >= 0 } ?: 0
            else 0
        }

        // The entries are rebuilt with only the selected flag recomputed, so exactly one is
        // selected. The exception is the "spa" path, where burn-in is on and neither spa nor
        // NoSubtitles exists, giving -1 and no selection.
        return subtitleAudioList.mapIndexed { idx, entry ->
            AudioSubtitleInfo(
                codeId = entry.codeId,
                language = entry.language,
                name = entry.name,
                selected = argumentValue == idx
            )
        }
    }

    // ── API calls ──
    fun startPlayback(
        type: ContentType,
        channelId: String?,
        programId: String? = null,
        channelName: String? = null,
        inputQuality: String?,
        date: Long = 0L,
        title: String? = null,
        petitionId: String? = null,
        isLarge: Boolean,
        hasLicense: Boolean = false
    ) {
        // The live player info request is launched here. Its answer is handled by
        // LivePlayerInfoCallback, which receives this view model together with the request values,
        // the DRM source types from preferences and the licence flag.
        AsyncUseCase.launchAsyncResult(
            livePlayerInfoUseCase,
            viewModelScope,
            params = LivePlayerInfoUseCase.PlayerParams(
                channelId = channelId,
                programId = programId,
                shiftingService = channelName,
                dcsParams = AppDcsParams.INSTANCE,
                vortex = ChannelListLoader.instance,
                eventsHandler = playerEvents,
                type = ContentTypeMapper.toTypeString(type),
                advertisingId = inputQuality,
                didomiTCFString = petitionId,
                isTablet = isLarge
            ),
            success = LivePlayerInfoCallback(
                this,
                type,
                channelId,
                programId,
                AppState.preferenceStore?.sourceType2DRM,
                hasLicense,
                channelName,
                inputQuality,
                isLarge
            )
        )
    }

    /** The live screen's request: the stream of a channel, live or start over of a programme. */
    fun loadOrContinuePlayer(
        type: ContentType,
        contentId: String?,
        programId: String? = null,
        serviceName: String? = null,
        deviceType: String?,
        offset: Long?,
        isTablet: Boolean
    ) = startPlayback(type, contentId, programId, serviceName, inputQuality = null, isLarge = isTablet)

    /**
     * The DRM source-type list falls back to empty when no preference store exists; the answer
     * goes to PlayerInfoCallback with the content type and id.
     */
    fun startAttachmentPlayback(contentType: ContentType, id: String?, sourceType: String) {
        AsyncUseCase.launchAsyncResult(
            attachmentPlayerInfoUseCase,
            viewModelScope,
            params = PlayerInfoFetcher.Params(AppDcsParams.INSTANCE, id, sourceType),
            success = PlayerInfoCallback(
                this,
                contentType,
                id,
                AppState.preferenceStore?.sourceType2DRM ?: emptyList()
            )
        )
    }

    /**
     * Each argument is forwarded into the resolver's params under the field shown. The answer goes
     * to PlayerInfoRefreshCallback with the service, id, DRM list and the assetId flag.
     */
    fun loadVideoInfo(
        service: String,
        id: String,
        audioLeft: String? = "",
        subsRight: String? = "",
        assetId: Boolean? = false,
        channelId: String? = "",
        programId: String? = "",
        startover: String? = "",
        adId: String? = "",
        fallbackToken: Int? = 0
    ) {
        AsyncUseCase.launchAsyncResult(
            videoPlayerInfoUseCase,
            viewModelScope,
            params = AdUrlResolver.Params(
                externalVideoId = id,
                dcsParams = AppDcsParams.INSTANCE,
                vortex = ChannelListLoader.instance,
                eventsHandler = playerEvents,
                audioLanguage = audioLeft,
                subtitleLanguage = subsRight,
                hasAdInsertion = AppState.preferenceStore?.adInsertionVodContext,
                externalChannelId = channelId,
                contentProviders = AppState.preferenceStore?.vodContextUrlTemplateProvider,
                selectedVodContentProvider = programId,
                isTablet = isCastActive,
                adContentId = startover,
                externalId = adId,
                videoDuration = fallbackToken
            ),
            success = PlayerInfoRefreshCallback(
                this,
                service,
                id,
                AppState.preferenceStore?.sourceType2DRM ?: emptyList(),
                assetId
            )
        )
    }

    /** A downloaded item plays from the local server, with the licence stored with it. */
    fun getDownload(id: String) {
        // Only a Success carrying non-null data updates the player info; every other answer leaves
        // the previous value untouched.
        AsyncUseCase.launchAsyncResult(
            downloadByIdUseCase,
            viewModelScope,
            params = GetDownloadByIdAction.GetDownloadByIdParams(id),
            success = { result ->
                if (result is Result.Success) result.data?.run {
                    // Inside run, the fields belong to the download, so this.id is the download's
                    // id. The service and content type are fixed to "download", which stopSession
                    // then passes as the session type.
                    playerInfoSource.value = PlayerVO(
                        id = this.id, service = "download", url = manifestUrl, token = token,
                        resumePosition = resumePosition.toLong(), drm = drm, licenseUrl = licenseUrl,
                        contentType = "download", title = title
                    )
                }
            }
        )
    }

    /**
     * This is true only when a preference store exists, activateTSTVAndPR is true and
     * periodicEvent is set and non-zero.
     */
    fun isNpvrAvailable(): Boolean {
        val cw = AppState.preferenceStore?.continueWatching ?: return false
        return cw.activateTSTVAndPR == true && (cw.periodicEvent ?: 0) != 0
    }

    // ── Session ──
    fun openSession(type: String, contentId: String) {
        // The generation is captured before the request, so the answer can tell whether
        // stopSession ran while the request was pending.
        val generation = sessionGeneration
        AsyncUseCase.launchAsyncResult(
            openSessionUseCase, null, null,
            params = when {
                // For catch-up, the content id is split on ';': "C1;P9" gives channel C1 and
                // programme P9. An id without ';' puts the whole id into both fields.
                type == "catchup" -> SessionManagerOpener.Params(
                    type = if (type == "npvr") type.uppercase(Locale.ROOT) else type,
                    contentId = contentId,
                    serialNumber = channelCode?.uppercase(Locale.ROOT),
                    channelExternalId = contentId.split(";").first(),
                    externalProgramId = contentId.split(";").last()
                )
                // Recordings send the type as "NPVR", with the content id repeated as the
                // recording id.
                type == "npvr" -> SessionManagerOpener.Params(
                    type = type.uppercase(Locale.ROOT),
                    contentId = contentId,
                    serialNumber = channelCode?.uppercase(Locale.ROOT),
                    recordingId = contentId
                )
                else -> SessionManagerOpener.Params(
                    type = if (type == "npvr") type.uppercase(Locale.ROOT) else type,
                    contentId = contentId,
                    serialNumber = channelCode?.uppercase(Locale.ROOT)
                )
            },
            success = { response ->
                if (response.requestStatus == WAMOpenSessionManagerStatusCode.STATUS_SESSION_LIMIT) {
                    // The session-limit status publishes true together with the localized limit
                    // message, keyed the same way for both lookup and fallback.
                    sessionError.value = Pair(true, WasABI.getWordingString("errorPlayer.SM_1001", "errorPlayer.SM_1001"))
                } else if (!response.hasError) {
                    // A successful answer clears the error with false and an empty message. Any
                    // other error status leaves the previous value in place.
                    sessionError.value = Pair(false, "")
                }
                // The next open-session request, after every answer (one pending at a time),
                // unless the session was stopped since this request was sent.
                if (generation == sessionGeneration) {
                    // Removing before posting keeps at most one reopen pending, even if two
                    // answers arrive close together.
                    mainHandler.removeCallbacks(openSessionRunnable)
                    mainHandler.postDelayed(openSessionRunnable, WasABI.wamConfig.openSessionTime)
                }
            }
        )
    }

    /**
     * Sessions are closed using the current player info; with none set, nothing is sent, but
     * the pending reopen is still cancelled.
     */
    fun stopSession() {
        // The session to close is taken from the current player info, so this must run before that
        // value is replaced by new content.
        val info = getPlayerInfo().value
        if (info != null) {
            // The type is derived exactly as in openSession, so the close request matches the one
            // that was opened.
            val sessionType = if (info.service == "npvr") info.service.uppercase(Locale.ROOT) else info.service

            val params = when {
                // Catch-up ids are split on ';' into channel and programme, the same way
                // openSession splits them.
                info.service == "catchup" -> OpenSessionHandler.SessionParams(
                    type = sessionType,
                    contentId = info.id,
                    serialNumber = channelCode?.uppercase(Locale.ROOT),
                    channelExternalId = info.id.split(";").first(),
                    externalProgramId = info.id.split(";").last()
                )
                else -> OpenSessionHandler.SessionParams(
                    type = sessionType,
                    contentId = info.id,
                    serialNumber = channelCode?.uppercase(Locale.ROOT)
                )
            }
            // The close request is sent with no success handler, so its answer is ignored.
            AsyncUseCase.launchAsyncResult(closeSessionUseCase, null, null, params, null)
        }
        // Advancing the generation stops answers to open requests that are still in flight from
        // rescheduling, and removing the callback cancels the reopen that is already queued; both
        // steps are needed to end the cycle.
        sessionGeneration++
        mainHandler.removeCallbacks(openSessionRunnable)
    }

    // ── Profile ──
    fun refreshProfile() {
        // The result handler is empty, so any effect comes from the use case itself.
        UseCase.executeDefault(selectedProfileUseCase, viewModelScope, Unit) { }
    }

    // ── Player info & tracks ──
    fun getPlayerInfo(): MutableLiveData<PlayerVO> = playerInfoSource

    fun loadAudioTracks(audioList: List<AudioSubtitleInfo>) {
        // The profile's audio choice wins when it is non-blank; otherwise the config default is
        // used, and an empty string falls to the else branch and selects index 0.
        val defaultLang = selectedTrackLive.value?.audio?.takeIf { it.isNotBlank() }
            ?: AppState.preferenceStore?.playerConfig?.audioDefaultLanguage.orEmpty()
        // Burn-in is off for audio, so a "spa" preference with no spa track selects the first
        // track.
        val sorted = sortTracksByPreference(defaultLang, false, audioList)
        audioTracksLiveRaw.value = sorted
        // The flag is set after publishing, so an observer that checks it from within the update
        // still sees false.
        audioTracksLoaded = true
    }

    fun loadSubtitleTracks(subtitleList: List<AudioSubtitleInfo>) {
        // The language is chosen the same way as for audio, but from the profile's subtitle
        // setting and the config's subtitle default.
        val defaultLang = selectedTrackLive.value?.subtitles?.takeIf { it.isNotBlank() }
            ?: AppState.preferenceStore?.playerConfig?.subtitleDefaultLanguage.orEmpty()
        // Burn-in is on for subtitles, so a missing preferred language falls to the NoSubtitles
        // entry where one exists.
        val sorted = sortTracksByPreference(defaultLang, true, subtitleList)
        subtitleTracksLiveRaw.value = sorted
        // The flag is set after the list is published, in the same order as for audio tracks.
        subtitleTracksLoaded = true
    }

    // ── Timing analytics ──
    fun startPlayerInfo(infoPlayer: InfoToPlayerVO, viewSource: Int) {
        // The series' external id is used when it is non-empty; otherwise the asset id is used, or
        // an empty string if that is null.
        val epgId = infoPlayer.seriesInfo.assetsExternalId.ifEmpty { infoPlayer.assetId.orEmpty() }

        // With no id, only recordings report anything, and the viewSource value is converted from
        // milliseconds to seconds: 90500 becomes 90.
        if (epgId.isEmpty()) {
            if (infoPlayer.type == ContentType.NPVR) {
                AsyncUseCase.launchWithCallback(
                    this.clientEventsNpvrUseCase,
                    this.viewModelScope,
                    RecordingEventUseCase.RecordingEventParams(infoPlayer.id, TimeUnit.MILLISECONDS.toSeconds(viewSource.toLong())),
                    null
                )
            }
            // Every other content type sends no event when no id is available.
            return
        }

        // these two content types resolve their event id through the extended program
        when (infoPlayer.type.ordinal) {
            // For these ordinals, the event id comes from the extended programme rather than from
            // epgId.
            3, 4 -> {
                val currentKey = Pair(infoPlayer.programId, infoPlayer.channelId)
                // A new programme/channel pair drops the cached id before it can be read.
                if (lastPlayerKey != currentKey) { lastPlayerKey = currentKey; lastUrl = null }
                val url = lastUrl
                if (!url.isNullOrEmpty()) {
                    // A cached id is sent straight away as RETRO_EPG, with no lookup.
                    sendClientEvent(url, ViewSource.RETRO_EPG, TimeUnit.MILLISECONDS.toSeconds(viewSource.toLong()))
                } else {
                    val params = GetExtendedProgramUseCase.Params(infoPlayer.programId, infoPlayer.channelId)
                    // Without a cached id, RetroEpgCallback receives this view model and the
                    // viewSource value to finish the report.
                    UseCase.executeDefault(this.extendedProgramUseCase, this.viewModelScope, params, RetroEpgCallback(this, viewSource))
                }
            }
            else -> {
                // All other types report the series or asset id as VOD.
                sendClientEvent(epgId, ViewSource.VOD, TimeUnit.MILLISECONDS.toSeconds(viewSource.toLong()))
            }
        }
    }

    /**
     * The event is sent with no callback. Every caller in this class passes a seconds value
     * converted from milliseconds.
     */
    fun sendClientEvent(epgId: String, sourceType: ViewSource, milliseconds: Long) {
        AsyncUseCase.launchWithCallback(this.clientEventsUseCase, this.viewModelScope,
            LogClientEventUseCase.ClientEventParams(epgId, sourceType, milliseconds), null)
    }
}
