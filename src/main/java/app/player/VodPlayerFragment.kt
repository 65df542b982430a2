package app.player

import android.os.CountDownTimer
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.ItemMenuVO
import app.databinding.SubtitlesAudioLayoutBinding
import app.databinding.PlayerInfoBaseBinding
import app.databinding.PlayerLayoutBinding
import app.channels.AppState
import app.channels.formatHms
import app.channels.hasPictureInPicture
import app.channels.ContentType as ChannelContentType
import app.ads.PlayerVoMapper
import app.model2.ContentType
import app.model2.ContentTypeMapper
import app.navigation.ProgressModel
import app.navigation.RefreshableFragment
import app.navigation.ViewUtils
import app.navigation.setShown
import app.player.viewmodel.ContinueWatchingViewModel
import app.result2.Defaults
import app.snap.CustomDialog
import app.vo.ErrorVO
import app.vps.EpisodeModelVO
import analytics3.AnalyticsTracker
import analytics3.EventType
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.navigation.model.NavigationContentVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMOrderVideo
import com.orange.es.wasabi.model.WAMOrderVideoStatusCode
import com.orange.es.wasabi.util.WasABIResponse
import app.model2.ContinueWatchingProgram
import app.wam.video.WamVideoAsset
import com.telvanex.voplayer.VOPlayer
import okhttp3.internal.toImmutableList
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VodPlayerFragment : BasePlayerFragment<PlayerInfoBaseBinding>(), RefreshableFragment {
    private var autoNextRequested: Boolean = false
    private var skipButtonShown: Boolean = false
    var skipSeconds: Int = 0
    var skipTimer: CountDownTimer? = null
    private var nextEpisodeTimer: CountDownTimer? = null
    private var dialog2: CustomDialog? = null
    private var isScrubbing = false
    val continueWatchingViewModel by viewModel<ContinueWatchingViewModel>()
    private var seekAllowed = true
    private val seekEnabled: Boolean = AppState.preferenceStore?.enableVideoScrubbing ?: false

    val analytics: AnalyticsTracker by inject()

    override fun onSeekFinished(progress: Int) {
        isScrubbing = false

        binding.run {
            vodScrubbingCard.setShown(false)
            vodScrubbingTime.setShown(false)
            vodContentTitle.setShown(true)
        }

        // Turns the bar's 0..100 percent back into a position in the player's time units: 40 on a
        // 90000 ms title gives 36000. A forward seek is refused only while seekAllowed is false;
        // backward seeks always pass. Playback resumes in both branches, since scrubbing paused
        // it.
        val seekVal = progress / 100f * player.duration
        if (seekVal > player.currentPosition && !seekAllowed) {
            val guiUtils = CustomDialog(requireContext())
            guiUtils.setTitleText(WasABI.getWordingString("player.ffUnable"))
            guiUtils.setOkButton(
                WasABI.getWordingString("common.close"),
                { guiUtils.dismiss() }
            )
            guiUtils.show()
        } else {
            player.seekTo(seekVal.toInt())
        }
        player.play()
    }

    override fun initViews() {
        super.initViews()
        with(continueWatchingViewModel) {
            orderEpisode.observe(viewLifecycleOwner) { program: ContinueWatchingProgram -> playContinueWatching(program) }
            continueWatching.observe(viewLifecycleOwner) { episode: EpisodeModelVO? -> binding.channelModel = episode }
            nextEpisode.observe(viewLifecycleOwner) { response: WasABIResponse<WAMOrderVideo, WAMOrderVideoStatusCode> ->
                // The episode is ordered: it plays, or the order's error is shown.
                if (response.hasError) showErrorDialog(ErrorVO()) else loadNextContent()
            }
            contentState.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { showErrorDialog(it) } }
            tcs.observe(viewLifecycleOwner) { asset: WamVideoAsset ->
                viewModel.loadVideoInfo(infoPlayer.service, infoPlayer.id, channelId = infoPlayer.channelId,
                    programId = asset.contentProvider, startover = asset.adContentId, fallbackToken = asset.duration)
            }
        }
    }

    override fun startProgressUpdates() {
        player.run {
            if (!isScrubbing) {
                if (duration != 0L) {
                    // Percent of the bar reached, in 0..100: 30000 ms played of 120000 ms gives
                    // 25. The check above keeps a zero duration from dividing; the Long result is
                    // narrowed only after dividing, so it never overflows the Int bar.
                    val pos = this.currentPosition * 100 / this.duration
                    binding.vodProgress.progress = (pos).toInt()
                }
                binding.vodResumePosition.text = formatHms(this.currentPosition)
                binding.vodDuration.text = "-" + formatHms(this.duration - this.currentPosition)

                if (!infoPlayer.seriesInfo.seriesExternalId.isNullOrEmpty()) {
                    // Fires getNextEpisode once per entry into the credits window;
                    // autoNextRequested latches it so progress ticks inside the window do not
                    // repeat the request. Leaving the window, such as after seeking back, clears
                    // the latch through resetSkipState so the next entry asks again.
                    if (isInCreditsWindow() && !autoNextRequested) {
                        autoNextRequested = true
                        continueWatchingViewModel.getNextEpisode(
                            infoPlayer.seriesInfo,
                            infoPlayer.type
                        )
                    } else if (!isInCreditsWindow() && autoNextRequested) {
                        resetSkipState()
                    }
                    if (isInIntroWindow()) {
                        // skipButtonShown keeps the listener and countdown from being recreated on
                        // every progress tick while the position stays in the same window; it is
                        // cleared only once the position is outside both the intro and the
                        // previously window.
                        if (!skipButtonShown) {
                            binding.vodMyListBtn.setOnClickListener(
                                SkipButtonClickListener(
                                    this@VodPlayerFragment,
                                    "skipIntro"
                                )
                            )

                            skipSeconds = infoPlayer.seriesInfo.introEnd
                            skipTimer =
                                SkipCountdownTimer(
                                    millisInFuture = (AppState.preferenceStore?.skipIntroCountDownTime
                                        ?: 0) * 1000L,
                                    player = this@VodPlayerFragment,
                                    trackInfo = "skipIntro"
                                ).start()

                            binding.contentTitle = "player.skipIntro"
                            binding.isFavorite = false
                        }
                        skipButtonShown = true

                    } else if (isInPreviousWindow(continueWatchingViewModel.appConfig?.skipPreviouslyCountDownTime
                            ?: 0)
                    ) {
                        if (!skipButtonShown) {
                            binding.vodMyListBtn.setOnClickListener(
                                SkipButtonClickListener(
                                    this@VodPlayerFragment,
                                    "skipPreviously"
                                )
                            )

                            skipSeconds = infoPlayer.seriesInfo.previoEnd
                            skipTimer = SkipCountdownTimer(
                                millisInFuture = (continueWatchingViewModel.appConfig?.skipPreviouslyCountDownTime
                                    ?: 0) * 1000L,
                                player = this@VodPlayerFragment,
                                trackInfo = "skipPreviously"
                            ).start()

                            binding.contentTitle = "player.skipSummary"
                            binding.isFavorite = false
                        }
                        skipButtonShown = true

                    } else {
                        // Outside both windows the skip target is cleared and isFavorite is set
                        // back to true, so the skip controls can be shown again on the next window
                        // entry.
                        skipButtonShown = false
                        skipSeconds = 0
                        binding.isFavorite = true
                    }
                }
            }
        }
        // The base class is called after the fields above are refreshed, so the tick it schedules
        // works from the current state.
        super.startProgressUpdates()
    }

    override fun clearPendingCallbacks() {
        super.clearPendingCallbacks()
        nextEpisodeTimer?.cancel()
    }

    fun handleBack(episode: EpisodeModelVO?) {
        // On VOD with a back ad configured, the ad runs instead of leaving. Playback is paused
        // with pauseRequested set, so nothing restarts it behind the ad. Otherwise, with autoplay
        // on, a known episode plays next; failing both, the activity handles back.
        if (infoPlayer.type == ContentType.VOD && !infoPlayer.playerAdData?.promoId.isNullOrEmpty()) {
            pauseRequested = true
            player.pause()
            playerListener?.showPromoImage(infoPlayer.playerAdData?.promoId!!)

        } else if (continueWatchingViewModel.appConfig?.autoPlay == true && episode != null) {
            playEpisode(episode)
        } else {
            requireActivity().onBackPressed()
        }
    }

    override fun createSaveLayout(): SubtitlesAudioLayoutBinding = binding.vodSubtitles

    override fun initViews2() {
        infoPlayer.run {
            // Branches follow the declaration order of ContentType
            when (type.ordinal) {
                0, 8 -> {
                    viewModel.startAttachmentPlayback(
                        type,
                        id,
                        ContentTypeMapper.toTypeString(this.type)
                    )
                }

                2 -> {
                    loadNextContent()
                }

                3, 4 -> {
                    continueWatchingViewModel.loadTcsForPlayback(
                        this.programId,
                        this.channelId
                    )
                }

                5 -> {
                    viewModel.startPlayback(
                        type = type,
                        channelId = this.channelId,
                        programId = this.id,
                        channelName = ContentTypeMapper.toTypeString(this.type),
                        inputQuality = Defaults.title,
                        date = this.startDate,
                        title = this.title,
                        null,
                        isLarge = ViewUtils.isLargeScreen(requireContext()),
                    )
                }

                else -> showErrorDialog(ErrorVO())
            }
        }
    }

    override val commonLayout: PlayerLayoutBinding
        get() = binding.vodCommonLayout

    override fun updateControls(playing: Boolean) {
        super.updateControls(playing)
        AppState.ready = playing
        binding.run {
            isPlaying = playing
            vodContentTitle.setShown(!playing)
            vodContentTitleExtra.setShown(!playing)
            vodDuration.setShown(!playing)
            vodResumePosition.setShown(!playing)
            vodProgress.setShown(!playing)
            // While paused, isFavorite is false only when a skip button is active, and isLive is
            // false only when a next episode has been asked for. While playing, both are forced
            // true.
            isFavorite = playing || !skipButtonShown
            isLive = playing || !autoNextRequested
        }
    }

    override fun onPlayerReady() {
        binding.vodProgress.setShown(false)
        binding.vodResumePosition.setShown(false)
        binding.vodDuration.setShown(false)
        binding.vodCommonLayout.setVisible(true)
    }

    override fun onScrubbingBitmap(scrubbingBitmap: VOPlayer.ScrubbingBitmap) {
        binding.run {
            scrubbingBitmap.bitmap?.run {

                // A bitmap arriving while seeking is not allowed is dropped and the current UI is
                // left untouched. Only when no bitmap comes and no seek is in progress are the
                // preview card hidden and the seek buttons shown again.
                if (seekAllowed && seeking) {

                    isScrubbing = true
                    player.pause()

                    val params = vodScrubbingCard.layoutParams as ConstraintLayout.LayoutParams

                    setSeekButtonsVisible(false)

                    vodScrubbingImage.setImageBitmap(this)
                    val value = formatHms(scrubbingBitmap.position.toLong())
                    vodScrubbingTime.text = value

                    vodScrubbingCard.setShown(true)
                    vodScrubbingTime.setShown(true)
                    vodContentTitle.setShown(false)

                    // The card can slide across the bar's width less its own width, so its right
                    // edge never passes the bar's end.
                    val offset = vodProgress.run {
                        width - vodScrubbingCard.width
                    }

                    val duration = player.duration
                    val timePercentage = if (duration > 0) {
                        (scrubbingBitmap.position.toFloat() / duration * 100).coerceIn(0f, 100f)
                    } else {
                        0f
                    }

                    // The percent is divided by the bar's max, which assumes max is 100 as in the
                    // percent math above. At 50% on a 1000 px bar with a 200 px card, the left
                    // margin is 400.
                    params.leftMargin =
                        ((timePercentage) / vodProgress.max * offset).toInt()
                    vodScrubbingCard.layoutParams = params

                    // Hide play/pause buttons
                    vodCommonLayout.run {
                        playButton.setShown(false)
                        pauseButton.setShown(false)
                    }
                    // The early return keeps the cleanup below from hiding the card that was just
                    // shown.
                    return
                } else if (seeking) {
                    return
                }
            }

            isScrubbing = false
            vodScrubbingCard.setShown(false)
            setSeekButtonsVisible(true)
        }
    }

    override fun onAdsFinished() {
        binding.vodCommonLayout.adsLabelCard.setShown(false)

        super.onAdsFinished()
    }

    override fun goBack() {
        handleBack(continueWatchingViewModel.continueWatching.value)
    }

    override fun showPlayButton() {
        // While scrubbing, the play button and the next-episode countdown are left as they are,
        // because the preview paused the player on purpose.
        if (!isScrubbing) {

            super.showPlayButton()

            nextEpisodeTimer?.cancel()
        }
    }

    override fun showPauseButton() {
        super.showPauseButton()

        continueWatchingViewModel.lastTimestamp?.let { timeLeft ->
            val millis = timeLeft
            onTapped()

            // Only one next-episode countdown is created; the null check stops a second start from
            // replacing one that is already running.
            if (nextEpisodeTimer == null)
                nextEpisodeTimer = NextEpisodeTimer(this, millis).start()
        }
    }

    override fun onPlaybackStart() {
        startProgressUpdates()

        viewModel.startPlayerInfo(infoPlayer, player.duration.toInt())

        binding.channelName = formatHms(player.duration)

        resetHideTimer()

        super.onPlaybackStart()
    }

    override fun onTapped() {
        activity?.run {
            if (isInPictureInPictureMode) {
                return
            }
        }
        // isLive false means a next episode was requested, so the controls and playing flag follow
        // that request rather than the real playback state.
        binding.isPlaying = binding.isLive == false
        setControlsVisible(binding.isLive == false)

        binding.run {
            vodScrubbingCard.setShown(false)
            vodScrubbingTime.setShown(false)
            vodContentTitle.setShown(true)

            vodResumePosition.text = formatHms(player.currentPosition)
        }
    }

    override fun showAdsLabel() {
        binding.isPlaying = true
        binding.vodCommonLayout.adsLabelCard.setShown(true)
        super.showAdsLabel()
    }

    override fun onBackPressed() {
        pauseRequested = false
        // Back goes to the continue-watching episode when one is known; otherwise the activity
        // handles it.
        if (continueWatchingViewModel.continueWatching.value != null) {
            playEpisode(continueWatchingViewModel.continueWatching.value!!)
        } else {
            requireActivity().onBackPressed()
        }
    }

    fun onLiveNotLoaded() {
        // A next-episode ad plays on every Nth episode, where N is autoPlayAdInsertion; with N =
        // 3, episode counts 0, 3 and 6 get an ad. An N of zero would throw on the modulo.
        if (!infoPlayer.playerAdData?.warningId.isNullOrEmpty() && infoPlayer.seriesInfo.episodesWatched % WasABI.wamConfig.autoPlayAdInsertion == 0) {
            pauseRequested = true
            playerListener?.showWarningImage(infoPlayer.playerAdData?.warningId!!)
        } else {
            viewModel.startPlayback(
                type = if (infoPlayer.type == ContentType.U7D) ContentType.CATCHUP else infoPlayer.type,
                channelId = infoPlayer.channelId,
                programId = infoPlayer.programId,
                channelName = ContentTypeMapper.toTypeString(if (infoPlayer.type == ContentType.U7D) ContentType.CATCHUP else infoPlayer.type),
                inputQuality = Defaults.title,
                date = infoPlayer.startDate,
                title = infoPlayer.title,
                null,
                isLarge = ViewUtils.isLargeScreen(requireContext()),
            )
        }
    }

    fun onWarningComplete() {
        pauseRequested = false
        if (infoPlayer.type == ContentType.VOD) {
            viewModel.loadVideoInfo(infoPlayer.service, infoPlayer.id)
        } else {
            viewModel.startPlayback(
                type = if (infoPlayer.type == ContentType.U7D) ContentType.CATCHUP else infoPlayer.type,
                channelId = infoPlayer.channelId,
                programId = infoPlayer.programId,
                channelName = ContentTypeMapper.toTypeString(if (infoPlayer.type == ContentType.U7D) ContentType.CATCHUP else infoPlayer.type),
                inputQuality = Defaults.title,
                date = infoPlayer.startDate,
                title = infoPlayer.title,
                null,
                isLarge = ViewUtils.isLargeScreen(requireContext()),
            )
        }
    }

    override fun onSeekProgress(progress: Int) {
        // Scrubbing previews are requested only when the stored preference enables them; it is
        // read once when the fragment is created.
        if (seekEnabled) {
            binding.run {
                player.requestFrameAt((progress / 100f * player.duration).toInt())

            }
        }
    }

    override fun onBindingReady() {
        super.onBindingReady()

        // In picture-in-picture the playing flag starts true; without an activity it is false.
        binding.isPlaying = activity?.let {
            return@let it.isInPictureInPictureMode
        } ?: false

        binding.isLive = true
        binding.isFavorite = true
    }

    override fun rewindPlayer() {
        super.rewindPlayer()

        nextEpisodeTimer?.cancel()

        continueWatchingViewModel.lastTimestamp = null
    }

    override fun getLayoutId(): Int = R.layout.fragment_vod

    override fun onRestored() {
        super.onRestored()
        viewModel.run {
            refreshProfile()
            isCastActive = ViewUtils.isLargeScreen(requireContext())
        }

        continueWatchingViewModel.loadTcs()

        binding.root.setOnTouchListener(this)

        binding.playerInfo = infoPlayer
        binding.vodProgress.setOnSeekBarChangeListener(seekBarListener)

        binding.progressModel = object : ProgressModel {
            override fun onEpisodeSelected(episodeModelVO: EpisodeModelVO) {
                nextEpisodeTimer?.cancel()

                binding.isPlaying = true
                binding.isLive = true

                infoPlayer = PlayerVoMapper.toInfoToPlayerVo(episodeModelVO)

                // infoPlayer has just been rebuilt from this episode, so the comparison runs
                // against the new series id. Only a match counts as the same series, which plays
                // in place; a mismatch opens a new navigation entry.
                if (episodeModelVO.seriesId == infoPlayer.seriesInfo.seriesExternalId) {
                    if (infoPlayer.type == ContentType.VOD && !infoPlayer.playerAdData?.promoId.isNullOrEmpty()) {
                        player.pause()
                        pauseRequested = true
                        playerListener?.showPromoImage(infoPlayer.playerAdData?.promoId!!)
                    } else {
                        playEpisode(episodeModelVO)

                        analytics.trackNavigation(EventType.SKIP_CREDITS_PRESSED, null)
                    }
                } else {

                    navigator?.onRecommendationClick(
                        NavigationContentVO(
                            entryPoint = episodeModelVO.id,
                            title = episodeModelVO.name,
                            imageUrl = episodeModelVO.image,
                            aspectRatio = episodeModelVO.imageAspectRatio,
                            color = episodeModelVO.color,
                            deepLinkType = if (episodeModelVO.seriesId.isEmpty()) ChannelContentType.VPS else ChannelContentType.SERIES,
                            securityGroups = episodeModelVO.securityGroups,
                            showCurrency = false,
                            // the item's service tells a 2424VIDEO content apart
                            service = episodeModelVO.externalChannelId
                        )
                    )
                    analytics.trackNavigation(EventType.SKIP_RECOMMENDATION_PRESSED, null)
                }
            }
        }

        resetHideTimer()

        val list = mutableListOf(
            ItemMenuVO(0, "chromecast", null, ChannelContentType.CAST, false, true),
            ItemMenuVO(1, "subtitles", null, ChannelContentType.SUBTITLES, true, true)
        ).apply {
            activity?.let { activity ->
                activity.packageManager?.let { packageManager ->
                    if (packageManager.hasPictureInPicture) {
                        add(ItemMenuVO(2, "PIP", null, ChannelContentType.PIP, true, true))
                    }
                }
            }
        }

        setupToolbar(list.toImmutableList())
    }

    override fun startHideTimers() {
        super.startHideTimers()

        if (autoNextRequested && continueWatchingViewModel.continueWatching.value != null) {
            onTapped()

            if (nextEpisodeTimer == null)
                // Starts the countdown after a fixed 5100 ms, but only when the credits request
                // has produced a continue-watching episode.
                nextEpisodeTimer = NextEpisodeTimer(this, 5100L).start()
        }
    }

    fun playEpisode(episode: EpisodeModelVO) {
        reportPlaybackEnd()

        // The watched count is read before infoPlayer is replaced and carried into the new one
        // plus one, so the ad modulo in loadNextContent and onLiveNotLoaded keeps counting across
        // episodes.
        val episodesWatched = infoPlayer.seriesInfo.episodesWatched

        infoPlayer = PlayerVoMapper.toInfoToPlayerVo(episode)
        infoPlayer.seriesInfo.episodesWatched = episodesWatched + 1

        // Pending progress callbacks and the countdown are stopped before the next episode is
        // ordered, so no tick touches the old infoPlayer.
        callbackHandler.removeCallbacks(runnable)

        nextEpisodeTimer?.cancel()
        continueWatchingViewModel.orderVideo(episode)
    }

    override fun reportPlaybackEnd() {
        nextEpisodeTimer?.cancel()
        super.reportPlaybackEnd()
    }

    override fun onSeekComplete() {
        // While seeking forward is not allowed, the base class does not handle seek completion.
        if (seekAllowed) {
            super.onSeekComplete()
        }
    }

    /**
     * Plays the continue-watching answer of a catch-up: its forward-seek right, its resume point,
     * and its VOD copy when it has one (else the catch-up itself).
     */
    fun playContinueWatching(program: ContinueWatchingProgram) {
        seekAllowed = program.fastForwardEnabled
        // Seeking forward is not allowed: the control is dimmed
        if (!seekAllowed) binding.vodCommonLayout.forwardButton.alpha = 0.5f
        if (program.resumePosition != 0L) infoPlayer.resumePosition = program.resumePosition
        program.id?.let {
            infoPlayer.id = it
            infoPlayer.type = ContentType.U7D
        }
        if (!program.assetId.isNullOrEmpty()) {
            infoPlayer.assetId = program.assetId
            infoPlayer.type = ContentType.VOD
            loadNextContent()
        } else {
            onLiveNotLoaded()
        }
    }

    /** Told by the activity when picture in picture starts or ends; only the video shows in it. */
    fun setPictureInPictureMode(inPictureInPicture: Boolean) {
        if (inPictureInPicture) {
            binding.isPlaying = true
            setControlsVisible(false)
        } else {
            onTapped()
        }
    }

    fun resetSkipState() {
        nextEpisodeTimer?.cancel()
        autoNextRequested = false
        binding.isLive = true
        binding.vodContentTitle.text = infoPlayer.title
    }

    fun loadNextContent() {
        if (!infoPlayer.playerAdData?.warningId.isNullOrEmpty() && infoPlayer.seriesInfo.episodesWatched % WasABI.wamConfig.autoPlayAdInsertion == 0) {
            pauseRequested = true
            playerListener?.showWarningImage(infoPlayer.playerAdData?.warningId!!)
        } else {
            // A missing assetId is sent as an empty string.
            continueWatchingViewModel.loadVideoAsset(infoPlayer.assetId ?: "")
        }
    }

    companion object {

    }

}
