/*
 * Runs the live-channel player screen. It keeps one seek-bar state flow, which a Compose seek bar
 * renders. It moves between live and start-over (STOV) playback by rewriting the shared player
 * info and reloading the player. It also zaps to the nearest subscribed channel of the view
 * model's line-up. Main-looper handlers carry the timed work: the one-second timeline tick, the
 * delayed start-over button, the pause-limit timeout and the thumbnail hide. clearPendingCallbacks
 * and reportPlaybackEnd remove these. Scrubbing runs from the seek bar through onSeekProgress
 * (frame requests) and onScrubbingBitmap (preview card) to onSeekFinished (seek or start over).
 */
package app.player

import androidx.lifecycle.MutableLiveData
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import analytics3.EventType
import app.channels.AppState
import app.channels.ContentType as PlayerMenuAction
import app.channels.formatHms
import app.channels.formatShortDuration
import app.channels.formatTime
import app.channels.hasPictureInPicture
import player.ui.ZappingChannelAdapter as ChannelListAdapter
import navigation.NavigationLiveProgramVO
import app.api.ItemMenuVO as MenuItem
import databinding.PlayerControlsBinding
import app.databinding.PlayerLayoutBinding
import app.databinding.SubtitlesLayoutBinding
import app.model2.ContentType
import app.model2.ContentTypeMapper
import app.model2.PlayerState
import app.navigation.AppDependencies
import app.navigation.ViewUtils
import app.navigation.isDisplayed
import app.navigation.isTablet
import app.navigation.loadImage
import app.navigation.setShown
import app.navigation.setVisible
import app.player.viewmodel.ChannelViewModel
import app.seekbar.CustomSeekbar
import app.slider.data.SeekBarState
import app.snap.CustomToast
import app.snap.TransparentDialog
import app.theme.AppTheme
import app.vo.ErrorVO
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.YouboraFireEvent
import com.telvanex.voplayer.VOPlayer
import io.didomi.sdk.Didomi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.internal.toImmutableList
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Period of the repeating timeline and duration tasks, in milliseconds.
 */
private const val MILLI_SECOND_TICK = 1000L
/**
 * Step in milliseconds for each rewind or forward tap. It is also the extra offset added to or
 * taken from the catch-up start when a tap at position 0 restarts start over.
 */
private const val TAP_SEEK_TIME = 10000

/**
 * Player screen for live channels, with start over, seek bar timeline and channel zapping.
 */
class LiveFragment : BasePlayerFragment<PlayerControlsBinding>() {
    /**
     * Line-up shown in the channel list. The lineUpData observer replaces it, and
     * onChannelNavigatorLoad rewrites its selection flags before each submit.
     */
    @JvmField var channels: List<NavigationLiveProgramVO>? = null
    var isPrepared = false
    /**
     * Set by startTimelineUpdates and cleared by stopTimelineUpdates only when not scrubbing.
     * Forward taps are ignored while it is false, and a rewind first starts the timeline.
     */
    @JvmField var isTimelineRunning = false
    /**
     * Built once by showSwitchToLiveDialog and re-shown on later calls, so the buttons and
     * programme text from the first call stay.
     */
    @JvmField var switchToLiveDialog: TransparentDialog? = null
    /**
     * Wall-clock time set in onPause only while live playback is paused. onPlaybackStart reads it
     * and always resets it to null.
     */
    var pausedAtMillis: Long? = null
    /**
     * True while a scrub preview is being shown or dragged. While it is set, stopTimelineUpdates
     * leaves the timeline as it is and onPauseClick does nothing.
     */
    var isScrubbing = false
    var isRestored = false

    val appDependencies by inject<AppDependencies>()

    /**
     * Koin view model scoped to this fragment. It is also handed to the views as their playback
     * state in onInitViews.
     */
    val liveViewModel: ChannelViewModel by viewModel()

    /**
     * Posts liveButtonTask once the configured start-over delay after programme start has passed
     * (see onWrongFragmentInstance).
     */
    val liveButtonHandler = Handler(Looper.getMainLooper())
    val liveButtonTask = LiveButtonTask(this)

    /**
     * Posted on controlsHandler one tick ahead by startTimelineUpdates. startStartOver,
     * onLiveProgram, updateLiveControls, stopTimelineUpdates and reportPlaybackEnd remove it.
     */
    val timelineTask = TimelineTask(this)

    val liveTimeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Opens the switch-to-live dialog read-only, without a cancel button, once live playback has
     * stayed paused for the pause limit.
     */
    val liveTimeoutOutTask = Runnable { showSwitchToLiveDialog(true) }

    val durationHandler = Handler(Looper.getMainLooper())

    // Refreshes the timeline end with the player duration every second
    val durationUpdateTask: Runnable = object : Runnable {
        override fun run() {
            // Only contentEndDate follows the player's duration; the start date set elsewhere
            // stays.
            timelineState.value = timelineState.value.copy(contentEndDate = player().duration)
            // Re-posting itself makes the task repeat each second until it is removed from
            // durationHandler.
            durationHandler.postDelayed(this, MILLI_SECOND_TICK)
        }
    }

    /**
     * Cleared while the switch-to-live dialog is shown, and set again by its cancel button. While
     * it is false, onSeekProgress shows the unable-action toast instead of scrubbing.
     */
    @JvmField var canShowToast = true

    /**
     * Computed once when the fragment is built. Scrubbing seeks only when the player config lists
     * at least one trick mode; a null store or config counts as empty.
     */
    val isSeekEnabled = !AppState.preferenceStore?.playerConfig?.videoTrickModes.isNullOrEmpty()

    val flyImageHandler = Handler(Looper.getMainLooper())
    /**
     * Posted 4000 ms after onPlayerReady shows the thumbnail; any pending copy is removed first.
     */
    val hideFlyImageTask = HideFlyImageTask(this)

    /**
     * The single state that the Compose seek bar collects in init. Every change copies the current
     * value, so fields set elsewhere survive. progress and secondaryProgress are fractions from 0
     * to 1, made by dividing the 0..100 positions by 100.
     */
    val timelineState = MutableStateFlow(
        SeekBarState(
            isTimelineActive = isTimelineRunning,
            highlights = emptyList(),
            marks = emptyList()
        )
    )

