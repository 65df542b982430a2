/*
 * Keeps the live player screen's state: each load method runs a use case on viewModelScope, and
 * its callback writes the outcome into a MutableLiveData the screen observes. loadCurrentProgram
 * hands the programme to CurrentProgramCallback and fills statsInfo. getValidChannelId turns
 * channelInfo's name into a competition name, which gates loadStatisticsFlag and the statistics
 * request of trackFootballStats. Main-looper handlers run the timed work: refreshTask toggles the
 * fingerprint flag, sendClientEvent schedules pollRunnable and trackingTask reloads the programme
 * at its end. selectChannel and sendClientEvent set selectedChannelId, which loadLiveChannels
 * sends as the current channel.
 */
package app.player.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.channels.AppState
import app.lineup.LineUpMapper
import app.login.RegisterEvent
import app.model.ParentalRating
import app.model2.ChannelVo
import app.model2.toChannelVo
import app.model2.ProgramItem
import app.playback.ChannelRefreshUseCase
import app.playback.GetCurrentProgramUseCase
import app.playback.GetExtendedProgramUseCase
import app.playback.GetRecordingByIdUseCase
import app.playback.HouseholdFetcher
import app.playback.InfoMatchLogic
import app.playback.LiveChannelLineupLoader
import app.playback.RecordingDeletionUseCase
import app.playback.ReversedChannelListUseCase
import app.profile3.GetSelectedProfileUseCase
import app.recording2.RecordingOrder
import app.match.MatchStatisticsVO
import app.navigation.Event
import app.result2.Result2
import app.statistics.ui.getWording
import app.statistics.ui.toCatalogModel
import app.statistics.ui.toStatisticsModel
import app.ui.base.BaseViewModel
import analytics3.EventType
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.YouboraFireEvent
import com.orange.es.wasabi.model.WAMLineUpItem
import com.orange.es.orangetv.presentation.common.model.PlayerAdData
import data.recording.RecordingVO
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import navigation.NavigationLiveProgramVO
import sports.wam.MatchInfo

