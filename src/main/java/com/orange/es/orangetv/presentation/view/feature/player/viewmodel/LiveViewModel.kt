/*
 * Drives the live player screen by loading a channel's current program and publishing it through
 * LiveData holders. It also runs repeating work on main-looper handlers. loadCurrentProgram is the
 * hub: its callback publishes program details, requests an EPG update and restarts program sync
 * when the external channel changes. It then fetches extended data for whitelisted channels and
 * requests the channel list. deleteRecording reloads the current program on success.
 * loadLiveChannels reuses the channel id that loadCurrentProgram last stored. toggleTask
 * alternates fingerprint visibility using timings from the WasABI configuration.
 */
package com.orange.es.orangetv.presentation.view.feature.player.viewmodel

import android.os.Handler
import android.os.Looper

import androidx.core.widget.a_2
import androidx.core.widget.b_2
import androidx.lifecycle.viewModelScope

import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.WasABI

import config.AppConfig

import events.Event

import errors.ChannelErrorState

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import usecaseext.executeInScope

import launcher.execute

import playermodel.FingerprintConfig
import playermodel.FingerprintPoint

import liveplayer.ChannelProgramCallback
import liveplayer.CurrentProgramCallback
import liveplayer.ProgramSyncCoroutine
import liveplayer.RecordingResultCallback

import programmapping.toProgramDetails

import usecases.DeleteRecordingUseCase
import usecases.GetCurrentProgramUseCase
import usecases.GetExtendedProgramUseCase
import usecases.GetHouseholdUseCase
import usecases.GetListChannelUseCase
import usecases.GetLiveChannelsUseCase
import usecases.GetLocalRecordingByIdUseCase
import usecases.GetMatchStatisticsUseCase
import usecases.OrderRecordingUseCase
import usecases.RegisterEventUseCase
import usecases.UpdateNextIntervalEpgUseCase

import lineupmapping.toLineUpItem

