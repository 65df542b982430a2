/*
 * Holds the player screen's state and drives its server calls. Content metadata comes from one of
 * three player-info use cases, and each result is published on playerInfo or turned into an event
 * or error. Audio and subtitle track lists get a default selection from saved preferences before
 * they are published. openSession and closeSession wrap the session manager: each open response
 * publishes sessionStatus and schedules a delayed close on the main thread, which closes only if
 * the last open succeeded. closeSession rebuilds its request from the current playerInfo value, so
 * that value must be set before a session can be closed.
 */
package com.orange.es.orangetv.presentation.view.feature.player.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations.map
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.cast.j2_2
import com.google.android.gms.internal.cast.l2_2
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.orangetv.presentation.view.feature.player.model.PlayerVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMPlayerInfoStatusCode
import com.orange.es.wasabi.persistence.Persistence
import com.orange.es.wasabi.sessionManager.model.WAMOpenSessionManagerStatusCode
import ea.Analytics
import ea.ClientInfoProvider
import ha.Event
import i9.GetAggregatedVideoUseCase
import ja.ChannelErrorState
import ja.DialogAction
import of.launch
import q9.GetProgramInfoUseCase
import qd.PlayerType
import qd.SubtitleAudioTrack
import rd.PlayerInfoCallback
import rf.CloseSessionManagerUseCase
import rf.ClientEventsUseCase
import rf.GetAttachmentPlayerInfoUseCase
import rf.GetLivePlayerInfoUseCase
import rf.GetVideoPlayerInfoUseCase
import rf.MarkPositionUseCase
import rf.OpenSessionManagerUseCase
import sf.GetDownloadByIdUseCase
import xa.ToolbarInfo
import z9.EventsHandler