class ChannelViewModel(
    getCurrentProgramUseCase: GetCurrentProgramUseCase,
    getHouseholdUseCase: HouseholdFetcher,
    orderRecordingUseCase: RecordingOrder,
    deleteRecordingUseCase: RecordingDeletionUseCase,
    getLocalRecordingByIdUseCase: GetRecordingByIdUseCase,
    getListChannelUseCase: ReversedChannelListUseCase,
    getLiveChannels: LiveChannelLineupLoader,
    getMatchStatistics: InfoMatchLogic,
    getExtendedProgramUseCase: GetExtendedProgramUseCase,
    registerEventUseCase: RegisterEvent,
    updateNextIntervalEpgUseCase: ChannelRefreshUseCase,
    getSelectedProfileUseCase: GetSelectedProfileUseCase
) : BaseViewModel() {

    /**
     * Each ...Data property is initialized from its lazy twin, which creates that LiveData during
     * construction; both names then refer to one object, so a value set through either reaches the
     * observers of both.
     */
    val channelInfo: MutableLiveData<ProgramItem> by lazy {MutableLiveData<ProgramItem>()}
    val channelInfoData: MutableLiveData<ProgramItem> = channelInfo
    val recording: MutableLiveData<RecordingVO> by lazy { MutableLiveData<RecordingVO>() }
    val recordingData: MutableLiveData<RecordingVO> = recording
    val pendingRecording: MutableLiveData<RecordingVO> by lazy { MutableLiveData<RecordingVO>() }
    val pendingRecordingData: MutableLiveData<RecordingVO> = pendingRecording
    val statsInfo: MutableLiveData<ChannelVo> by lazy { MutableLiveData<ChannelVo>() }
    val statsInfoData: MutableLiveData<ChannelVo> = statsInfo
    /** The football statistics of the channel's match, null when the last request failed. */
    val matchStatistics = MutableLiveData<MatchStatisticsVO?>()
    /**
     * Read once when the view model is built, and null when the preference store is null;
     * refreshTask instead reads the store's fingerprint on every run.
     */
    val fingerprint = AppState.preferenceStore?.fingerprint
    private val progress by lazy { MutableLiveData<Double>() }
    val progressData: MutableLiveData<Double> = progress
    val loading by lazy { MutableLiveData<Boolean>() }
    val loadingData: MutableLiveData<Boolean> = loading
    val favorite by lazy { MutableLiveData<Boolean>() }
    val favoriteData: MutableLiveData<Boolean> = favorite
    val replay by lazy { MutableLiveData<Long?>() }
    val replayData: MutableLiveData<Long?> = replay
    val player by lazy { MutableLiveData<Boolean>() }
    val playerData: MutableLiveData<Boolean> = player
    private val rating by lazy { MutableLiveData<ParentalRating>() }
    val ratingData: MutableLiveData<ParentalRating> = rating
    private val ad by lazy { MutableLiveData<PlayerAdData?>() }
    val adData: MutableLiveData<PlayerAdData?> = ad
    val offline by lazy { MutableLiveData<Boolean?>() }
    val offlineData: MutableLiveData<Boolean?> = offline

    private var lastUpdateTime: Long? = null
    /**
     * Bound to the main looper, so refreshTask runs on the main thread, where setting
     * LiveData.value directly is allowed.
     */
    val mainHandler          = Handler(Looper.getMainLooper())
    var refreshJob: Job? = null

    val selectedProfileUseCase = getSelectedProfileUseCase

    // Flips the loading flag and reschedules itself with the configured delay for the new state
    val refreshTask = object : Runnable {
        // The flag stays raised for period seconds and lowered for duration seconds: with period
        // 60 and duration 10, a run that finds it false or null sets it true and returns in 60 000
        // ms, and the next run lowers it and returns in 10 000 ms. Removing pending copies first
        // leaves a single scheduled run.
        override fun run() {
            if (loading.value == true) {
                loading.value = false
                mainHandler.removeCallbacks(this)
                // When the store, the fingerprint or the chosen field is null the delay is 0, so
                // the task runs again on the next pass of the main loop.
                mainHandler.postDelayed(
                    this,
                    AppState.preferenceStore?.fingerprint
                        ?.duration?.let { TimeUnit.SECONDS.toMillis(it.toLong()) } ?: 0L
                )
            } else {
                loading.value = true
                mainHandler.removeCallbacks(this)
                mainHandler.postDelayed(
                    this,
                    AppState.preferenceStore?.fingerprint
                        ?.period?.let { TimeUnit.SECONDS.toMillis(it.toLong()) } ?: 0L
                )
            }
        }
    }

    val currentProgramUseCase = getCurrentProgramUseCase
    private val householdUseCase = getHouseholdUseCase
    val orderRecordingUseCase = orderRecordingUseCase
    private val deleteRecordingUseCase= deleteRecordingUseCase
    private val localRecordingByIdUseCase = getLocalRecordingByIdUseCase
    val listChannelUseCase = getListChannelUseCase
    val liveChannelsUseCase = getLiveChannels
    private val matchStatisticsUseCase= getMatchStatistics
    private val extendedProgramUseCase = getExtendedProgramUseCase
    val registerEventUseCase = registerEventUseCase
    val updateNextIntervalEpgUseCase = updateNextIntervalEpgUseCase

    /**
     * The series id comes from the recording loaded at call time and is null when none is loaded.
     * onlyThisOne is sent as the past flag and future as future; the result handler is empty, so
     * no LiveData here changes afterwards.
     */
    fun deleteRecording(recordingId: Long, onlyThisOne: Boolean, future: Boolean) {
        val serieId = recording.value?.seriesId
        deleteRecordingUseCase.execute(
            scope = (viewModelScope),
            params = RecordingDeletionUseCase.Params(
                recordingId,
                future = future,
                past = onlyThisOne,
                seriesId = serieId
            ),
            onResult = {
            }
        )
    }

    /**
     * Takes the text before the first '-' of channelInfo's name, trimmed, with spaces turned into
     * underscores: 'Cup Final - A v B' gives 'Cup_Final', and a name without '-' is used whole.
     * Returns null when channelInfo is empty, that text is blank or it is not in
     * footballValidCompetitions.
     */
    private fun getValidChannelId(): String? {
        val channelName = channelInfo.value
            ?.getName()
            ?.substringBefore('-')
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.replace(" ", "_")
            ?: return null

        // A null preference store counts as an empty list, so no name qualifies.
        val isFootballChannel = channelName in (
                AppState.preferenceStore?.footballValidCompetitions
                    ?: emptyList()
                )

        return channelName.takeIf { isFootballChannel }
    }

    /**
     * Starts two independent requests: the programme result goes, with addedLocalError, to
     * CurrentProgramCallback, and the channel list callback sets statsInfo to the matching
     * channel, or to null when channelId is not in the list.
     */
    fun loadCurrentProgram(channelId: String, addedLocalError: Boolean) {
        currentProgramUseCase.execute(
            scope = (viewModelScope),
            params = GetCurrentProgramUseCase.Params(channelId = channelId),
            onResult = CurrentProgramCallback(this, addedLocalError)


        )
        // The channel's own flags (recordable, start over) come with it: the record and start-over buttons read them.
        listChannelUseCase.execute(viewModelScope, ReversedChannelListUseCase.Params()) { channels ->
            statsInfo.value = channels.find { it.id == channelId }?.toChannelVo()
        }
    }

    /** On a football competition's programme the statistics button shows while the programme is not deferred (its extended info) and statistics are on. */
    fun loadStatisticsFlag(programId: String, channelId: String) {
        // Without a valid competition the flag is cleared at once and no request is made.
        if (getValidChannelId() == null) {
            favorite.value = false
            return
        }
        // favorite becomes true only on success, when some extra field named deferred holds the
        // string 'false' and servicesStatistics is true; a failure, a null value, a missing field
        // or a null store sets it false.
        extendedProgramUseCase.executeDefault(viewModelScope, GetExtendedProgramUseCase.Params(programId, channelId)) { result ->
            favorite.value = result is Result2.Success && result.value?.extrafields?.any { it.name == "deferred" && it.value == "false" } == true &&
                AppState.preferenceStore?.servicesStatistics == true
        }
    }

    /**
     * currentChannelId is empty before any channel is selected. The result is cast to a list of
     * line-up items, each mapped with LineUpMapper, and the whole list is wrapped in a new Event
     * that replaces the previous line-up.
     */
    fun loadLiveChannels(hasNextFlag: Boolean) {
        liveChannelsUseCase.execute(
            scope = (viewModelScope),
            params = LiveChannelLineupLoader.LiveLineupParams(
                requestNextInterval = hasNextFlag,
                currentChannelId = selectedChannelId.orEmpty()
            ),
            onResult = { lineUp ->
                lineUpData.value = Event((lineUp as List<WAMLineUpItem>).map { LineUpMapper.toProgramItem(it) })
            }
        )
    }

    /**
     * A statistic row is added only when both teams have a non-empty value; possession gets a
     * percent sign. A highlight's timestamp must be an ISO-8601 instant.
     */
    private fun MatchInfo.toMatchStatistics(): MatchStatisticsVO {
        // Each row pairs a key with the team field it reads; the key decides both the possession
        // suffix and the wording 'footballStatistics.<key>', and rows enter the list in this
        // order.
        val rows = listOf<Pair<String, (MatchInfo.MatchInfoTeam) -> String?>>(
            "totalScoringAtt" to { it.totalScoringAtt }, "possession" to { it.possession }, "fouls" to { it.fouls },
            "yellowCard" to { it.yellowCard }, "redCard" to { it.redCard }, "cornerTaken" to { it.cornerTaken },
            "totalOffside" to { it.totalOffside }, "possLost" to { it.possLost }, "ballRecovery" to { it.ballRecovery },
            "totalPass" to { it.totalPass }
        )
        val list = ArrayList<MatchStatisticsVO.StatisticsVO>()
        for ((key, value) in rows) {
            val homeValue = value(home)
            val awayValue = value(away)
            // With home possession '55' and away '45' the row shows '55%' and '45%'; when either
            // side is null or empty, as home '3' with away '', the row is left out.
            if (homeValue.isNullOrEmpty() || awayValue.isNullOrEmpty()) continue
            val suffix = if (key == "possession") "%" else ""
            list.add(toStatisticsModel(homeValue + suffix, getWording("footballStatistics.$key"), awayValue + suffix))
        }
        // highlightItems is null when highlights is null. A null timestamp gives null
        // milliseconds, while a text that is not an ISO-8601 instant makes Instant.parse throw
        // DateTimeParseException out of this mapper.
        val highlightItems = highlights?.mapTo(ArrayList()) {
            MatchStatisticsVO.HighlightVO(
                it.type, it.name, it.description, it.id?.value, it.displayName, it.progressBarIcon?.imageUrl,
                it.timelineIcon?.imageUrl, it.timestamp?.let { time -> Instant.parse(time).toEpochMilli() },
                it.fromMatchStart, it.minute, it.second, it.minuteStr, it.secondStr, it.playerName, it.isPenalty,
                it.isOwnGoal, it.isShootout, it.score, it.visibility, it.priority, it.teamCrest?.imageUrl
            )
        }
        val matchVo = MatchStatisticsVO.MatchVO(match.competitionId, match.competitionName, match.result, match.stadium, match.status)
        return MatchStatisticsVO(toCatalogModel(home), toCatalogModel(away), matchVo, list, highlightItems)
    }

    /**
     * The statistics request needs a valid competition and both team names, but the analytics
     * event below is tracked on every call.
     */
    fun trackFootballStats() {
        val channelName = getValidChannelId()
        if (channelName != null) {
            // Home team: after the last ':' and before '-'; away team: after the last '-'
            val (home, away) = channelInfo.value?.let { channel ->
                val tvChannel = channel.getName()
                    .substringAfterLast(':').substringBefore('-').trim()
                    .replace(" ", "_")
                val match = channel.getName()
                    .substringAfterLast('-').trim()
                    .replace(" ", "_")
                tvChannel to match
            } ?: (null to null)
            // For 'Cup: Home FC - Away Town' home is 'Home_FC' and away 'Away_Town'. With no ':'
            // home is the whole text before the first '-', with no '-' away is the whole name, and
            // with no channelInfo both are null, so nothing is requested.
            if (
                channelName.isNotEmpty() &&
                    home.orEmpty().isNotEmpty() &&
                    away.orEmpty().isNotEmpty()
            ) {
                // A failure or a null value sets matchStatistics to null, so earlier statistics
                // are cleared rather than kept.
                matchStatisticsUseCase.executeDefault(
                    scope = (viewModelScope),
                    params = InfoMatchLogic.Params(
                        competition = channelName,
                        localTeamName = home.orEmpty(),
                        visitorTeamName = away.orEmpty()
                    ),
                    onResult = { result -> matchStatistics.value = (result as? Result2.Success)?.value?.toMatchStatistics() }
                )
            }
        }

        // The short channel name is used unless it is null or empty, then the full channel name;
        // the title and the extra fall back to empty strings when nothing is loaded.
        val youboraChannel = statsInfo.value?.channelShortName?.takeIf { it.isNotEmpty() }
            ?: statsInfo.value?.channelName
        WasABI.eventsHandler.trackEvent(
            EventType.CLICK_FOOTBALL_STATS,
            mutableMapOf(
                YouboraFireEvent.TITLE.value to (channelInfo.value?.getName() ?: "")
            ),
            mutableMapOf(
                YouboraFireEvent.EXTRA_2.value to (youboraChannel ?: "")
            )
        )
    }

  fun  orderRecording(
    programId: String,
    channelId: String,
    isHD: Boolean,
    keepUntil: Long,
    startTimestamp: Long,
    externalProgramId: String
    ) {
        // The arguments go positionally in the declared order, and the result is ignored, so no
        // LiveData here reflects the new recording.
        orderRecordingUseCase.executeDefault(
            scope = viewModelScope,
            params = RecordingOrder.Params(
                programId,
                channelId,
                isHD,
                keepUntil,
                startTimestamp,
                externalProgramId
            ),
            onResult = { }
        )
    }

    /** The channel line-up loadLiveChannels brings, for the player's channel list (which takes it once) and its zapping. */
    val lineUpData by lazy { MutableLiveData<Event<List<NavigationLiveProgramVO>>>() }
    /**
     * The current line-up from lineUpData; an empty list until loadLiveChannels has delivered one.
     */
    val channels: List<NavigationLiveProgramVO> get() = lineUpData.value?.peekContent().orEmpty()
  /**
   * Set by selectChannel and sendClientEvent, read by loadLiveChannels and currentChannelCode.
   */
  private var selectedChannelId: String? = null

    fun selectChannel(channelId: String) {
        selectedChannelId = channelId
        loadCurrentProgram(channelId, addedLocalError = false)
    }
    /**
     * Holds the pending pollRunnable; sendClientEvent and zappingPostLoop both post to it and
     * remove from it.
     */
    val delayedHandler = Handler(Looper.getMainLooper())

    val pollRunnable = ViewEvent(this)
    /**
     * zappingPostLoop keeps reposting pollRunnable while this stays true.
     */
    var running = true



    private val backgroundHandler  = Handler(Looper.getMainLooper())

    /** The fingerprint shows while refreshTask has raised this flag (for its duration, every period). */
    val fingerprintVisible: MutableLiveData<Boolean> get() = loading

    /** The code the fingerprint shows: the household's id. */
    val fingerprintCode by lazy { MutableLiveData(WasABI.wamConfig.houseHoldId) }

    /** The programme on air on the played channel: the live edge while start over plays. */
    val playerInfoLive by lazy { MutableLiveData<ProgramItem>() }

    /** Start over plays instead of the live stream. */
    val isStartOver by lazy { MutableLiveData<Boolean>() }

    /** The player's channel list is open. */
    val channelListOpen by lazy { MutableLiveData<Boolean>() }

    /** The stream plays; false once the player stopped. */
    val isPlaybackActive by lazy { MutableLiveData<Boolean>() }

    /** The played channel, as the channel list marks it current. */
    val currentChannelCode: String? get() = selectedChannelId

    /** The channel whose zapping event waits to be registered (pollRunnable registers it). */
    var zappingEvent: String? = null

    /** A channel starts playing: its zapping event is registered once the configured delay passed. */
    fun sendClientEvent(channelId: String) {
        selectedChannelId = channelId
        zappingEvent = channelId
        // Removing the pending post first makes rapid zapping register once: with a 3000 ms delay,
        // choosing A and then B a second later leaves zappingEvent at B and a single run 3000 ms
        // after B.
        delayedHandler.removeCallbacks(pollRunnable)
        delayedHandler.postDelayed(pollRunnable, WasABI.wamConfig.compassZappingEventDelay)
    }

    /** The programme whose end the player follows, to show the next one when it ends. */
    val trackedContent by lazy { MutableLiveData<ProgramItem>() }
    val trackingHandler = Handler(Looper.getMainLooper())

    /** At the end of the followed programme the one on air is loaded; it runs again at that one's end. */
    val trackingTask: Runnable = object : Runnable {
        // The followed programme is read on each run, so setting trackedContent retargets the
        // loop, and a null value ends it without reposting.
        override fun run() {
            val program = trackedContent.value ?: return
            val remaining = program.getEndTime() - System.currentTimeMillis()
            if (remaining <= 0L) loadCurrentProgram(program.getChannelId(), false)
            trackingHandler.removeCallbacks(this)
            // Waits until the end, but at least one second: a programme ending in 90 000 ms is
            // checked again then; once it has ended, each run reloads the channel's programme and
            // checks again a second later while trackedContent still holds the ended one.
            trackingHandler.postDelayed(this, remaining.coerceAtLeast(TimeUnit.SECONDS.toMillis(1)))
        }
    }

    /** The channel list the player offers for zapping is loaded again. */
    fun refreshChannelList() = loadLiveChannels(false)

    /** The selected profile is read again (its restrictions may have changed while away). */
    fun refreshProfile(isInteractive: Boolean) {
        // Runs the profile use case with Unit and no result handler, so nothing in this view model
        // receives the profile.
        selectedProfileUseCase.execute(viewModelScope, Unit)
    }

}