class LiveViewModel(private val getCurrentProgramUseCase: GetCurrentProgramUseCase,
                    private val getHouseholdUseCase: GetHouseholdUseCase,
                    private val orderRecordingUseCase: OrderRecordingUseCase,
                    private val deleteRecordingUseCase: DeleteRecordingUseCase,
                    private val getLocalRecordingByIdUseCase: GetLocalRecordingByIdUseCase,
                    private val getListChannelUseCase: GetListChannelUseCase,
                    private val getLiveChannels: GetLiveChannelsUseCase,
                    private val getMatchStatistics: GetMatchStatisticsUseCase,
                    private val getExtendedProgramUseCase: GetExtendedProgramUseCase,
                    private val registerEventUseCase: RegisterEventUseCase,
                    private val updateNextIntervalEpgUseCase: UpdateNextIntervalEpgUseCase
) : BaseViewModel() {

    /**
     * Sync job launched by loadCurrentProgram; it is cancelled before a replacement starts, so
     * this path keeps at most one running.
     */
    private var programJob: Job? = null
    /**
     * Last id passed to loadCurrentProgram; loadLiveChannels sends it, or "" before any load.
     */
    private var selectedChannelId: String? = null

    /**
     * Reading a Lazy's value right after declaring it builds the holder during construction; later
     * reads return that same instance.
     */
    val channelStateLazy                                = lazy(ChannelStateLiveDataFactory)
    /**
     * getChannelStateLiveData reads channelStateLazy, so that property must stay declared above
     * this line or construction hits an uninitialised field.
     */
    val channelState                                    = getChannelStateLiveData()
    val playbackInfoLazy                                = lazy(PlaybackInfoLiveDataFactory)
    val playbackInfoLiveData                            = playbackInfoLazy.value
    val lineUpLazy                                      = lazy(LineUpLiveDataFactory)
    val lineUpLiveData                                  = lineUpLazy.value

    /**
     * Null when no fingerprint is configured; each configured position maps to one
     * FingerprintPoint.
     */
    val fingerprint                                     = WasABI.wamConfig.fingerprint?.let {
        FingerprintConfig(it.duration,
                it.period,
                it.pos.map { po -> FingerprintPoint(po.horizontal, po.vertical) },
                it.backgroundColor,
                it.foregroundColor,
                it.borderColor)
    }
    val channelInfoLazy                                 = lazy(ChannelInfoLiveDataFactory)
    /**
     * Same ordering rule as channelState: channelInfoLazy must be initialised first, as must
     * toggleLazy for toggle below.
     */
    val channelInfo                                     = getChannelInfoLiveData()
    val fingerprintLazy                                 = lazy(FingerprintLiveDataFactory)
    val fingerprintLiveData                             = fingerprintLazy.value
    val toggleLazy                                      = lazy(ToggleLiveDataFactory)
    val toggle                                          = getToggleLiveData()
    val favouriteLazy                                   = lazy(FavouriteLiveDataFactory)
    val favouriteLiveData                               = favouriteLazy.value
    val reminderLazy                                    = lazy(ReminderLiveDataFactory)
    val reminderLiveData                                = reminderLazy.value
    val loadingLazy                                     = lazy(LoadingLiveDataFactory)
    val loadingLiveData                                 = loadingLazy.value

    /**
     * Main-looper handler, so toggleTask runs on the main thread and may assign toggle.value
     * directly.
     */
    private val toggleHandler: Handler                  = Handler(Looper.getMainLooper())
    /**
     * Flips toggle, then waits period seconds after hiding and duration seconds after showing.
     * With period 60 and duration 5, it is shown for 5000 ms and hidden for 60000 ms. A null
     * toggle counts as hidden, so the first run shows it. With no fingerprint config, both delays
     * are 0 ms.
     */
    private val toggleTask: Runnable = object : Runnable {
        override fun run() {
            val isFingerprintVisible = toggle.value == true
            toggle.value = !isFingerprintVisible

            if (isFingerprintVisible) {
                // Removing pending copies before posting keeps at most one scheduled run of this
                // task.
                toggleHandler.removeCallbacks(this)
                toggleHandler.postDelayed(this, fingerprint?.let { TimeUnit.SECONDS.toMillis(it.period) } ?: 0L)
            } else {
                toggleHandler.removeCallbacks(this)
                toggleHandler.postDelayed(this, fingerprint?.let { TimeUnit.SECONDS.toMillis(it.duration) } ?: 0L)
            }
        }
    }

    private val refreshHandler: Handler                 = Handler(Looper.getMainLooper())
    private val refreshTask                             = a_2(this, 5)

    /**
     * Reset to true each time loadCurrentProgram sees a new external channel, just before
     * launching ProgramSyncCoroutine.
     */
    var shouldSync                                      = true
    /**
     * Numeric program id stored before the sync launch; it keeps its previous value when a new id
     * is not numeric.
     */
    private var programIdNumber: Long?                  = null

    private val lineUpHandler: Handler                  = Handler(Looper.getMainLooper())
    private val lineUpTask: Runnable                    = b_2(this, 2)

    fun getChannelStateLiveData() = channelStateLazy.value

    fun getToggleLiveData() = toggleLazy.value

    fun getChannelInfoLiveData() = channelInfoLazy.value

    /**
     * Passes every argument unchanged into one OrderRecordingRequest; RecordingResultCallback
     * receives the result together with this view model.
     */
    fun orderRecording(startTime: Long,
                       endTime: Long,
                       programId: String,
                       channelId: String,
                       externalId: String,
                       isSeries: Boolean) {
        orderRecordingUseCase.execute(viewModelScope,
                request = OrderRecordingUseCase.OrderRecordingRequest(startTime, endTime, programId, channelId, externalId, isSeries),
                callback = RecordingResultCallback(this))
    }

    fun deleteRecording(programExternalId: Long, isSeries: Boolean, isLocal: Boolean) {
        // The request takes isLocal before isSeries, the reverse of this method's parameters, and
        // categoryIsKids is always false. On success, the current program of channelState's
        // channel is reloaded, using "" if no channel is set. On error, only ChannelErrorState is
        // published.
        deleteRecordingUseCase.execute(viewModelScope,
                request = DeleteRecordingUseCase.DeleteRecordingRequest(programExternalId, isLocal, isSeries, playbackInfoLiveData.value?.channelId, categoryIsKids = false),
                callback = {
                    if (!it.hasError)
                        loadCurrentProgram(getChannelStateLiveData().value?.channelId ?: "")
                    else
                        errorData.value = ChannelErrorState()
                })
    }

    /**
     * The id is stored before the request, so loadLiveChannels uses it even before the program
     * arrives.
     */
    fun loadCurrentProgram(channelId: String) {
        selectedChannelId = channelId
        // In the callback, channelState is set first so that findValidChannelId checks the new
        // title. The EPG update starts on Dispatchers.IO with the program's start date, and the
        // channel list is always requested last.
        getCurrentProgramUseCase.execute(viewModelScope,
                request = GetCurrentProgramUseCase.CurrentProgramRequest(channelId),
                callback = {
                    getChannelStateLiveData().value = it.toProgramDetails()

                    //Sync channel
                    updateNextIntervalEpgUseCase.execute(dispatcher = Dispatchers.IO,
                            request = UpdateNextIntervalEpgUseCase.UpdateEpgRequest(it.startDate))

                    //Sync ProgramDetails and update interval
                    if (getChannelInfoLiveData().value?.externalChannelId != it.externalChannelId) {
                        // Reached when the stored ChannelInfo's externalChannelId differs from the
                        // program's, including when no ChannelInfo is stored and the program's id
                        // is non-null.
                        val programId = it.id
                        shouldSync    = true
                        // The old job is cancelled even if the new id is not numeric: "12345"
                        // becomes 12345L and starts a job, while "abc" starts none.
                        programJob?.cancel()

                        if (programId.toLongOrNull() != null) {
                            programIdNumber = programId.toLongOrNull()

                            // Runs on Dispatchers.Default in viewModelScope; the handle is kept so
                            // the next channel change can cancel it.
                            programJob = viewModelScope.launch(Dispatchers.Default, block = ProgramSyncCoroutine(this@LiveViewModel))
                        }
                    }

                    if (findValidChannelId() != null) {
                        // Only for whitelisted titles; the result goes to ChannelProgramCallback.
                        getExtendedProgramUseCase.executeInScope(viewModelScope, GetExtendedProgramUseCase.ExtendedProgramRequest(it.id, it.externalChannelId), ChannelProgramCallback(this))
                    }

                    getListChannelUseCase.execute(request = GetListChannelUseCase.ListChannelsRequest(), callback = CurrentProgramCallback(this))
                })
    }

    /**
     * Drops the text from the last "-" onward, trims the rest and replaces spaces with
     * underscores, then returns the result only if AppConfig.whitelistChannel lists it. For
     * example, "Sports Plus - Live" becomes "Sports_Plus". A title without "-" is used whole. A
     * null whitelist, a null title or an empty result gives null.
     */
    fun findValidChannelId(): String? {
        channelState.value?.channelTitle?.substringBeforeLast("-")?.trim()?.let {
            if (it.isNotEmpty()) {
                val channelId = it.replace(" ", "_")
                if (channelId in (AppConfig.whitelistChannel?.channels ?: listOf())){
                    return channelId
                }
            }
        }
        return null
    }

    fun loadLiveChannels(isRecording: Boolean) {
        // Sends isRecording, a fixed false and the selected channel id or "". The callback
        // replaces the line-up with a new Event and then re-arms lineUpTask, removing any pending
        // run first.
        getLiveChannels.execute(viewModelScope,
                request = GetLiveChannelsUseCase.LiveChannelsRequest(isRecording, false, selectedChannelId ?: ""),
                callback = { list ->
                    lineUpLiveData.value = Event(list.map { it.toLineUpItem() })
                    lineUpHandler.removeCallbacks(lineUpTask)
                    lineUpHandler.postDelayed(lineUpTask, TimeUnit.MINUTES.toMillis(1)) // Updates LiveChannels every minute
                })
    }
}
