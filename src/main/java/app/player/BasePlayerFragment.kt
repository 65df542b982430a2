package app.player

import android.app.PictureInPictureParams
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ItemMenuVO
import app.callback.handler.PlaybackController
import app.channels.ContentType
import app.channels.WifiStatusMonitor
import app.channels.deviceId as deviceSerial
import app.channels.hasPictureInPicture
import app.databinding.SubtitlesAudioLayoutBinding
import app.databinding.PlayerLayoutBinding
import app.model2.AudioSubtitleInfo
import app.model2.ContentTypeMapper
import app.model2.PlayerState
import app.model2.ContentType as StreamType
import app.navigation.AdController
import app.navigation.ViewUtils
import app.navigation.PlaybackCallbacks
import app.navigation.setShown
import app.player.viewmodel.PlayerViewModel
import app.snap.CustomDialog
import app.ui.base.BaseFragment
import app.vo.ErrorVO
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.notNull
import com.telvanex.voplayer.VOPlayer
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import player.ui.AudioSubtitleAdapter
import com.google.android.gms.cast.framework.CastButtonFactory

/**
 * Base of the player screens: reads the content to play from the PLAYER_VO argument, drives the
 * engine (created by Koin with this screen as its status listener), asks the view model for the
 * stream and hands it to the engine, and runs the shared controls (play/pause, rewind/forward,
 * seek bar, hide timers). Each screen chooses its request and its layout.
 */