    /**
     * Adds the fragment's live-timeout and live-button tasks and the view model's poll, tracking
     * and refresh tasks to the base cleanup, so none of them fires afterwards.
     */
    override fun clearPendingCallbacks() {
        super.clearPendingCallbacks()
        liveTimeoutHandler.removeCallbacks(liveTimeoutOutTask)
        liveButtonHandler.removeCallbacks(liveButtonTask)
        val viewModel = liveViewModel
        viewModel.delayedHandler.removeCallbacks(viewModel.pollRunnable)
        viewModel.trackingHandler.removeCallbacks(viewModel.trackingTask)
        viewModel.mainHandler.removeCallbacks(viewModel.refreshTask)
    }

    /**
     * Turns the released seek-bar percent into a time within the player's duration: progress 40 of
     * 3,600,000 ms gives 1,440,000 ms. Releasing behind the programme's wall-clock position
     * restarts live as start over at that time. For other types it seeks there and plays.
     * Releasing at or past that position offers the switch to live, but only while the timeline
     * runs.
     */
    override fun onSeekFinished(progress: Int) {
        isScrubbing = false
        isUserScrubbing = false
        timelineState.value = timelineState.value.copy(isScrubbing = false)
        views().overlayLayout.setVisible(false)
        views().errorText.setVisible(false)
        val seekTime = progress / 100f * player().duration
        // getProgramPosition is the elapsed share of the programme on the 0..100 scale used by the
        // seek bar, so both sides compare directly.
        if (progress < getProgramPosition()) {
            when (playerInfo().type) {
                ContentType.LIVE -> {
                    startStartOver(seekTime.toLong())
                    return
                }
                else -> {
                    isScrubbing = false
                    player().seekTo(seekTime.toInt())
                    views().titleLabel.setVisible(true)
                    player().play()
                    return
                }
            }
        }
        // In plain live mode, with no timeline, a release at or ahead of the programme position
        // does nothing more.
        if (isTimelineRunning) {
            showSwitchToLiveDialog(isReadOnly = false)
        }
    }