class BasePlayerViewModel(
        private val getLivePlayerInfoUseCase: GetLivePlayerInfoUseCase,
        private val openSessionManagerUseCase: OpenSessionManagerUseCase,
        private val closeSessionManagerUseCase: CloseSessionManagerUseCase,
        private val clientEventsUseCase: ClientEventsUseCase,
        private val markPositionUseCase: MarkPositionUseCase,
        private val getAttachmentPlayerInfo: GetAttachmentPlayerInfoUseCase,
        private val getVideoPlayerInfoUseCase: GetVideoPlayerInfoUseCase,
        private val getDownloadByIdUseCase: GetDownloadByIdUseCase,
        private val getProgramInfo: GetProgramInfoUseCase,
        private val getAggregatedVideoUseCase: GetAggregatedVideoUseCase,
        private val events: EventsHandler
) : BaseViewModel() {
    /**
     * Set to true only by updateAudioTracks; updateSubtitleTracks does the same for
     * subtitlesLoaded, and neither flag is reset here.
     */
    var audioLoaded = false
    var subtitlesLoaded = false
    var isCatchup = false
    var isNpvr = false
    /**
     * Upper-cased and sent as the program id by both openSession and closeSession.
     */
    var programId: String? = null

    private val playerInfoLazy: Lazy<MutableLiveData<PlayerVO>> =
            lazy {
                MutableLiveData<PlayerVO>()
            }

    /**
     * This calls into playerInfoLazy during construction, so playerInfoLazy must stay declared
     * above this line or it is still null here.
     */
    val playerInfo: MutableLiveData<PlayerVO> = getPlayerInfoLiveData()

    private val sessionStatusLazy: Lazy<MutableLiveData<Pair<Boolean, String>>> = lazy {
        MutableLiveData<Pair<Boolean, String>>()
    }
    /**
     * Reads the lazy at once, so this is the same instance that openSession writes through
     * sessionStatusLazy.
     */
    val sessionStatus: MutableLiveData<Pair<Boolean, String>> = sessionStatusLazy.value

    /**
     * Wraps each value of the inherited toolbar LiveData in a new Event.
     */
    val toolbarEvents: LiveData<Event<ToolbarInfo>> = map(toolbar) { Event(it) }

    private val audioListLazy: Lazy<MutableLiveData<List<SubtitleAudioTrack>>> = lazy {
        MutableLiveData<List<SubtitleAudioTrack>>()
    }
    val audioList: MutableLiveData<List<SubtitleAudioTrack>> = audioListLazy.value

    private val subtitleListLazy = lazy { MutableLiveData<List<SubtitleAudioTrack>>() }
    val subtitleList: MutableLiveData<List<SubtitleAudioTrack>> = subtitleListLazy.value

    private val expandLazy = lazy { MutableLiveData<Event<Unit>>() }
    val expandEvents: MutableLiveData<Event<Unit>> = expandLazy.value

    private var currentChannelId: String = ""

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper after openSession's delay and closes only when the last published
     * status reports no error.
     */
    private val closeSessionRunnable = Runnable {
        if (sessionStatus.value?.first == false) {
            closeSession()
        }
    }

    fun getPlayerInfoLiveData(): MutableLiveData<PlayerVO> = playerInfoLazy.value

    // Marks the track for the given language as selected, falling back to related languages when it is missing.
    fun selectDefaultTrack(language: String?, isSubtitle: Boolean, subtitleAudioList: List<SubtitleAudioTrack>) {
        var audioDefault = subtitleAudioList.firstOrNull { it.audioLanguage == language }
        if (null == audioDefault) {
            when (language) {
                "qas" -> {
                    audioDefault = subtitleAudioList.firstOrNull { it.audioLanguage == "qas" }
                    if (null == audioDefault) {
                        audioDefault = subtitleAudioList.firstOrNull { it.audioLanguage == "spa"}
                        if (null == audioDefault) {
                            audioDefault = subtitleAudioList.firstOrNull { it.audioLanguage == "NoSubtitles" }
                        }
                    }
                }
                "qad" -> {
                    audioDefault = subtitleAudioList.firstOrNull { it.audioLanguage == "qad" }
                    if (null == audioDefault) {
                        audioDefault = subtitleAudioList.firstOrNull { it.audioLanguage == "spa" }
                        if (null == audioDefault) {
                            audioDefault = subtitleAudioList.firstOrNull()
                        }
                    }
                }
                "qaa" -> {
                    audioDefault = subtitleAudioList.firstOrNull { it.audioLanguage == "qaa" }
                    if (null == audioDefault) {
                        audioDefault = subtitleAudioList.firstOrNull { it.audioLanguage == "eng" }
                        if (null == audioDefault) {
                            audioDefault = subtitleAudioList.firstOrNull { it.audioLanguage == "spa" }
                            if (null == audioDefault) {
                                audioDefault = subtitleAudioList.firstOrNull()
                            }
                        }
                    }
                }
                "spa" -> {
                    audioDefault = subtitleAudioList.firstOrNull { it.audioLanguage == "spa" }
                    if (null == audioDefault) {
                        audioDefault = if (isSubtitle) {
                            subtitleAudioList.firstOrNull { it.audioLanguage == "NoSubtitles" }
                        } else {
                            subtitleAudioList.firstOrNull()
                        }
                    }
                }
                else -> {
                    audioDefault = if (isSubtitle) {
                        subtitleAudioList.firstOrNull { it.audioLanguage == "NoSubtitles" }
                    } else {
                        subtitleAudioList.firstOrNull()
                    }
                }
            }
        }
        // This mutates the track in the caller's list, which the update methods then publish.
        audioDefault?.selected = true
    }

    /**
     * plId is passed to the use case as given, and a null plId becomes "" in the published model.
     */
    fun loadAttachment(type: PlayerType, plId: String?, attachmentName: String) {

        getAttachmentPlayerInfo.launch(
                viewModelScope,
                action = GetAttachmentPlayerInfoUseCase.Action(
                        Analytics.token,
                        plId,
                        attachmentName
                )
        ) { response ->
            when (response.requestStatus) {

                WAMPlayerInfoStatusCode.STATUS_SUCCESS -> {
                    // The model is published only on success. The player type goes through j2_2.a
                    // and the last argument is false.
                    getPlayerInfoLiveData().value = l2_2.m(response.model, j2_2.a(type), plId
                            ?: "", false)
                }
                // An invalid terminal fires the inherited eventData, and every other status shows
                // an error whose dialog action goes back.
                WAMPlayerInfoStatusCode.INVALID_TERMINAL -> {
                    eventData.value = Event(Unit)
                }
                else -> {
                    errorData.value = ChannelErrorState(action = DialogAction.BACK)
                }
            }
        }
    }


    /**
     * channelId and programId default to "" rather than null, and they are forwarded to the use
     * case together with the events handler.
     */
    fun loadPlayerInfo(service: String, id: String, channelId: String? = "", programId: String? = "", isExpand: Boolean? = false) {
        getVideoPlayerInfoUseCase.launch(
                viewModelScope,
                action = GetVideoPlayerInfoUseCase.Action(
                        id,
                        Analytics.token,
                        ClientInfoProvider.key,
                        events,channelId,
                        programId
                )
        ) { response ->
            when (response.requestStatus) {

                WAMPlayerInfoStatusCode.STATUS_SUCCESS -> {
                    getPlayerInfoLiveData().value = l2_2.m(response.model, service, id, false)
                    if (isExpand == true) {
                        // Fired after playerInfo is set, so observers of expandEvents already see
                        // the new model.
                        expandLazy.value.value = Event(Unit)
                    }
                }
                WAMPlayerInfoStatusCode.INVALID_TERMINAL -> {
                    eventData.value = Event(Unit)
                }
                else -> {
                    errorData.value = ChannelErrorState(action = DialogAction.BACK)
                }
            }
        }
    }

    /**
     * No status handling happens here. The result goes to a PlayerInfoCallback, which receives
     * this ViewModel and all request parameters, including isZapping and time.
     */
    fun startPlayer(type: PlayerType, aesToken: String?, channelId: String? = null, programId: String? = null, eventsFunction: String?, partnerName: String? = null, time: Long? = null, isZapping: Boolean = false) {
        getLivePlayerInfoUseCase.launch(
                viewModelScope,
                action = GetLivePlayerInfoUseCase.Action(
                        aesToken, channelId, programId,
                        Analytics.token,
                        ClientInfoProvider.key,
                        events,
                        j2_2.a(type), eventsFunction
                ),
                callback = PlayerInfoCallback(
                        this,
                        type,
                        aesToken,
                        channelId,
                        isZapping,
                        time,
                        partnerName,
                        programId,
                        eventsFunction
                )
        )
    }

    /**
     * The saved "subtitlesSelected" preference is read, with the configured default subtitle
     * language as the fallback argument.
     */
    fun updateSubtitleTracks(subtitleList: List<SubtitleAudioTrack>) {
        selectDefaultTrack(Persistence.getString(
                "galifrey",
                "subtitlesSelected",
                WasABI.wamConfig.playerConfig.subtitleDefaultLanguage
        ), true, subtitleList)
        // Publishing happens after selection, so observers receive the list with the default
        // already marked.
        subtitleListLazy.value.value = subtitleList
        subtitlesLoaded = true
    }

    /**
     * This works the same way as updateSubtitleTracks, but uses the "languagesSelected" key and
     * the audio default, and the fallback is the first track instead of NoSubtitles.
     */
    fun updateAudioTracks(audioList: List<SubtitleAudioTrack>) {
        selectDefaultTrack(
                Persistence.getString(
                        "galifrey",
                        "languagesSelected",
                        WasABI.wamConfig.playerConfig.audioDefaultLanguage
                ), false, audioList
        )
        audioListLazy.value.value = audioList
        audioLoaded = true
    }

    fun openSession(contentType: String, seoToken: String) {
        // Only "npvr" is upper-cased to "NPVR"; other content types are sent unchanged.
        val contentTypeOpenSession = if (contentType == "npvr") {
            contentType.toUpperCase()
        } else contentType
        val programIdOpenSession = programId?.toUpperCase()

        // For catchup, the token is split on ";". For example, "abc;123" gives "abc" and "123",
        // and a token without ";" gives the whole token for both.
        val actionSession = if (contentType == "catchup") {
            OpenSessionManagerUseCase.Action(
                    contentTypeOpenSession,
                    seoToken,
                    programIdOpenSession,
                    seoToken.split(";").first(),
                    seoToken.split(";").last())
        } else if (contentType == "npvr") {
            // For npvr, the whole seoToken is also passed as recordId.
            OpenSessionManagerUseCase.Action(
                    contentTypeOpenSession,
                    seoToken,
                    programIdOpenSession,
                    recordId = seoToken
            )
        } else {
            OpenSessionManagerUseCase.Action(
                    contentTypeOpenSession,
                    seoToken,
                    programIdOpenSession
            )
        }
        openSessionManagerUseCase.launch(
                action = actionSession
        ) { response ->
            if (response.hasError) {
                // Only a session limit publishes a status, carrying the SM_1001 wording.
                // Unauthorized and unauthenticated responses fire eventData, and any other error
                // publishes nothing.
                when {
                    response.requestStatus == WAMOpenSessionManagerStatusCode.STATUS_SESSION_LIMIT -> {

                        sessionStatusLazy.value.value = Pair(response.hasError, WasABI.getWordingString("errorPlayer.SM_1001", "errorPlayer.SM_1001"))
                    }
                    (response.requestStatus == WAMOpenSessionManagerStatusCode.STATUS_UNAUTHORIZED || response.requestStatus == WAMOpenSessionManagerStatusCode.NOT_AUTHENTICATED) -> {
                        eventData.value = Event(Unit)
                    }
                }
            } else {
                sessionStatusLazy.value.value = Pair(response.hasError, "")
            }
            // A close is scheduled after every response, success or error. Repeated opens queue
            // several runnables, and closeSession removes all of them.
            mainHandler.postDelayed(closeSessionRunnable, WasABI.wamConfig.openSessionTime)
        }
    }

    fun closeSession() {
        // The close request is built from the current playerInfo's type and id, not from the token
        // used to open. If playerInfo is null, no request is sent.
        getPlayerInfoLiveData().value?.let {
            val contentTypeCloseSession = if (it.type == "npvr") {
                it.type.toUpperCase()
            } else it.type
            val programIdCloseSession = programId?.toUpperCase()
            // Catchup ids are split on ";" the same way openSession splits the token.
            val actionSession = if (it.type == "catchup")
                CloseSessionManagerUseCase.Action(contentTypeCloseSession,
                        it.id,
                        programIdCloseSession,
                        it.id.split(";").first(),
                        it.id.split(";").last())
            else CloseSessionManagerUseCase.Action(contentTypeCloseSession, it.id, programIdCloseSession)
            closeSessionManagerUseCase.launch(action = actionSession)
        }
                .also { mainHandler.removeCallbacks(closeSessionRunnable) }
    }

}