abstract class BasePlayerFragment<T : ViewDataBinding> :
    BaseFragment<T, PlayerViewModel>(PlayerViewModel::class), View.OnTouchListener {

    /** Told by the engine of each change of state, with the engine's error code on errors. */
    interface PlayerStatusListener {
        fun onStatusChanged(state: PlayerState, code: Int?)
    }

    /** Told when an audio or subtitle track is picked from the lists. */
    interface TrackChangeListener {
        fun onTrackChanged(audioSubtitleInfo: AudioSubtitleInfo)
    }

    lateinit var infoPlayer: InfoToPlayerVO

    val playerStatusListener = object : PlayerStatusListener {
        override fun onStatusChanged(state: PlayerState, code: Int?) {
            when (state) {
                PlayerState.READY -> {
                    // Other streams carry their tracks: the lists are the engine's.
                    if (infoPlayer.isRakuten != true) {
                        viewModel.loadAudioTracks(player.audioTrackOptions)
                        viewModel.loadSubtitleTracks(player.subtitleOptions)
                    }
                    onPlayerReady()
                }
                PlayerState.PLAYING -> onPlaybackStart()
                PlayerState.PAUSE -> updateControls(false)
                PlayerState.COMPLETE -> {
                    onContentEnd()
                    goBack()
                }
                PlayerState.SHOWING_ADS -> showAdsLabel()
                PlayerState.ADS_COMPLETED -> onAdsFinished()
                PlayerState.ERROR_DEFAULT, PlayerState.ERROR_ROOT -> onPlaybackError()
                PlayerState.CREATED -> Unit
            }
        }
    }

    val player: PlaybackController by inject { parametersOf(requireContext(), playerStatusListener) }

    /** The network warning dialog the engine shows on this screen. */
    var dialog: CustomDialog? = null
    var playerListener: AdController? = null
    var navigator: PlaybackCallbacks? = null
    var pauseRequested = false
    var seeking = false
    var saveLayout: SubtitlesAudioLayoutBinding? = null
    var audioTrack: AudioSubtitleInfo? = null
    var subtitleTrack: AudioSubtitleInfo? = null

    val callbackHandler = Handler(Looper.getMainLooper())
    val runnable: Runnable = DelayedCallRunnable(this)
    @JvmField val hideHandler = Handler(Looper.getMainLooper())
    @JvmField val hideControlsRunnable = Runnable { setControlsVisible(false) }
    @JvmField var forwardTimer: CountDownTimer? = null
    @JvmField var rewindTimer: CountDownTimer? = null
    @JvmField var forwardSeconds = 0
    @JvmField var rewindSeconds = 0

    /** The seek bar's positions are percents of the duration. */
    val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) onSeekProgress(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            seeking = true
            isUserScrubbing = true
            hideHandler.removeCallbacks(hideControlsRunnable)
            player.startScrubbing()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            seeking = false
            isUserScrubbing = false
            onSeekFinished(seekBar.progress)
            resetHideTimer()
        }
    }

    /** The controls every player layout includes. */
    abstract val commonLayout: PlayerLayoutBinding

    /** Asks for the stream of infoPlayer, the way this screen's content is played. */
    open fun initViews2() = reloadPlayer()

    /** Asks again for the stream of infoPlayer (the live screen after a change of channel or mode). */
    open fun reloadPlayer() {}

    // The names the live screen uses for the parts above.
    fun views(): T = binding
    fun player(): PlaybackController = player
    fun playerInfo(): InfoToPlayerVO = infoPlayer
    fun playerViewModel(): PlayerViewModel = viewModel
    val controlsHandler: Handler get() = hideHandler
    val hideControlsTask: Runnable get() = hideControlsRunnable
    val isSeeking: Boolean get() = seeking

    /** The user drags the seek bar (the engine's scrubbing previews follow). */
    var isUserScrubbing = false

    open fun createSaveLayout(): SubtitlesAudioLayoutBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        playerListener = context as? AdController
        navigator = context as? PlaybackCallbacks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle must carry PLAYER_VO; the engine and the screen share the same value object.
        infoPlayer = requireArguments().getParcelable("PLAYER_VO")!!
        player.setPlayerInfo(infoPlayer)
    }

    /** The player's own errors (the refusal of its stream request) show in its dialog, whose Aceptar leaves the player;
     * observed here, before the base screen's observer, which would take them without showing them. */
    override fun onViewModelReady() {
        viewModel.contentState.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { showErrorDialog(it) } }
    }

    override fun initViews() {
        saveLayout = createSaveLayout()
        player.init()
        player.setSurfaceView(commonLayout.videoSurface)
        player.setPlayerListener(this)
        player.setSecondaryListener(this)
        viewModel.playerInfoLive.observe(viewLifecycleOwner) { playerInfo ->
            // Rakuten streams come one per language: their lists are the player info's languages,
            // and a choice reloads the stream (the track listeners).
            if (infoPlayer.isRakuten == true) {
                val audioTracks = ArrayList<AudioSubtitleInfo>()
                for (code in playerInfo.dubbing) {
                    audioTracks.add(AudioSubtitleInfo(language = code, name = ViewUtils.getLocalizedText(code)))
                }
                // The lists are handed to the view model once; later player infos leave them as they are.
                if (!viewModel.audioTracksLoaded) viewModel.loadAudioTracks(audioTracks)
                // The no-subtitles choice heads the list.
                val subtitleTracks = arrayListOf(AudioSubtitleInfo(codeId = "-1", language = "NoSubtitles", name = "lang.NoSubtitles"))
                for (code in playerInfo.subs) {
                    subtitleTracks.add(AudioSubtitleInfo(language = code, name = ViewUtils.getLocalizedText(code)))
                }
                if (!viewModel.subtitleTracksLoaded) viewModel.loadSubtitleTracks(subtitleTracks)
            }
            // Catch-up takes the server's resume position when it has none of its own; NPVR always does.
            if (infoPlayer.type == StreamType.CATCHUP && infoPlayer.resumePosition == 0L || infoPlayer.type == StreamType.NPVR) {
                infoPlayer.resumePosition = playerInfo.resumePosition
            }
            player.bindAndPrepare(playerInfo, lifecycle)
            // The stream opens its session (trailers, prerolls, banners and downloads play without one).
            if (infoPlayer.type !in listOf(StreamType.TRAILER, StreamType.BANNER, StreamType.DOWNLOAD) &&
                playerInfo.service != ContentTypeMapper.toTypeString(StreamType.PREROLL)) {
                viewModel.channelCode = context?.deviceSerial
                viewModel.openSession(playerInfo.service, playerInfo.id)
            }
        }
        // Past the household's limit of streams at once, the limit error shows.
        viewModel.sessionError.observe(viewLifecycleOwner) { (limited, message) ->
            if (limited) showErrorDialog(ErrorVO(description = message.orEmpty()))
        }
        // The audio list (left) and the subtitle list (right); the entry the view model selected is the current track.
        fun showTracks(list: RecyclerView?, tracks: List<AudioSubtitleInfo>, listener: TrackChangeListener, current: (AudioSubtitleInfo) -> Unit) {
            list?.apply {
                notNull(tracks.firstOrNull { it.selected }) { current(it) }
                layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
                adapter = AudioSubtitleAdapter(tracks, listener)
            }
        }
        viewModel.audioTracksLive.observe(viewLifecycleOwner) { showTracks(saveLayout?.leftList, it, AudioTrackListener(this)) { audioTrack = it } }
        viewModel.subtitleTracksLive.observe(viewLifecycleOwner) { showTracks(saveLayout?.rightList, it, SubtitleTrackListener(this)) { subtitleTrack = it } }
        commonLayout.run {
            playButton.setOnClickListener { onPlayClick() }
            pauseButton.setOnClickListener { onPauseClick() }
            rewindButton.setOnClickListener { rewindPlayer() }
            forwardButton.setOnClickListener { onForwardClick() }
        }
        onInitViews()
        init()
        initFlow()
        initViews2()
    }

    open fun onPlayClick() {
        pauseRequested = false
        player.play()
        updateControls(true)
    }

    open fun onPauseClick() {
        pauseRequested = true
        player.pause()
        updateControls(false)
    }

    open fun rewindPlayer() {
        player.rewind()
        rewindSeconds += 10
        rewindTimer?.cancel()
        rewindTimer = ThirdHideTimer(this as BasePlayerFragment<ViewDataBinding>).start()
        resetHideTimer()
    }

    open fun onForwardClick() {
        player.seekTo((player.currentPosition + 10000).toInt())
        forwardSeconds += 10
        forwardTimer?.cancel()
        forwardTimer = FirstHideTimer(this as BasePlayerFragment<ViewDataBinding>).start()
        resetHideTimer()
    }

    open fun onPlayerReady() {}

    open fun onPlaybackStart() {
        updateControls(true)
        viewModel.refreshProfile()
    }

    open fun onPlaybackError() {
        showErrorDialog(ErrorVO(WasABI.getWordingString("common.error"), WasABI.getWordingString("errorPlayer.PLAYER_ERROR")))
    }

    open fun showAdsLabel() {
        commonLayout.adsLabelCard.setShown(true)
    }

    open fun onAdsFinished() {
        commonLayout.adsLabelCard.setShown(false)
    }

    open fun updateControls(playing: Boolean) {
        if (playing) showPauseButton() else showPlayButton()
    }

    open fun showPlayButton() {
        commonLayout.playButton.setShown(true)
        commonLayout.pauseButton.setShown(false)
    }

    /** The play button alone shows or hides (the live screen while scrubbing or at the live edge). */
    fun showPlayButton(isVisible: Boolean) {
        commonLayout.playButton.setShown(isVisible)
    }

    open fun showPauseButton() {
        commonLayout.playButton.setShown(false)
        commonLayout.pauseButton.setShown(true)
    }

    /** The save row of the track lists shows or hides. */
    fun setSaveLayoutVisible(visible: Boolean) {
        saveLayout?.controlsRow?.root?.setShown(visible)
    }

    /** The chosen audio or subtitle language differs from the profile's. */
    fun hasPendingLanguageChange(): Boolean {
        val saved = viewModel.selectedTrackLive.value
        return audioTrack?.language != saved?.audio || subtitleTrack?.language != saved?.subtitles
    }

    fun setControlsVisible(visible: Boolean) {
        commonLayout.toolbar.root.setShown(visible)
        setSeekButtonsVisible(visible)
        if (visible) resetHideTimer()
    }

    fun setSeekButtonsVisible(isVisible: Boolean) {
        commonLayout.rewindButton.setShown(isVisible)
        commonLayout.forwardButton.setShown(isVisible)
    }

    fun onControlsVisibilityChanged(visible: Boolean) = setControlsVisible(visible)

    /** The host pauses the screen (a dialog over it): the controls stay as they are. */
    fun stopOrResumeControlsTimerSafeCall() = hideHandler.removeCallbacks(hideControlsRunnable)

    /** The host resumes the screen: the controls hide again after the usual delay. */
    fun restoreControlsTimer() = resetHideTimer()

    /** In picture in picture only the video shows. */
    fun setInPictureInPictureMode(isInPictureInPictureMode: Boolean) {
        if (isInPictureInPictureMode) {
            hideHandler.removeCallbacks(hideControlsRunnable)
            setControlsVisible(false)
        }
    }

    /** The controls hide 4 s after the last touch. */
    fun resetHideTimer() {
        hideHandler.removeCallbacks(hideControlsRunnable)
        startHideTimers()
    }

    open fun startHideTimers() {
        hideHandler.postDelayed(hideControlsRunnable, 4000L)
    }

    /** The player's tool bar: back, and the entries of the menu (cast, subtitles, the guide, picture in picture). */
    fun setupToolbar(items: List<ItemMenuVO>) {
        val actions = items.map { it.deepLink }
        commonLayout.toolbar.run {
            controlBarBackButton.setOnClickListener(BackPressClickListener(this@BasePlayerFragment, 0))
            controlBarCastButton.setShown(ContentType.CAST in actions)
            // The cast button offers the receiver application's devices.
            if (ContentType.CAST in actions) CastButtonFactory.setUpMediaRouteButton(requireContext(), controlBarCastButton)
            controlBarSettingsButton.setShown(ContentType.SUBTITLES in actions)
            controlBarSettingsButton.setOnClickListener { saveLayout?.root?.setShown(true) }
            // The guide entry (the toolbar's Epg button) opens the player's channel list.
            controlBarNextButton.setShown(ContentType.GUIDE in actions)
            controlBarNextButton.setOnClickListener { onChannelNavigatorLoad(true) }
            controlBarSearchButton.setShown(ContentType.PIP in actions)
            controlBarSearchButton.setOnClickListener {
                // Picture in picture, where the device has it.
                if (activity?.packageManager?.hasPictureInPicture == true) {
                    activity?.enterPictureInPictureMode(PictureInPictureParams.Builder().build())
                }
            }
        }
    }

    /** Called again every second while playing; screens refresh their progress first. */
    open fun startProgressUpdates() {
        callbackHandler.removeCallbacks(runnable)
        callbackHandler.postDelayed(runnable, 1000L)
    }

    open fun clearPendingCallbacks() {
        callbackHandler.removeCallbacks(runnable)
        hideHandler.removeCallbacks(hideControlsRunnable)
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) onTapped()
        return true
    }

    open fun onTapped() {
        setControlsVisible(true)
    }

    open fun onSeekProgress(progress: Int) {}

    // Steps of the live screen; the other screens have none of them.
    open fun onInitViews() {}
    open fun init() {}
    open fun initFlow() {}
    open fun onContentEnd() {}
    open fun stopTimelineUpdates() {}
    open fun restartPlayback() {}
    open fun onWrongFragmentInstance() {}
    open fun updateControlsVisible(isScrubber: Boolean) {}
    open fun onRefreshRequested() {}
    open fun deactivatePlayer() {}
    open fun onChannelNavigatorLoad(isVisible: Boolean) {}
    open fun isStovEnabled(): Boolean = false
    open fun onSeePrograms() {}
    open fun zapChannel(isNext: Boolean) {}
    open fun onLiveProgram() {}

    /** The tool bar's back button. */
    open fun onBackButtonClickListener() {
        requireActivity().onBackPressed()
    }

    open fun onSeekFinished(progress: Int) {
        player.seekTo((progress / 100f * player.duration).toInt())
    }

    open fun onSeekComplete() {
        resetHideTimer()
    }

    open fun onScrubbingBitmap(scrubbingBitmap: VOPlayer.ScrubbingBitmap) {}

    open fun goBack() {
        requireActivity().onBackPressed()
    }

    fun isInCreditsWindow() = player.isNearEnd()

    /** The intro window is the one the engine computes from the intro markers. */
    fun isInIntroWindow() = player.isInSkipCreditsWindow()

    fun isInPreviousWindow(countdownSeconds: Int) = player.isInSkipIntroWindow(countdownSeconds)

    fun showErrorDialog(error: ErrorVO) {
        CustomDialog(requireContext()).apply {
            setTitleText(error.title)
            setDescription(error.description, null)
            setOkButton(WasABI.getWordingString("common.accept")) {
                dismiss()
                goBack()
            }
            show()
        }
    }

    fun getWifiDiagnostics(): WifiStatusMonitor = get()

    /** Ends the playback session and stops the engine; the screen's content stays in infoPlayer. */
    open fun reportPlaybackEnd() {
        clearPendingCallbacks()
        viewModel.stopSession()
        player.stop()
    }

    override fun onPause() {
        super.onPause()
        if (activity?.isInPictureInPictureMode != true) player.pause()
    }

    override fun onResume() {
        super.onResume()
        if (!pauseRequested) player.resume(true)
    }

    override fun onDestroy() {
        clearPendingCallbacks()
        player.destroy()
        super.onDestroy()
    }
}
