/*
 * Drives one streaming video player engine for the player screens and turns its callbacks into
 * app-level PlayerState changes, analytics events and a poor-network dialog. init() creates the
 * engine and bindAndPrepare() attaches the surface, listeners, stream and licence, then starts
 * async preparation. onPrepared() starts playback and builds the ad-tunnel schedule, which every
 * later position, duration and seek call uses to convert between content time and engine time.
 * Buffering and information callbacks update shared flags that checkPoorNetwork() reads to decide
 * when to warn.
 */
package app.callback.handler

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.ads.AdTunnelSchedule
import app.channels.AppState
import app.navigation.ViewUtils
import app.drm.DrmConfigUtils
import app.model2.AudioSubtitleInfo
import app.model2.ContentType
import app.model2.PlayerGesture
import app.model2.PlayerState
import app.player.BasePlayerFragment
import app.snap.CustomDialog
import analytics3.AnalyticsTracker
import analytics3.EventType
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import com.orange.es.orangetv.presentation.view.feature.player.model.PlayerVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.YouboraFireEvent
import com.orange.es.wasabi.persistence.Persistence
import com.orange.es.wasabi.util.notNull
import com.telvanex.voplayer.VOPlayer
import com.telvanex.voplayer.VOSurfaceView
import com.telvanex.voplayer.bpksmartlib.VOPlayerBpkExtended
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class VoPlayerController(
    private val context: Context,
    private val playerStatusListener: BasePlayerFragment.PlayerStatusListener
) : PlaybackController,
    VOPlayer.OnBufferingUpdateListener,
    VOPlayer.OnDownloadUpdateListener,
    VOPlayer.OnCompletionListener,
    VOPlayer.OnErrorListener,
    VOPlayer.OnInformationListener,
    VOPlayer.OnPreparedListener,
    VOPlayer.OnSeekCompleteListener,
    VOPlayer.OnVideoSizeChangedListener,
    KoinComponent {

    companion object {
        /**
         * Moves each of the three language codes to index 0 in turn, so the last one moved ends up
         * first. [fra, eng, spa] becomes [eng, fra, spa] and then [spa, eng, fra]. Only the first
         * entry for each language is moved.
         */
        fun moveLeadingLanguagesFirst(list: ArrayList<AudioSubtitleInfo>) {
            listOf("eng", "qaa", "spa").forEach { langKey ->
                list.find { it.language == langKey }?.let { info ->
                    list.add(0, list.removeAt(list.indexOf(info)))
                }
            }
        }
    }

    /**
     * Changed through setState(), which also notifies the status listener; onError() is the only
     * place that assigns it directly.
     */
    private var state: PlayerState = PlayerState.CREATED
    /**
     * Created by init() and released and cleared by destroy(), so a later init() builds a new
     * engine.
     */
    private var player: VOPlayerBpkExtended? = null
    private var surfaceView: VOSurfaceView? = null
    private var playerInfo: InfoToPlayerVO = InfoToPlayerVO()
    /**
     * Receives scrubbing thumbnails from onInformation().
     */
    private var listener: BasePlayerFragment<*>? = null
    /**
     * Hosts the network warning dialog and supplies the bitrate and Wi-Fi data for the analytics
     * event.
     */
    private var secondaryListener: BasePlayerFragment<*>? = null
    private var networkWarningPending = false
    private var poorNetworkEnabled = false
    /**
     * Set as startTime in setBufferConfig() but read in onInformation() as a bitrate bound: a
     * current bitrate below it enables poor-network warnings.
     */
    private var bufferStartTime: Long = 0
    /**
     * Upper bound of the buffering values (1 and up) that mark a warning as pending.
     */
    private var warningThresholdMs: Int = 0
    /**
     * Zero means no stall is in progress; otherwise it holds the time of the first empty-buffer
     * report of the current stall.
     */
    private var bufferStallStart: Long = 0
    /**
     * Set in onPrepared() for non-live content and cleared when the full-buffer report announces
     * ADS_COMPLETED, so that event fires at most once per preparation.
     */
    private var adsPending: Boolean = false
    private var warningDelaySeconds: Int = 0
    /**
     * Null until onPrepared() reads the ad tunnels. While it is null, positions and durations pass
     * through unchanged.
     */
    private var adTunnels: AdTunnelSchedule? = null
    private var lastWarningTime: Long = 0
    /**
     * Empty means no thumbnail file, which configureScrubbing() passes to the engine as null.
     */
    private var thumbnailFileUrl: String = ""
    /**
     * Resolved on first use through Koin, in play() or stop().
     */
    private val adapterLazy: Lazy<AnalyticsTracker> = inject()

    override fun bindAndPrepare(playerVO: PlayerVO, lifecycle: Lifecycle) {
        setState(PlayerState.CREATED)
        // Works only on an existing engine, so init() has to run before this.
        notNull(player) {
            // A reused player drops its previous stream; the engine reports to this controller.
            reset()
            // SmartLib is never initialised: the stream goes straight to the player, as everywhere
            // else the app opens one.
            smartLibManager.setEnabled(false)
            setVideoView(surfaceView)
            setOnBufferingUpdateListener(this@VoPlayerController)
            setOnCompletionListener(this@VoPlayerController)
            setOnDownloadUpdateListener(this@VoPlayerController)
            setOnErrorListener(this@VoPlayerController)
            setOnInformationListener(this@VoPlayerController)
            setOnPreparedListener(this@VoPlayerController)
            setOnSeekCompleteListener(this@VoPlayerController)
            setOnVideoSizeChangedListener(this@VoPlayerController)
            thumbnailFileUrl = playerVO.thumbnailsUrl
            // The thumbnail URL is saved before the stream is opened so that a later
            // startScrubbing() uses this stream's file.
            setDataSource(context, Uri.parse(playerVO.url))
            // The licence setup is in place before preparation begins.
            playerVO.licenseUrl?.takeIf { it.isNotEmpty() }?.let {
                DrmConfigUtils.configureDrmAgents(it, playerVO.token, playerVO.drm.equals("widevine", true), this, AppState.preferenceStore?.playerConfig)
            }
            setScreenOnWhilePlaying(true)
            prepareAsync()
        }
    }

    // The first three states accept playback commands
    fun isActiveState(): Boolean {
        // Depends on the declaration order of PlayerState, not on named states.
        return when (state.ordinal) {
            0, 1, 2 -> true
            else -> false
        }
    }

    override fun setSurfaceView(playerSurface: VOSurfaceView) {
        surfaceView = playerSurface
        // The surface is also stored so that init(), bindAndPrepare() and resume() can reattach it
        // to a new or reused engine.
        player?.setVideoView(playerSurface)
    }

    override fun setPlayerListener(listener: BasePlayerFragment<*>?) {
        this.listener = listener
    }

    override fun setPlayerInfo(infoToPlayerVO: InfoToPlayerVO) {
        playerInfo = infoToPlayerVO
    }

    override fun setSecondaryListener(listener: BasePlayerFragment<*>?) {
        secondaryListener = listener
    }

    override fun init() {
        if (player == null) {
            // An existing engine is kept, so calling init() twice does not replace it.
            player = VOPlayerBpkExtended(context)
            setState(PlayerState.CREATED)
        }
        player?.setVideoView(surfaceView)
    }

    override fun setBufferConfig(thresholdMs: Int, delaySeconds: Int, startTime: Long) {
        warningThresholdMs = thresholdMs
        bufferStartTime = startTime
        warningDelaySeconds = delaySeconds
    }

    override fun loadSubtitleFile(subtitleUrl: String) {
        player?.openSubtitleFile(subtitleUrl)
        player?.setSubtitleVisibility(true)
        player?.enableSubtitlesOSD(true)
    }

    override fun getSeekableRangeStart(): Int {
        // The engine reports a two-element range; a missing range or a missing element gives 0.
        return player?.httpStreamingSeekableRange?.getOrNull(0) ?: 0
    }

    override fun getSeekableRangeEnd(): Int {
        return player?.httpStreamingSeekableRange?.getOrNull(1) ?: 0
    }

    override fun hasAdTunnels(): Boolean {
        val schedule = adTunnels
        // False both before onPrepared() builds a schedule and when the stream has no tunnels.
        return !(schedule == null || schedule.tunnels.isEmpty())
    }

    override fun getAudioTrackOptions(): ArrayList<AudioSubtitleInfo> {
        val result: ArrayList<AudioSubtitleInfo> = ArrayList()
        // Keeps only the first track of each language, so two tracks in the same language produce
        // one option.
        player?.getAudioTracks()?.forEach { track ->
            if (result.none { it.language == track.language }) {
                result.add(
                    AudioSubtitleInfo(
                        track.name,
                        track.language,
                        ViewUtils.getLocalizedText(track.language)
                    )
                )
            }
        }
        moveLeadingLanguagesFirst(result)
        return result
    }

    override fun destroy() {
        // The surface is dropped before the engine is released; the engine is then cleared so no
        // later call reaches a released engine.
        surfaceView = null
        player?.release()
        player = null
    }

    override fun isNearEnd(): Boolean {
        val episode = playerInfo.seriesInfo
        val active = isActiveState()
        // With a credits start, the episode counts as near its end once the position reaches it.
        // Without one, it counts once the remaining time is within the trigger time: duration
        // 3000000, position 2990000 and trigger 15000 leave 10000, so this is true.
        val hasStart = episode.creditStart > 0 && getCurrentPosition() >= episode.creditStart
        val hasNoStart = episode.creditStart <= 0 && getDuration() - getCurrentPosition() <= WasABI.wamConfig.episodeEndingSoonTriggerTime
        return active && (hasStart || hasNoStart)
    }

    override fun isInSkipIntroWindow(timeDelayed: Int): Boolean {
        if (isActiveState()) {
            val episode = playerInfo.seriesInfo
            // The window runs from previoStart until timeDelayed seconds before previoEnd: with
            // start 5000, end 65000 and timeDelayed 5 it covers 5000 to 60000. It needs a positive
            // start below the end.
            return episode.previoStart > 0 && episode.previoStart < episode.previoEnd &&
                    getCurrentPosition() >= playerInfo.seriesInfo.previoStart &&
                    getCurrentPosition() <= playerInfo.seriesInfo.previoEnd - timeDelayed * 1000
        }
        return false
    }

    override fun pause() {
        if (!isActiveState()) return
        // The controller state becomes PAUSE even when there is no engine.
        player?.let { notNull(it) { pause() } }
        setState(PlayerState.PAUSE)
    }

    override fun play() {
        if (!isActiveState()) return
        player?.start()
        setState(PlayerState.PLAYING)
        // Playback start is also reported to the analytics adapter, when one exists.
        adapterLazy.value.plugin.adapter?.fireStart()
    }

    override fun getBitrate(): Long {
        return (player?.httpStreamingCurrentBitrate ?: 0).toLong()
    }

    override fun getCurrentPosition(): Long {
        val player = player
        val duration = adTunnels

        // The engine reports exactly 0 before playback starts at the resume point, so the stored
        // resume position is returned instead. For example, an engine at 0 with resume 60000 and
        // no schedule returns 60000.
        val hasPosition = player != null && player.getCurrentPosition() == 0
        val position = if (hasPosition && duration != null) {
            duration.toPlayerPosition(playerInfo.resumePosition.toInt()).toLong()
        } else if (hasPosition) {
            playerInfo.resumePosition
        } else {
            // During playback, the engine position is converted to content time when a schedule
            // exists.
            val currentPosition = player?.getCurrentPosition() ?: 0
            duration?.toContentPosition(currentPosition)?.toLong()
                ?: currentPosition.toLong()
        }
        return position
    }

    override fun getSubtitleOptions(): ArrayList<AudioSubtitleInfo> {
        val result = ArrayList<AudioSubtitleInfo>()

        // first add all available tracks
        player?.getSubtitleTracks()?.forEach { track ->
            if (result.none { it.language == track.language }) {
                result.add(
                    AudioSubtitleInfo(
                        track.subtitleType.toString(),
                        track.language,
                        ViewUtils.getLocalizedText(track.language)
                    )
                )
            }
        }

        moveLeadingLanguagesFirst(result)

        result.add(
            0,
            AudioSubtitleInfo(language = WasABI.getWordingString("NoSubtitles"), name = "lang.NoSubtitles")
        )

        return result
    }

    override fun rewind() {
        if (!isActiveState()) return
        notNull(player) { player ->
            // Seek back 10 seconds in content time from the engine's own (player-time) position:
            // 25000 becomes 15000, mapped back to player time; at or under 10000 it seeks to 0.
            val position = (adTunnels?.toContentPosition(player.currentPosition) ?: player.currentPosition) - 10000
            player.seekTo(if (position > 0) adTunnels?.toPlayerPosition(position) ?: position else 0)
        }
    }

    override fun getDuration(): Long {
        val player = player
        val duration = adTunnels

        // With a schedule, the ad time is removed: an engine duration of 3600000 with tunnels
        // totalling 120000 gives 3480000.
        return if (duration != null) {
            val pDuration = player?.getDuration() ?: 0
            val t = duration.tunnels.sumOf { it.durationMs }
            (pDuration - t).toLong()
        } else if (player != null && player.getDuration() != 0 &&
            playerInfo.type != ContentType.LIVE && playerInfo.type != ContentType.STOV
        ) {
            player.getDuration().toLong()
        } else if (System.currentTimeMillis() < playerInfo.endDate) {
            (playerInfo.endDate - playerInfo.startDate)
        } else {
            if (player != null) {
                player.getDuration().toLong()
            } else {
                // Without an engine after the window has ended, the time elapsed since the start
                // is used.
                System.currentTimeMillis() - playerInfo.startDate
            }
        }
    }

    override fun stop() {
        // Exceptions from the engine are swallowed so that the analytics stop event is still sent.
        try {
            player?.stop()
        } catch (ignored: Exception) {
        }
        adapterLazy.value.plugin.adapter?.fireStop()
    }

    override fun getAbsolutePosition(): Int {
        return player?.getCurrentPositionAbsolute() ?: 0
    }

    override fun getState(): PlayerState {
        return state
    }

    override fun resume(keepPosition: Boolean) {
        // Nothing happens, including the state change, when there is no engine.
        player?.run {
            setVideoView(surfaceView)
            setApplicationInBackground(false)
            // Inside run, state is the engine's own state. Playback is restarted only from paused
            // or prepared.
            if (state == VOPlayer.PlayerState.PAUSED || state == VOPlayer.PlayerState.PREPARED) {
                if (playerInfo.type != ContentType.LIVE) {
                    startAt(playerInfo.resumePosition.toDouble())
                } else if (!keepPosition) {
                    // Unless the caller keeps the current position, live content restarts at
                    // endDate.
                    startAt(playerInfo.endDate.toDouble())
                }
            }
            setState(PlayerState.PLAYING)
        }
    }

    override fun isInSkipCreditsWindow(): Boolean {
        if (isActiveState()) {
            val episode = playerInfo.seriesInfo
            // Uses introStart and introEnd, and closes the window early by the configured
            // countdown in seconds; without a preference store the countdown is 0.
            return episode.introStart > 0 && episode.introStart < episode.introEnd &&
                    getCurrentPosition() >= playerInfo.seriesInfo.introStart &&
                    getCurrentPosition() <= playerInfo.seriesInfo.introEnd - (AppState.preferenceStore?.skipIntroCountDownTime ?: 0) * 1000
        } else {
            return false
        }
    }

    override fun selectSubtitle(codeId: String, trackName: String) {
        if (!isActiveState()) return
        // A non-numeric codeId is ignored; -1 hides subtitles.
        val trackIndex = codeId.toIntOrNull() ?: return
        if (trackIndex == -1) {
            player?.setSubtitleVisibility(false)
        } else {
            player?.setSubtitleTrack(trackName, trackIndex)
            player?.setSubtitleVisibility(true)
            player?.enableSubtitlesOSD(true)
            // Stores only a numeric codeId, which onInformation() re-applies after ads end.
            AppState.settingsStore = AudioSubtitleInfo(codeId, trackName, trackName)
        }
    }

    override fun selectAudio(codeId: String) {
        if (isActiveState()) {
            player?.setAudioTrack(codeId)
        }
    }

    override fun requestFrameAt(timeMs: Int) {
        // Frames are requested only during primary content, and the content time is mapped into
        // engine time through the schedule.
        if (player != null && player!!.isPrimaryContentPlaying()) {
            val player = player
            val duration = adTunnels

            player?.requestFrameAt(duration?.toPlayerPosition(timeMs) ?: timeMs)
        }
    }

    override fun startScrubbing() {
        if (!isActiveState()) return
        notNull(player) {
            // The scrubbing configuration is applied before thumbnail processing starts.
            configureScrubbing(this)
            startThumbnailProcessing()
        }
    }

    override fun setDisplayMode(playerGesture: PlayerGesture) {
        when (playerGesture) {
            // onPrepared() applies the same mode 0 as FILL each time a stream is prepared.
            PlayerGesture.FILL -> player?.changeDisplayMode(0)
            PlayerGesture.FIT -> player?.changeDisplayMode(2)
        }
    }

    fun configureScrubbing(extended: VOPlayerBpkExtended) {
        val configuration = VOPlayer.ScrubbingConfiguration()
        configuration.manualMode = true
        configuration.downloadOnDemand = true
        // Scrubbing runs in manual mode with on-demand downloads on 5 threads.
        configuration.threadNumber = 5

        configuration.fileUrl =
            if (thumbnailFileUrl.length == 0)
                null
            else
                thumbnailFileUrl

        extended.configureThumbnailProcessing(configuration)
    }

    override fun applyDisplayConfig() {
        player?.let { notNull(it, { setDisplayConfiguration() }) }
    }

    override fun setActive(active: Boolean) {
        // Going inactive tells the engine the app is in the background; resume() clears the same
        // flag.
        player?.setApplicationInBackground(!active)
    }

    override fun seekTo(i: Int) {
        if (!isActiveState()) return
        // The content-time target is mapped into engine time so that ad tunnels are skipped over.
        val adjusted = adTunnels?.toPlayerPosition(i) ?: i
        player?.seekTo(adjusted, 2)
    }

    // ===== VOPlayer.OnBufferingUpdateListener =====
    override fun onBufferingUpdate(player: VOPlayer, value: Int) {
        val now = System.currentTimeMillis()

        when (value) {
            0 -> {
                // Buffer empty: warn once the stall has lasted 10 seconds
                val start = bufferStallStart.takeIf { it != 0L } ?: now
                bufferStallStart = start
                val stallDuration = now - start
                val prolonged = stallDuration >= 10_000
                networkWarningPending = prolonged
            }
            100 -> {
                // Buffer fully refilled
                if (hasAdTunnels() && hasAdsPending() && adsPending) {
                    playerStatusListener.onStatusChanged(PlayerState.ADS_COMPLETED, null)
                    adsPending = false
                }
            }
            else -> {
                // Buffering in progress
                bufferStallStart = 0
                // Partial buffering ends any stall. It marks a warning pending only for values
                // from 1 to the threshold: with a threshold of 30, a value of 20 is pending and 50
                // is not.
                networkWarningPending = value in 1..warningThresholdMs
            }
        }

        // Runs after every buffering report, so a warning can appear during a stall or during
        // partial buffering.
        checkPoorNetwork()
    }

    // ===== VOPlayer.OnCompletionListener =====
    override fun onCompletion(player: VOPlayer?) {
        setState(PlayerState.COMPLETE)
    }

    // ===== VOPlayer.OnDownloadUpdateListener =====
    override fun onDownloadUpdate(player: VOPlayer?, value: Int) {
    }

    // ===== VOPlayer.OnErrorListener =====
    override fun onError(player: VOPlayer?, what: Int, extra: Int): Boolean {
        // Code 8001 maps to ERROR_ROOT; every other code maps to ERROR_DEFAULT.
        val errorState = if (what == 8001)
            PlayerState.ERROR_ROOT
        else
            PlayerState.ERROR_DEFAULT

        val clearError = what == -2046820351 || extra == -2046820351 || what == 3108 || extra == 3108

        // The persisted flag is set when either code is 3102 and cleared for the two other listed
        // codes; any other error leaves it as it is.
        if (what == 3102 || extra == 3102) {
            Persistence.putBoolean("galifrey", "voError3102", true)
        } else if (clearError) {
            Persistence.putBoolean("galifrey", "voError3102", false)
        }

        // State is assigned directly rather than through setState() so that the listener receives
        // the error code instead of null.
        state = errorState
        playerStatusListener.onStatusChanged(errorState, what)
        // Returning true reports the error as handled to the engine.
        return true
    }

    // ===== VOPlayer.OnInformationListener =====
    override fun onInformation(player: VOPlayer?, what: Int, extra: Int, data: Any?): Boolean {
        return when (extra) {
            1001, 4001, 4003 -> {
                // Each of these reports re-evaluates whether the current bitrate is low enough to
                // allow warnings.
                poorNetworkEnabled =
                    player != null &&
                            player.getHttpStreamingCurrentBitrate() < bufferStartTime
                checkPoorNetwork()
                false
            }

            17005 -> {
                (data as? VOPlayer.ScrubbingBitmap)?.let { bitmap ->
                    listener?.onScrubbingBitmap(bitmap)
                }
                false
            }

            11018 -> {
                playerStatusListener.onStatusChanged(PlayerState.ADS_COMPLETED, null)

                // After ads end, the subtitle saved by selectSubtitle() is re-applied.
                AppState.settingsStore?.let { sub ->
                    val voPlayer = this.player
                    if (voPlayer != null) {
                        val codeId = sub.codeId.toInt()
                        voPlayer.setSubtitleTrack(sub.name, codeId)
                    }
                }
                false
            }

            11015 -> {
                playerStatusListener.onStatusChanged(PlayerState.SHOWING_ADS, null)
                // Subtitles are cleared while ads are showing and restored by the 11018 report.
                this.player?.setSubtitleTrack(null, 0)
                false
            }

            else -> false
        }
    }

    // ===== VOPlayer.OnPreparedListener =====
    override fun onPrepared(player: VOPlayer?) {
        this.player?.changeDisplayMode(0)
        // Non-live content starts at the resume position and may start thumbnail processing; live
        // content starts at the engine's default point.
        if (playerInfo.type != ContentType.LIVE) {
            adsPending = true
            val i = playerInfo.resumePosition
            this.player?.startAt(i.toDouble())
            val enabled = AppState.preferenceStore?.enableVideoScrubbing
            if (enabled == true) {
                this.player?.startThumbnailProcessing()
            }
        } else {
            this.player?.start()
        }
        // The schedule is built only from server-side inserted ad tunnels and stays null if the
        // engine returns none.
        adTunnels = this.player?.getAllTunnelsInformation(VOPlayer.AdOriginType.AD_ORIGIN_BPK_SSAI)
            ?.let { AdTunnelSchedule(it) }
        // The listener receives READY and then PLAYING, in that order.
        setState(PlayerState.READY)
        setState(PlayerState.PLAYING)
    }

    // ===== VOPlayer.OnSeekCompleteListener =====
    override fun onSeekComplete(player: VOPlayer?) {
        // no-op
    }

    // ===== VOPlayer.OnVideoSizeChangedListener =====
    override fun onVideoSizeChanged(player: VOPlayer?, width: Int, height: Int) {
        // no-op
    }

    override fun hasAdsPending(): Boolean {
        val adTunnels = adTunnels
        // A tunnel starting at 0 plays before the content, so only that case counts as pending.
        return adTunnels?.tunnels?.any { it.startPositionMs == 0 } == true
    }

    fun checkPoorNetwork() {
        val now = System.currentTimeMillis()
        // A warning needs a pending flag, a low bitrate and more than the delay since the last
        // warning: with a delay of 60, more than 60000 ms.
        if (networkWarningPending && poorNetworkEnabled &&
            (now - lastWarningTime) > warningDelaySeconds * 1000
        ) {
            // Without a host, the warning is dropped but still timestamped, so the delay also
            // applies to the next attempt.
            val listener = secondaryListener ?: run {
                networkWarningPending = false
                lastWarningTime = now
                return
            }
            // The dialog is created once per host and reused. It is shown only when it is not
            // already visible.
            if (listener.dialog == null) {
                val context = listener.requireContext()
                val dialog = CustomDialog(context).apply {
                    setIcon(R.drawable.ic_network_alert)
                    setTitleText(ViewUtils.getLocalizedText("player.networkWarning.title"))
                    setDescription(ViewUtils.getLocalizedText("player.networkWarning.description"), null)
                    setOkButton(ViewUtils.getLocalizedText("common.accept")) { dismiss() }
                }
                listener.dialog = dialog
            }
            // show
            listener.dialog?.takeIf { !it.isShowing }?.show()

            // analytics
            val quality = listener.player.bitrate
            val wifi = listener.getWifiDiagnostics()
            val timestamp = System.currentTimeMillis().toString()
            val networkType = wifi.networkType?.name?.lowercase() ?: "unknown"
            val baseProperties = mutableMapOf<String, String>(
                YouboraFireEvent.NAME.value to "poorNetworkQuality_$timestamp",
                YouboraFireEvent.NETWORK_TYPE.value to networkType,
                YouboraFireEvent.BANDWIDTH.value to (quality / 1000).toString(),
                "customerId" to WasABI.wamConfig.houseHoldId.toString()
            )
            when (networkType) {
                "wifi" -> baseProperties.putAll(wifi.getWifiDetails())
                "cellular" -> {
                    val tel = wifi.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    // Reading the data network type needs READ_PHONE_STATE; without it the band is
                    // reported as unknown.
                    baseProperties[YouboraFireEvent.CELLULAR_BAND.value] = if (ContextCompat.checkSelfPermission(
                            wifi.context, Manifest.permission.READ_PHONE_STATE
                        ) == PackageManager.PERMISSION_GRANTED) {
                        when (tel.dataNetworkType) {
                            TelephonyManager.NETWORK_TYPE_UMTS,
                            TelephonyManager.NETWORK_TYPE_HSPA -> "3G"
                            TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                            TelephonyManager.NETWORK_TYPE_NR -> "5G"
                            else -> "unknown"
                        }
                    } else "unknown"
                }
            }

            WasABI.eventsHandler.trackEvent(EventType.POOR_NETWORK_QUALITY, baseProperties)

            // reset state
            networkWarningPending = false
            // The flag is cleared and the time is stamped, so a new warning needs both a fresh
            // pending report and the full delay.
            lastWarningTime = now
        }
    }

    fun setState(newState: PlayerState) {
        state = newState
        // Every state change, including a repeated one, is passed to the listener with no error
        // code.
        playerStatusListener.onStatusChanged(newState, null)
    }
}