    override fun initFlow() {
        super.initFlow()
        val viewModel = liveViewModel
        // The programme on the channel sets the live button and the timeline's span.
        viewModel.channelInfo.observe(viewLifecycleOwner) { onWrongFragmentInstance() }
        // A replay position asks for start over from there.
        viewModel.replay.observe(viewLifecycleOwner) { position -> position?.let { startStartOver(it) } }
        // A new programme on air makes updateLiveControls copy its start and end into the player
        // info.
        viewModel.playerInfoLive.observe(viewLifecycleOwner) { updateLiveControls() }
        // The line-up loaded for the channel list (and zapping).
        viewModel.lineUpData.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { channels = it; updateChannelList() } }
        // Only a true value opens the generic error dialog; false and null are ignored.
        viewModel.offline.observe(viewLifecycleOwner) { offline -> if (offline == true) showErrorDialog(ErrorVO()) }
        // A recording ordered or removed changes the record button.
        viewModel.pendingRecording.observe(viewLifecycleOwner) { updateControlsVisible(isScrubbing) }
        // Re-runs control visibility with the current scrubbing flag, which gates the record
        // (next) button on the recording state.
        viewModel.recording.observe(viewLifecycleOwner) { updateControlsVisible(isScrubbing) }
        // The statistics button shows while statistics exist for the programme.
        viewModel.favorite.observe(viewLifecycleOwner) { views().closeButton.setVisible(it == true) }
        // Each error event is shown once, because getContentIfNotHandled returns null for an event
        // already handled.
        viewModel.contentState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showErrorDialog(it) }
        }
        // The match statistics the statistics button asked for open the overlay, and their highlights mark the timeline.
        viewModel.matchStatistics.observe(viewLifecycleOwner) { stats ->
            if (stats != null) {
                // The overlay gets this fragment and a callback that hides topCompose when it
                // closes.
                ViewUtils.setComposeContent(views().topCompose, { StatsOverlayContent(stats, this)({ views().topCompose.setVisible(false) }) })
                // The coroutine is tied to the view lifecycle, so loading stops when the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch { loadHighlightThumbnails(stats) }
            }
        }
    }

    /** The statistics overlay is dismissed: the player's controls show again. */
    fun onBeforeAction() = views().setControlsVisible(true)

    /** A highlight picked in the statistics overlay is reported with its name. */
    fun trackFootballStatsClick(displayName: String) =
        WasABI.eventsHandler.trackEvent(EventType.CLICK_FOOTBALL_STATS, mutableMapOf(YouboraFireEvent.TITLE.value to displayName))

    /**
     * Only when not scrubbing does it stop the tick and update the buttons. Rewind follows
     * isStovEnabled, at half alpha and not clickable when off. Forward is disabled and hidden. The
     * seek bar is pinned to the programme's wall-clock share with the secondary thumb hidden: 30
     * minutes into a 60-minute programme gives progress 0.5. The base implementation runs in every
     * case.
     */
    override fun stopTimelineUpdates() {
        if (!isScrubbing) {
            controlsHandler.removeCallbacks(timelineTask)
            isTimelineRunning = false
            views().closeButton.setVisible(liveViewModel.favorite.value == true)
            val isEnabled = isStovEnabled()
            val rewindButton = views().topBar.rewindButton
            if (isEnabled) {
                rewindButton.alpha = 1f
                rewindButton.isClickable = true
            } else {
                rewindButton.alpha = 0.5f
                rewindButton.isClickable = false
            }
            setForwardButtonEnabled(isEnabled = false)
            views().topBar.forwardView.setVisible(false)
            timelineState.value = timelineState.value.copy(
                progress = getProgramPosition() / 100f,
                secondaryProgress = 0f,
                isSecondaryThumbVisible = false
            )
        }
        super.stopTimelineUpdates()
    }

    /**
     * Clearing both flags makes the next start count as a new playback. onContentEnd can then
     * report its end once more.
     */
    override fun restartPlayback() {
        playerViewModel().isPlaybackStarted = false
        playerViewModel().endReported = false
        player().play()
    }

    /**
     * Empties highlights and marks, so a zapped-to channel does not take its title from the
     * previous channel's marks in startTimelineUpdates.
     */
    fun clearProgramList() {
        timelineState.value = timelineState.value.copy(
            highlights = emptyList(),
            marks = emptyList()
        )
    }

    /**
     * Disabled means half alpha with clicks ignored. Visibility is left to the callers.
     */
    fun setForwardButtonEnabled(isEnabled: Boolean) {
        val forwardButton = views().topBar.forwardButton
        if (isEnabled) {
            forwardButton.alpha = 1f
            forwardButton.isClickable = true
            return
        }
        forwardButton.alpha = 0.5f
        forwardButton.isClickable = false
    }

    /**
     * Returns the share of the programme elapsed by wall clock, 0..100. For example, start 10:00,
     * end 11:00 and now 10:15 give 15 × 100 / 60 = 25. Before the start it returns 0. Past the end
     * it returns 100, with side effects. Live playback that is not paused has its play button
     * hidden and a client event sent. Start over reloads the current programme once the programme
     * on air has ended too.
     */
    fun getProgramPosition(): Int {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis > playerInfo().endDate) {
            if (playerInfo().type == ContentType.LIVE && player().state != PlayerState.PAUSE) {
                controlsHandler.removeCallbacks(hideControlsTask)
                views().playButton.setShown(false)
                liveViewModel.sendClientEvent(playerInfo().id)
            }
            if (playerInfo().type == ContentType.STOV) {
                val program = liveViewModel.playerInfoLive.value
                // A programme not yet loaded counts as ending at 0, so it also triggers the
                // reload.
                if (currentTimeMillis > (program?.getEndTime() ?: 0L)) {
                    liveViewModel.loadCurrentProgram(playerInfo().id, addedLocalError = false)
                }
            }
            return 100
        }
        if (currentTimeMillis < playerInfo().startDate) {
            return 0
        }
        // Multiplying by 100 before the Long division keeps whole percents instead of rounding the
        // fraction to 0.
        return ((currentTimeMillis - playerInfo().startDate) * 100 / (playerInfo().endDate - playerInfo().startDate)).toInt()
    }

    /**
     * Runs on every channelInfo change. If the channel stats and programme allow start over or
     * catch-up, the start-over button waits until secondsToShowStartOver after programme start.
     * With a 120 s setting and a programme that began 30 s ago, liveButtonTask is posted 90,000 ms
     * later. Past that delay, the button shows and scrubbing is enabled over the programme dates.
     * Without either feature, the button hides and scrubbing is off. With no programme, only the
     * first line's effect remains.
     */
    override fun onWrongFragmentInstance() {
        views().playButton.setVisible(true)
        val program = liveViewModel.channelInfo.value
        if (program != null) {
            val live = liveViewModel.statsInfo.value
            var startOverDelay = 0
            if (live != null &&
                (live.stovEnabled && program.isStartOverAllowed || live.catchupEnabled && program.isCatchupAllowed)
            ) {
                val startTime = program.getStartTime()
                val elapsed = System.currentTimeMillis() - startTime
                // With no preference store the delay is 0, so only a programme whose start is now
                // or later takes the delayed branch.
                val configDelay = AppState.preferenceStore?.secondsToShowStartOver?.times(1000) ?: 0
                if (elapsed <= configDelay) {
                    views().playButton.setVisible(false)
                    val delay = AppState.preferenceStore?.secondsToShowStartOver?.times(1000)
                    if (delay != null) {
                        startOverDelay = delay
                    }
                    // Re-reads the clock, so the post lands at start time plus the delay.
                    val remaining = startOverDelay - (System.currentTimeMillis() - startTime)
                    liveButtonHandler.postDelayed(liveButtonTask, remaining)
                    return
                }
                views().playButton.setVisible(true)
                timelineState.value = timelineState.value.copy(
                    isScrubEnabled = true,
                    contentStartDate = playerInfo().startDate,
                    contentEndDate = playerInfo().endDate
                )
                return
            }
            views().playButton.setVisible(false)
            timelineState.value = timelineState.value.copy(
                isScrubEnabled = false,
                contentStartDate = playerInfo().startDate,
                contentEndDate = playerInfo().endDate
            )
        }
    }

    /**
     * Estimates the offset into the programme for start over. It takes the time since programme
     * start, adds the player's seekable window and subtracts the live latency (19,000 ms if not
     * configured). Example: 600,000 ms elapsed plus a 30,000 ms window minus 19,000 gives 611,000
     * ms.
     */
    fun getCatchupStartMillis(): Long {
        val current = System.currentTimeMillis() - playerInfo().startDate +
                player().seekableRangeEnd -
                player().seekableRangeStart
        val liveDelay = AppState.preferenceStore?.playerConfig?.livePlaybackLatency?.toLong() ?: 19000L
        return current - liveDelay
    }

    /**
     * Acts only in timeline mode. At position 0 it restarts start over 10 s past the catch-up
     * start. When the programme position is not ahead of the live position, it offers the switch
     * to live. Otherwise it moves the paused preview forward 10 s and passes the tap to the base
     * class.
     */
    override fun onForwardClick() {
        if (!isTimelineRunning) {
            return
        }
        if (player().currentPosition == 0L) {
            startStartOver(getCatchupStartMillis() + TAP_SEEK_TIME)
            return
        }
        if (getProgramPosition() <= getLivePosition()) {
            showSwitchToLiveDialog(isReadOnly = false)
            return
        }
        seekRelative(TAP_SEEK_TIME)
        super.onForwardClick()
    }

    /**
     * For live, it takes the same elapsed-plus-window sum as getCatchupStartMillis, without
     * latency, and divides it by one hundredth of the programme length. A 60-minute programme
     * gives 36,000 ms per percent, so a sum of 900,000 ms gives 25. For other types it is the
     * playback share of the player's duration.
     */
    fun getLivePosition(): Int {
        return when (playerInfo().type == ContentType.LIVE) {
            true -> ((System.currentTimeMillis() - playerInfo().startDate + player().seekableRangeEnd - player().seekableRangeStart) /
                    ((playerInfo().endDate - playerInfo().startDate) / 100)).toInt()
            else -> ((player().currentPosition * 100) / player().duration).toInt()
        }
    }

    /**
     * Only acts while paused. It moves the seek-bar thumb and the time label to position plus
     * delta, clamped at 0 and within the bar. The player itself is not sought here. Example:
     * paused at 5,000 ms with delta -10,000 gives target 0 and progress 0. A zero or negative
     * duration skips the update.
     */
    fun seekRelative(deltaMs: Int) {
        if (player().state == PlayerState.PAUSE) {
            val targetMs = (player().currentPosition + deltaMs).coerceAtLeast(0L)
            val durationMs = player().duration
            val safeDurationMs = durationMs.takeIf { it > 0L }
            if (safeDurationMs != null) {
                val views = views()
                timelineState.value = timelineState.value.copy(
                    progress = (targetMs.toFloat() / safeDurationMs).coerceIn(0f, 1f)
                )
                views.channelName.text = formatHms(targetMs)
            }
        }
    }

    suspend fun loadImageBitmap(context: Context, url: String): ImageBitmap {
        // The icon is 28 dp on tablets and 20 dp elsewhere, scaled by screen density: 20 × 2.625
        // gives 52 px.
        val size = ((if (context.isTablet) 28 else 20) * context.resources.displayMetrics.density).toInt()
        val imageLoader = ImageLoader.Builder(context).build()
        // Hardware bitmaps are turned off so the result can be read from a BitmapDrawable and
        // converted.
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .size(Size(Dimension.Pixels(size), Dimension.Pixels(size)))
            .build()
        val drawable = imageLoader.execute(request).drawable
        val bitmap = (drawable as? BitmapDrawable)?.bitmap?.asImageBitmap()
        if (bitmap != null) {
            return bitmap
        }
        // A failed load or a non-bitmap drawable yields a blank 1×1 bitmap instead of an
        // exception.
        return ImageBitmap(1, 1)
    }

    override fun createSaveLayout(): SubtitlesLayoutBinding {
        return views().bottomBar
    }

    /**
     * Stops the tick and auto-hide and ends the current session. It then marks the shared player
     * info as STOV with the resume offset before reloadPlayer reads it. The order matters, because
     * reloadPlayer picks its branch from the type.
     */
    fun startStartOver(offset: Long) {
        val handler = controlsHandler
        handler.removeCallbacks(timelineTask)
        handler.removeCallbacks(hideControlsTask)
        playerViewModel().stopSession()
        playerInfo().type = ContentType.STOV
        playerInfo().resumePosition = offset
        reloadPlayer()
        setTimelineActive(isActive = true)
    }

    /**
     * Picks the load from playerInfo().type. LIVE clears isStartOver and loads with no offset.
     * STOV sets it and also passes the programme id and type string. Any other type shows a
     * generic error without loading.
     */
    override fun reloadPlayer() {
        // The channel's programme on air and its flags are loaded once per start, not on every timeline tick.
        liveViewModel.selectChannel(playerInfo().id)
        liveViewModel.sendClientEvent(playerInfo().id)
        when (playerInfo().type) {
            ContentType.LIVE -> {
                liveViewModel.isStartOver.value = false
                val config = AppState.preferenceStore
                // With the CMP flag on, loading waits on Didomi. The same load is also registered
                // for onError, so a failure there still starts playback. The return skips the
                // direct load below.
                if (config != null && config.cmpSDK) {
                    Didomi.getInstance().onReady {
                        playerViewModel().loadOrContinuePlayer(
                            type = playerInfo().type,
                            contentId = playerInfo().id,
                            deviceType = WasABI.dcsInstance.modelExternalId,
                            offset = null,
                            isTablet = requireContext().isTablet
                        )
                    }
                    Didomi.getInstance().onError {
                        playerViewModel().loadOrContinuePlayer(
                            type = playerInfo().type,
                            contentId = playerInfo().id,
                            deviceType = WasABI.dcsInstance.modelExternalId,
                            offset = null,
                            isTablet = requireContext().isTablet
                        )
                    }
                    return
                }
                playerViewModel().loadOrContinuePlayer(
                    type = playerInfo().type,
                    contentId = playerInfo().id,
                    deviceType = WasABI.dcsInstance.modelExternalId,
                    offset = null,
                    isTablet = requireContext().isTablet
                )
            }
            ContentType.STOV -> {
                liveViewModel.isStartOver.value = true
                playerViewModel().loadOrContinuePlayer(
                    ContentType.STOV,
                    playerInfo().id,
                    playerInfo().programId,
                    ContentTypeMapper.toTypeString(playerInfo().type),
                    WasABI.dcsInstance.modelExternalId,
                    null,
                    requireContext().isTablet
                )
            }
            else -> showErrorDialog(ErrorVO())
        }
    }

    /**
     * Reuses the list's adapter when it is already a ChannelListAdapter; otherwise it creates one.
     * A click in the new adapter plays the channel, clears the loading flag and disables forward.
     * ScrollToPositionRunnable goes to submitList as its callback.
     */
    fun updateChannelList() {
        var adapter = views().episodeList.adapter as? ChannelListAdapter
        if (adapter == null) {
            adapter = ChannelListAdapter { liveProgram ->
                showLiveProgram(liveProgram)
                liveViewModel.loadingData.value = false
                setForwardButtonEnabled(false)
            }
            views().episodeList.adapter = adapter
        }
        adapter.submitList(channels, ScrollToPositionRunnable(this))
    }

    /**
     * Enters timeline mode. It cancels auto-hide and enables forward. Unless seeking or scrubbing,
     * it puts the main thumb at the live position and the secondary thumb at the programme's
     * wall-clock position, and sets the time and title. Finally it schedules the one-second tick.
     */
    fun startTimelineUpdates() {
        val handler = controlsHandler
        handler.removeCallbacks(hideControlsTask)
        setForwardButtonEnabled(isEnabled = true)
        if (!isSeeking && !isScrubbing) {
            val views = views()
            timelineState.value = timelineState.value.copy(
                progress = getLivePosition() / 100f,
                secondaryProgress = getProgramPosition() / 100f,
                isSecondaryThumbVisible = true
            )
            views.setTitle(formatHms(player().currentPosition))
            // Latest program of the timeline that started before the current position
            val current = timelineState.value.marks
                .filter { it.first < player().currentPosition }
                .maxByOrNull { it.first }
            val program = current?.second
            if (program != null) {
                val duration = formatShortDuration(program.getEndTime() - program.getStartTime())
                views().titleLabel.text = "${program.getName()} - $duration"
            } else {
                // With no earlier mark, the title uses the player info title and the full
                // programme length.
                views().titleLabel.text =
                    "${playerInfo().title} - ${formatShortDuration(playerInfo().endDate - playerInfo().startDate)}"
            }
        }
        isTimelineRunning = true
        setTimelineActive(isActive = true)
        views().topBar.forwardView.setVisible(true)
        handler.postDelayed(timelineTask, MILLI_SECOND_TICK)
    }

    /**
     * For live, it copies the dates of the programme on air into the player info when loaded and
     * stops the tick. It switches the button to the start-over icon and labels start and end
     * times. Otherwise it shows the go-live icon and the current position. Both cases push the
     * player info to the views.
     */
    fun updateLiveControls() {
        val views = views()
        if (playerInfo().type == ContentType.LIVE) {
            // The live programme spans the programme on air.
            liveViewModel.playerInfoLive.value?.let { playerInfo().startDate = it.getStartTime(); playerInfo().endDate = it.getEndTime() }
            controlsHandler.removeCallbacks(timelineTask)
            // isScrubEnabled reads whether the play button is displayed before the next step hides
            // it, so these two steps must stay in this order.
            timelineState.value = timelineState.value.copy(
                isSecondaryThumbVisible = false,
                isScrubEnabled = views().playButton.isDisplayed()
            )
            views.playButton.setShown(false)
            views.playButton.setImageResource(R.drawable.ic_start_over_new)
            views.setTitle(formatTime(playerInfo().startDate))
            views.duration.setShown(true)
            views.setSubtitle(formatTime(playerInfo().endDate))
        } else {
            views.duration.setShown(false)
            views.playButton.setImageResource(R.drawable.ic_go_live_new)
            views.setTitle(formatHms(player().currentPosition))
        }
        views.setPlayerInfo(playerInfo())
    }

    fun setTimelineActive(isActive: Boolean) {
        timelineState.value = timelineState.value.copy(isTimelineActive = isActive)
    }

    override val commonLayout: PlayerLayoutBinding
        get() = views().topBar

    /**
     * Creates the dialog on the first call and keeps it; later calls only re-show it when hidden,
     * so the first call's isReadOnly stays. Title, subtitle and cancel are set only when a
     * programme (on air, else the channel's) is known; accept is always set. Read-only leaves
     * accept as the only button. Showing clears canShowToast; cancel resumes play and restores it.
     */
    fun showSwitchToLiveDialog(isReadOnly: Boolean) {
        val currentDialog = switchToLiveDialog
        if (currentDialog == null) {
            val dialog = TransparentDialog(requireContext())
            val program = liveViewModel.playerInfoLive.value ?: liveViewModel.channelInfo.value
            if (program != null) {
                val title = WasABI.getWordingString("player.startover.switchToLive.title")
                val binding = dialog.binding
                binding.titleView.setVisible(true)
                binding.titleView.text = title
                dialog.setSubtitle(
                    "${WasABI.getWordingString("player.startover.switchToLive.shortDescription")} ${program.getName()}"
                )
                if (!isReadOnly) {
                    dialog.setKoButton(
                        WasABI.getWordingString("common.cancel"),
                        {
                            dialog.dismiss()
                            player().play()
                            canShowToast = true
                        }
                    )
                }
            }
            // Accept runs ResetDialogAction with this fragment and the dialog.
            dialog.setOkButton(WasABI.getWordingString("common.accept"), { ResetDialogAction(this, dialog).invoke() })
            switchToLiveDialog = dialog
            dialog.show()
            canShowToast = false
            return
        }
        if (currentDialog.isShowing) {
            return
        }
        switchToLiveDialog?.show()
        canShowToast = false
    }

    /**
     * While scrubbing, it hides the title, duration, channel name and seek bar, and also the
     * thumbnail. Every call ends with the controls visible.
     */
    override fun updateControlsVisible(isScrubber: Boolean) {
        super.updateControlsVisible(isScrubber)
        val isVisible = !isScrubber
        val views = views()
        views.titleLabel.setVisible(isVisible)
        views.duration.setVisible(isVisible)
        views.channelName.setVisible(isVisible)
        views.bottomCompose.setVisible(isVisible)

        // playbackState is the view model attached in onInitViews. When it is null, both the
        // record and start-over buttons hide.
        val recordViewModel = views.playbackState
        // Record needs NPVR on the channel, a recordable programme, live (not start over) and no
        // scrubbing.
        views.nextButton.setVisible(
            recordViewModel != null &&
                    recordViewModel.statsInfo.value?.npvrEnabled == true &&
                    recordViewModel.channelInfo.value?.isRecordable == true &&
                    recordViewModel.isStartOver.value == false &&
                    !isScrubber
        )
        val stovViewModel = views.playbackState
        // Start-over buttons need start over enabled and allowed, and no scrubbing.
        val isVisibleCompact = stovViewModel != null &&
                stovViewModel.statsInfo.value?.stovEnabled == true &&
                stovViewModel.channelInfo.value?.isStartOverAllowed == true &&
                !isScrubber
        views.playButton.setVisible(isVisibleCompact)
        val layout = views.topBar
        layout.playButton.setVisible(isVisibleCompact)
        layout.rewindButton.setVisible(isVisibleCompact)
        layout.forwardButton.setVisible(isVisibleCompact)

        if (isScrubber) {
            views().thumbnail.setVisible(false)
            views().setControlsVisible(true)
            return
        }
        views().setControlsVisible(true)
    }

    override fun onRefreshRequested() {
        liveViewModel.refreshProfile(isInteractive = true)
    }

    override fun deactivatePlayer() {
        player().setActive(false)
    }

    /**
     * Opens or closes the channel list and re-flags the line-up against the current channel code
     * before resubmitting. A selected item matching the code loses focus; any other selected item
     * is deselected; an unselected matching item becomes selected. After zapping from A to B, A is
     * deselected and B selected.
     */
    override fun onChannelNavigatorLoad(isVisible: Boolean) {
        liveViewModel.channelListOpen.value = isVisible
        views().contentLayout.setVisible(isVisible)
        views().setControlsVisible(true)
        showPlayButton(isVisible = false)
        views().topBar.pauseButton.setVisible(false)
        views().thumbnail.setVisible(false)
        channels = channels?.map { item ->
            val code = item.entryPoint
            if (item.isSelected && code == (liveViewModel.currentChannelCode ?: "")) {
                item.copy(isFocused = false)
            } else if (item.isSelected) {
                item.copy(isSelected = false)
            } else if (code == (liveViewModel.currentChannelCode ?: "")) {
                item.copy(isSelected = true)
            } else {
                item
            }
        }
        updateChannelList()
    }

    /**
     * True when the channel stats and programme both allow catch-up, or else both allow start
     * over. A missing stats or programme value gives false.
     */
    override fun isStovEnabled(): Boolean {
        val live = liveViewModel.statsInfo.value
        val program = liveViewModel.channelInfo.value
        if (live == null || !live.catchupEnabled || program == null || !program.isCatchupAllowed) {
            val stovLive = liveViewModel.statsInfo.value
            val stovProgram = liveViewModel.channelInfo.value
            if (stovLive == null || !stovLive.stovEnabled || stovProgram == null || !stovProgram.isStartOverAllowed) {
                return false
            }
        }
        return true
    }

    /**
     * Handles a preview frame from the player. While the user scrubs and a bitmap arrives, it
     * pauses and shows the frame with its time in the overlay card. Example: position 900,000 of
     * 3,600,000 ms is 25%; a 1000 px bar less a 200 px card gives a 200 px left margin. In any
     * other case it hides the card and brings back the seek buttons.
     */
    override fun onScrubbingBitmap(scrubbingBitmap: VOPlayer.ScrubbingBitmap) {
        val views = views()
        val bitmap = scrubbingBitmap.bitmap
        if (bitmap != null && isUserScrubbing) {
            isScrubbing = true
            player().pause()
            val layoutParams = views.overlayLayout.layoutParams as ConstraintLayout.LayoutParams
            setSeekButtonsVisible(isVisible = false)
            views.posterImage.setImageBitmap(bitmap)
            val time = formatHms(scrubbingBitmap.position.toLong())
            val timeView = views.errorText
            timeView.text = time
            val card = views.overlayLayout
            card.setVisible(true)
            timeView.setVisible(true)
            views.titleLabel.setVisible(false)
            val barWidth = views.bottomCompose.width - card.width
            val durationTimeMs = player().duration
            val position = (if (durationTimeMs > 0L) {
                (scrubbingBitmap.position.toFloat() / durationTimeMs * 100f).coerceIn(0f, 100f)
            } else {
                0f
            }) / 100f * barWidth
            layoutParams.leftMargin = position.toInt()
            card.layoutParams = layoutParams
            val layout = views.topBar
            layout.playButton.setVisible(false)
            layout.pauseButton.setVisible(false)
            return
        }
        if (bitmap != null && isUserScrubbing) {
            return
        }
        isScrubbing = false
        views.overlayLayout.setVisible(false)
        views.errorText.setVisible(false)
        setSeekButtonsVisible(isVisible = true)
    }

    /**
     * Only in start over does this reload the current programme, passing addedLocalError as true.
     * Live playback is left as it is.
     */
    override fun onSeePrograms() {
        if (playerInfo().type == ContentType.STOV) {
            liveViewModel.loadCurrentProgram(playerInfo().id, addedLocalError = true)
        }
    }

    /**
     * Ignored while scrubbing. Pausing live switches to the go-live icon and arms the pause-limit
     * timeout, one hour (3,600,000 ms) if unset. It also enters timeline mode.
     */
    override fun onPauseClick() {
        if (!isScrubbing) {
            super.onPauseClick()
            if (playerInfo().type == ContentType.LIVE) {
                views().playButton.setImageResource(R.drawable.ic_go_live_new)
                val pauseTimeout = AppState.preferenceStore?.playerConfig?.pauseLimit ?: 3600000L
                liveTimeoutHandler.postDelayed(liveTimeoutOutTask, pauseTimeout)
                startTimelineUpdates()
            }
        }
    }

    override fun onPlayClick() {
        super.onPlayClick()
        // Resuming cancels the pending pause-limit timeout.
        liveTimeoutHandler.removeCallbacks(liveTimeoutOutTask)
    }

    /**
     * Hides programTime. For fingerprinted content, it starts the view model's refresh task and
     * styles that view with the configured colours. Start over enters timeline mode and anything
     * else leaves it. With controls visible, the channel thumbnail shows for 4,000 ms. The base
     * class runs last.
     */
    override fun onPlayerReady() {
        views().programTime.setShown(false)
        if (playerInfo().isFingerPrint == true) {
            val viewModel = liveViewModel
            viewModel.mainHandler.post(viewModel.refreshTask)
            val fingerPrint = views().programTime
            fingerPrint.setTextColor(Color.parseColor(AppState.preferenceStore?.fingerprint?.foregroundColor))
            val background = GradientDrawable()
            background.cornerRadius = resources.getDimension(R.dimen.btn_radius)
            background.setColor(Color.parseColor(AppState.preferenceStore?.fingerprint?.backgroundColor))
            background.setStroke(1, Color.parseColor(AppState.preferenceStore?.fingerprint?.borderColor))
            views().programTime.background = background
        }
        if (playerInfo().type == ContentType.STOV) startTimelineUpdates() else stopTimelineUpdates()
        if (views().controlsVisible == true) {
            views().thumbnail.setVisible(true)
            views().thumbnail.loadImage(playerInfo().image)
            flyImageHandler.removeCallbacks(hideFlyImageTask)
            flyImageHandler.postDelayed(hideFlyImageTask, 4000L)
        }
        liveViewModel.refreshChannelList()
        super.onPlayerReady()
    }

    /**
     * First hides the thumbnail; an open channel list is only closed. Otherwise, unless the stats
     * overlay shows, the controls toggle and the channel list refreshes when they become hidden.
     * With start over available, the start-over button shows only while the controls are hidden.
     */
    override fun onTapped() {
        val views = views()
        views.thumbnail.setVisible(false)
        val epgLayout = views.contentLayout
        if (epgLayout.isDisplayed()) {
            epgLayout.setVisible(false)
            return
        }
        if (!views().topCompose.isDisplayed()) {
            views.setControlsVisible(views.controlsVisible == false)
            if (views.controlsVisible == false) {
                liveViewModel.refreshChannelList()
            }
            if (isStovEnabled()) {
                showPlayButton(isVisible = views.controlsVisible == false)
                views().overlayLayout.setVisible(false)
                views().errorText.setVisible(false)
            }
            views.titleLabel.setVisible(true)
        }
        val viewModel = views.playbackState
        // Every path that reaches here matches the statistics button to the favourite flag.
        views.closeButton.setVisible(viewModel?.favorite?.value == true)
    }

    /**
     * Stops playback through the listener at most once per playback, until restartPlayback clears
     * the flag. The flag is set even when there is no listener.
     */
    override fun onContentEnd() {
        if (!playerViewModel().endReported) {
            playerListener?.stopPlayback()
            playerViewModel().endReported = true
        }
    }

    /**
     * Finds the current channel by entryPoint, then walks to the nearest subscribed channel. For
     * [A, B unsubscribed, C], next from A skips B and plays C, and previous from C checks B, then
     * A. If the current channel is absent, next starts at the first entry and previous finds none.
     * Running off either end changes nothing.
     */
    override fun zapChannel(isNext: Boolean) {
        var index = 0
        var channel: NavigationLiveProgramVO? = null
        var position = -1
        if (isNext) {
            val viewModel = liveViewModel
            val channelId = viewModel.channelInfo.value?.getChannelId()
            if (!channelId.isNullOrEmpty()) {
                for (item in viewModel.channels) {
                    if (item.entryPoint == viewModel.channelInfo.value?.getChannelId()) {
                        position = index
                        break
                    }
                    index++
                }
                do {
                    position++
                    val candidate = viewModel.channels.getOrNull(position)?.takeIf { it.isSubscribed }
                    if (candidate != null) {
                        channel = candidate
                        break
                    }
                } while (position < viewModel.channels.size)
            }
        } else {
            val viewModel = liveViewModel
            for (item in viewModel.channels) {
                if (item.entryPoint == viewModel.channelInfo.value?.getChannelId()) {
                    position = index
                    break
                }
                index++
            }
            do {
                val candidate = viewModel.channels.getOrNull(position - 1)?.takeIf { it.isSubscribed }
                if (candidate != null) {
                    channel = candidate
                    break
                }
            } while (--position > 0)
        }
        // Zapping clears the old marks, plays the channel, closes the list flag and re-flags the
        // line-up for the list's current visibility.
        if (channel != null) {
            clearProgramList()
            playChannel(channel)
            liveViewModel.channelListOpen.value = false
            onChannelNavigatorLoad(views().contentLayout.isDisplayed())
        }
    }

    /**
     * At position 0 while paused: before the programme ends it starts over from the catch-up
     * start. After the end it switches to catch-up through the navigator when allowed; otherwise
     * it shows the read-only switch-to-live dialog. All other cases use the base behaviour.
     */
    override fun onBackButtonClickListener() {
        if (player().currentPosition == 0L && player().state == PlayerState.PAUSE) {
            if (System.currentTimeMillis() < playerInfo().endDate) {
                startStartOver(getCatchupStartMillis())
                return
            }
            val program = liveViewModel.channelInfo.value
            if (program != null && program.isCatchupAllowed) {
                playerInfo().type = ContentType.CATCHUP
                playerInfo().resumePosition = getCatchupStartMillis()
                navigator?.updatePlayerInfo(playerInfo())
                return
            }
            showSwitchToLiveDialog(isReadOnly = true)
            return
        }
        super.onBackButtonClickListener()
    }

    override fun onPause() {
        super.onPause()
        if (playerInfo().type == ContentType.LIVE && player().state == PlayerState.PAUSE) {
            pausedAtMillis = System.currentTimeMillis()
        }
    }

    override fun onResume() {
        super.onResume()
        liveViewModel.refreshProfile(isInteractive = true)
    }

    /**
     * The reverse of startStartOver, with the same teardown. The type becomes LIVE with the resume
     * position kept, the player reloads and the timeline shows inactive.
     */
    override fun onLiveProgram() {
        val handler = controlsHandler
        handler.removeCallbacks(timelineTask)
        handler.removeCallbacks(hideControlsTask)
        playerViewModel().stopSession()
        playerInfo().type = ContentType.LIVE
        reloadPlayer()
        setTimelineActive(isActive = false)
    }

    /**
     * Receives the seek-bar percent on each scrub step. While the switch-to-live dialog holds
     * canShowToast false, a toast shows for 3 s if not already marked visible. With trick modes,
     * the first step pauses and hides the button and title. Each step then asks for the frame at
     * percent × duration: 50 of 7,200,000 ms asks for 3,600,000. The frame arrives in
     * onScrubbingBitmap.
     */
    override fun onSeekProgress(position: Int) {
        if (!canShowToast) {
            val toast = CustomToast(requireContext())
            val message = WasABI.getWordingString("player.unable.action")
            val textView = toast.layout?.findViewById<TextView>(R.id.custom_toast_text)
            textView?.text = message
            val imageView = toast.layout?.findViewById<ImageView>(R.id.custom_toast_image)
            imageView?.setImageResource(R.drawable.ic_info_white)
            toast.handler.postDelayed({ toast.cancel() }, 3000L)
            if (!toast.visible) {
                toast.show()
                toast.visible = true
                return
            }
        } else if (isSeekEnabled) {
            if (!isScrubbing) {
                isScrubbing = true
                player().pause()
                showPlayButton(isVisible = false)
                views().titleLabel.setVisible(false)
            }
            val seekTime = position / 100f * player().duration
            player().requestFrameAt(seekTime.toInt())
        }
    }

    /**
     * Controls start hidden. liveViewModel becomes the playback state that updateControlsVisible
     * and onTapped read.
     */
    override fun onInitViews() {
        super.onInitViews()
        views().setControlsVisible(false)
        views().setPlaybackState(liveViewModel)
    }

    /**
     * The first rewind enters timeline mode. The paused preview moves back 10 s and the base class
     * runs. If the player is then at 0, start over restarts 10 s before the catch-up start.
     */
    override fun rewindPlayer() {
        if (!isTimelineRunning) {
            views().playButton.setImageResource(R.drawable.ic_go_live_new)
            startTimelineUpdates()
        }
        seekRelative(-TAP_SEEK_TIME)
        super.rewindPlayer()
        if (player().currentPosition == 0L) {
            startStartOver(getCatchupStartMillis() - TAP_SEEK_TIME)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_live
    }

    override fun init() {
        super.init()
        showPlayButton(isVisible = false)

        val views = views()
        views.root.setOnTouchListener(this)
        views.playButton.setOnClickListener(PlayLiveClickListener(this))
        // The next button stands for recording in this screen.
        views.nextButton.setOnClickListener {
            // The programme on air is recorded (the recording list is then refreshed over its start and end).
            liveViewModel.channelInfo.value?.let { program ->
                liveViewModel.orderRecording(program.getId(), program.getChannelId(), false, program.getStartTime(), program.getEndTime(), program.getId())
            }
        }

        // Collecting timelineState makes each copy() above redraw the bar. Fractions become
        // percents (0.37 gives 37) for onSeekProgress while scrubbing and for onSeekFinished on
        // release. Plain taps (onSeek) are ignored.
        views.bottomCompose.setContent {
            val state = timelineState.collectAsState()
            AppTheme {
                CustomSeekbar(
                    state = state.value,
                    onSeek = {},
                    onScrub = {
                        isUserScrubbing = true
                        onSeekProgress((it * 100).toInt())
                    },
                    onStopScrub = { onSeekFinished((it * 100).toInt()) },
                    onScrubToSeconds = null,
                    onScrubToFraction = null
                )
            }
        }
        views.closeButton.setOnClickListener {
            // The statistics of the match on air are asked for (and the click reported).
            onTapped()
            liveViewModel.trackFootballStats()
        }
        views.backButton.setOnClickListener(BackPressClickListener(this, 0))
        views().topCompose.visibility = View.GONE
        updateLiveControls()

        // Menu ids 0, 1 and 3 are fixed. PIP takes id 2 and is added only when the device supports
        // picture-in-picture.
        val items = mutableListOf(
            MenuItem(0, "chromecast", null, PlayerMenuAction.CAST, false, true),
            MenuItem(1, "subtitles", null, PlayerMenuAction.SUBTITLES, true, true),
            MenuItem(3, "EPG", null, PlayerMenuAction.GUIDE, false, true)
        )
        val activity = activity
        if (activity != null) {
            if (activity.packageManager.hasPictureInPicture) {
                items.add(MenuItem(2, "PIP", null, PlayerMenuAction.PIP, true, true))
            }
        }
        setupToolbar(items.toImmutableList())
    }

    /** Plays the channel picked in the list or reached by zapping, live from its programme on air. */
    fun playChannel(channel: NavigationLiveProgramVO) {
        // Ends the current session before the shared player info is overwritten. reloadPlayer then
        // starts the new channel live.
        playerViewModel().stopSession()
        playerInfo().apply {
            type = ContentType.LIVE
            // The channel's entryPoint serves as both id and channelId; zapChannel and
            // onChannelNavigatorLoad match channels on it.
            id = channel.entryPoint
            channelId = channel.entryPoint
            programId = channel.programId
            title = channel.title
            image = channel.imageUrl
            channelName = channel.channelName
            startDate = channel.startDate
            endDate = channel.endDate
            isFingerPrint = channel.isFingerPrint
        }
        views().setPlayerInfo(playerInfo())
        reloadPlayer()
    }

    /**
     * Used by the channel list's click handler.
     */
    fun showLiveProgram(liveProgram: NavigationLiveProgramVO) = playChannel(liveProgram)

    /**
     * Starts the zapping-event poll after its configured delay when an event is pending, and
     * tracking when content is tracked. With no pausedAtMillis it stops there. If the pause is
     * still within the limit, the timeout is re-armed for the time left: a 3,600,000 ms limit
     * paused 600,000 ms ago waits 3,000,000 ms. Past the limit, the read-only switch-to-live
     * dialog shows.
     */
    override fun onPlaybackStart() {
        super.onPlaybackStart()
        val viewModel = liveViewModel
        if (viewModel.zappingEvent != null) {
            viewModel.delayedHandler.postDelayed(
                viewModel.pollRunnable,
                WasABI.wamConfig.compassZappingEventDelay
            )
        }
        if (viewModel.trackedContent.value != null) {
            viewModel.trackingHandler.post(viewModel.trackingTask)
        }
        if (pausedAtMillis == null) {
            return
        }
        // Time since the fragment was paused while live playback was paused, set in onPause and
        // cleared here once read.
        val elapsed = System.currentTimeMillis() - pausedAtMillis!!
        val pauseTimeout = AppState.preferenceStore?.playerConfig?.pauseLimit ?: 3600000L
        if (elapsed < pauseTimeout) {
            val timeout = AppState.preferenceStore?.playerConfig?.pauseLimit ?: 3600000L
            val remaining = timeout - System.currentTimeMillis()
            // pausedAtMillis plus (limit − now) equals limit minus time already paused.
            liveTimeoutHandler.postDelayed(liveTimeoutOutTask, pausedAtMillis!! + remaining)
            pausedAtMillis = null
            return
        }
        pausedAtMillis = null
        showSwitchToLiveDialog(isReadOnly = true)
    }

    /**
     * Stops tracking and refresh, marks playback inactive, and stops the view model's refresh job
     * and poll. It also stops the timeline tick before the base report.
     */
    override fun reportPlaybackEnd() {
        val viewModel = liveViewModel
        viewModel.trackingHandler.removeCallbacks(viewModel.trackingTask)
        viewModel.mainHandler.removeCallbacks(viewModel.refreshTask)
        viewModel.isPlaybackActive.value = false
        val refreshViewModel = liveViewModel
        refreshViewModel.running = false
        refreshViewModel.refreshJob?.cancel()
        refreshViewModel.delayedHandler.removeCallbacks(refreshViewModel.pollRunnable)
        controlsHandler.removeCallbacks(timelineTask)
        super.reportPlaybackEnd()
    }

    companion object
}
