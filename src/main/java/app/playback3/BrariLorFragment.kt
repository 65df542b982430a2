/*
 * Shows a content's detail screen in Compose inside a dialog-style fragment, plays a trailer in
 * its header, and routes play, order, download, PIN and navigation requests to the host activity.
 * Arguments from newInstance are read by readArguments, and onResume then asks the view model to
 * load a programme, a series or a movie. The view model's state flow drives VpsScreen, which sends
 * DetailAction intents back. The view model's events come back through ObserveAsEvents, either
 * acting on the player or reaching onEvent. The player and its surface view live in this fragment,
 * while pendingPlayRequest, pendingOrderRequest and lastProgressValue on the view model decide
 * whether the trailer shows and where it resumes.
 */
package app.playback3

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.viewbinding.ViewBinding
import app.ui.base.ScreenHost
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.pis.model.PISItemVO
import com.orange.es.wasabi.util.notNull
import com.telvanex.voplayer.VOSurfaceView
import com.telvanex.voplayer.bpksmartlib.VOPlayerBpkExtended
import compat.ParcelableCompat
import app.vps.ui.AggregatedContentModal
import app.vps.ui.BroadcastsList
import app.vps.ui.FutureBroadcastActionsModal
import app.vps.ui.RelatedContentPager
import app.vps.ui.SeriesPager
import app.vps.ui.StickyHeader
import app.vps.ui.TransactionLoadingModal
import app.vps.ui.TransactionalModal
import databinding.FragmentVpsBinding
import app.clicks.DownloadLimitDialog
import app.download.DownloadState
import ui.components.generic.GenericImage
import ui.components.generic.LoadImageByUrl
import app.lineup.LineUpMapper
import app.ads.PlayerVoMapper
import app.vps.DetailAction
import app.vps.Event
import app.vps.NewVpsVo
import app.vps.TransactionState
import app.vps.VpsUiState
import app.navigation.ActionHandler
import app.navigation.BackPressListener
import app.navigation.DownloadListener
import app.navigation.ErrorListener
import app.navigation.NavigationListener
import app.download.DownloadManager
import org.koin.android.ext.android.get
import app.navigation.ContentNavigationListener
import app.navigation.Notifier
import app.navigation.PurchaseListener
import app.navigation.SceneListener
import app.navigation.ViewUtils
import app.theme.AppTheme
import app.compose.utils.EdgeLength
import app.compose.utils.EdgeSide
import app.compose.utils.fadeEdges
import app.compose.utils.isTablet
import app.compose.utils.observeComponentVisibility
import app.vps.CastCrewVO
import android.net.Uri
import app.ads.toInfoToPlayerVo
import app.channels.isAgeRestricted
import app.drm.DrmConfigUtils
import app.drm2.DrmLicenseUrls
import app.model2.ContentType
import app.navigation.NavigationCommand
import app.vps.hasSpecialActions
import com.telvanex.voplayer.VOPlayer
import navigation2.Destination
import navigation2.NavAction
import com.orange.es.orangetv.presentation.view.feature.navigation.model.NavigationContentVO
import app.contentdetail.viewmodel.ContentDetailViewModel
import app.ui.components.MuteGradientButton
import app.ui.components.ObserveAsEvents

/**
 * Hosts the detail screen and receives the download manager's progress and state callbacks through
 * DownloadListener.
 */
class BrariLorFragment :
    ScreenHost<ViewBinding, ContentDetailViewModel>(ContentDetailViewModel::class),
    BackPressListener,
    DownloadListener {

    /**
     * Builds the fragment with its arguments; the keys written here must match the ones
     * readArguments reads.
     */
    companion object Factory {

        fun newInstance(
            vpsId: String,
            recommendationType: String?,
            youboraEvents: Map<String, String>?,
            isFromHome: Boolean?,
            isSeries: Boolean,
            isDeeplink: Boolean,
            openRentDialog: Boolean
        ): BrariLorFragment {
            // A nullable argument such as recommendationType or isFromHome is stored under its key
            // as null, so readArguments reads it back as null.
            val f = BrariLorFragment()
            f.arguments = bundleOf(
                "VPS_ID" to vpsId,
                "TYPE_RECOMMENDATION" to recommendationType,
                "YOUBORA_EVENTS" to youboraEvents,
                "IS_FROM_HOME" to isFromHome,
                "IS_SERIES" to isSeries,
                "IS_DEEPLINK" to isDeeplink,
                "OPEN_RENT_DIALOG" to openRentDialog
            )
            return f
        }
    }

    /**
     * Filled from the YOUBORA_EVENTS argument and passed, as a mutable copy, with each tracked
     * deeplink conversion.
     */
    private var youboraEvents: Map<String, String>? = null
    /**
     * Set by readArguments when events exist and cleared in onPause, so only Play requests made
     * before the first pause are tracked as conversions.
     */
    private var youboraEnabled: Boolean = false

    /**
     * Created on the first InitPlayer and reused after that; StopPlayer and onDestroyView stop it
     * and set it to null.
     */
    var player: VOPlayerBpkExtended? = null
    /**
     * Set by the AndroidView factory in VOSurfaceViewContainer, and handed to the player by
     * InitPlayer through setVideoView.
     */
    private var surfaceView: VOSurfaceView? = null
    private var vpsId: String? = null
    private var isSeries = false
    /**
     * Together with channelId and pisItem, selects the programme load in onResume; newInstance
     * writes none of these keys, so with its arguments they stay null.
     */
    private var pisId: String? = null
    private var channelId: String? = null
    private var pisItem: PISItemVO? = null
    private var openRentDialog: Boolean = false
    private var isDeeplink = false
    /**
     * The host-activity callbacks below are set in onAttach only when the context implements each
     * interface, and cleared in onDetach; every call through them is null-safe.
     */
    private var callbacks: ActionHandler? = null
    private var analyticsListener: Notifier? = null
    private var sendListener: PurchaseListener? = null
    private var dialogListener: ContentNavigationListener? = null
    private var navigationListener: SceneListener? = null
    private var closeListener: NavigationListener? = null
    /**
     * Resolved through getViewModel() on each access rather than held in a field.
     */
    private val viewModel: ContentDetailViewModel get() = getViewModel()
    private var recommendationType: String? = null

    /**
     * Progress reports carry the DOWNLOADING state with the percentage, while error and
     * state-change reports pass null for the progress.
     */
    override fun updateProgress(progress: Int, downloadId: String) {
        viewModel.updateDownloadStatus(downloadId, DownloadState.DOWNLOADING, progress)
    }

    override fun onDownloadRemoved(downloadId: String) {}

    override fun onDownloadError(downloadId: String) {
        viewModel.updateDownloadStatus(downloadId, DownloadState.ERROR, null)
    }

    override fun onDownloadStateChanged(downloadId: String, state: DownloadState) {
        viewModel.updateDownloadStatus(downloadId, state, null)
    }

    override fun onDialogAction(dialog: DownloadLimitDialog) {}

    /**
     * Each listener stays null when the activity does not implement its interface, so the matching
     * requests are silently dropped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Notifier) {
            analyticsListener = context
        }

        if (context is PurchaseListener) {
            sendListener = context
        }

        if (context is SceneListener) {
            navigationListener = context
        }

        if (context is ContentNavigationListener) {
            dialogListener = context
        }

        if (context is NavigationListener) {
            closeListener = context
        }

        callbacks = context as? ActionHandler
        // The download manager reports the downloads' progress and state to the sheet while it is shown.
        get<DownloadManager>().downloadListener = this
    }

    /**
     * The binding is cast to the screen's own binding type; if it is null, no Compose content is
     * set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vpsBinding = binding as FragmentVpsBinding?
        vpsBinding?.fragmentNewVpsComposeView?.setContent {
            AppTheme {
                VpsScreen()
            }
        }
    }

    @Composable
    fun VpsScreen() {
        // Collection follows the lifecycle, so the state is not observed while the fragment is
        // stopped.
        val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()

        // Pause and resume events act directly on the player. If no player exists they have no
        // effect. The position kept at the pause is where the player resumes; without one it
        // starts where it is.
        ObserveAsEvents(viewModel.events) { event ->
            when (event) {
                is Event.PlayerAction.PausePlayer -> {
                    // A null bookmark overwrites the stored position, so pausing with no player
                    // clears it (updatePlayerPosition sends null then).
                    viewModel.lastProgressValue = event.trailerBookmark
                    player?.pause()
                }
                Event.PlayerAction.ResumePlayer -> {
                    // A stored 0.0 counts as no position: 12500.0 gives startAt(12500.0), while
                    // 0.0 or null gives start().
                    viewModel.lastProgressValue?.takeIf { it > 0.0 }?.let { player?.startAt(it) } ?: player?.start()
                }
                else -> onEvent(event)
            }
        }
        // Nothing is drawn while loading, though events are still observed above.
        if (!uiState.isLoading) {
            VpsScreenContent(
                uiState = uiState,
                sendIntent = { viewModel.dispatchIntent(it) }
            )
        }
    }

    /**
     * The view model's other events: the trailer player, play requests (played here, handed to the
     * host or ordered), downloads, shares and navigation.
     */
    private fun onEvent(event: Event) {
        // A null downloadId in Paused or ResumeDownload is passed on as "". Continue always plays
        // with pinHasBeenVerified set to false. RequestTransactionPin asks for the PIN only when
        // it carries a transaction status. Events not listed fall to Unit.
        when (event) {
            is Event.PlayerAction.InitPlayer -> {
                val playerVO = event.playerVO
                // May be null when no global config is loaded; the DRM helpers receive it as it
                // is.
                val playerConfig = viewModel.globalConfig?.playerConfig
                // The player is created once and reused; StopPlayer clears it.
                val p = player ?: VOPlayerBpkExtended(context).also { player = it }
                // Reset first, so a reused player drops the previous source before the new one is
                // configured.
                p.reset()
                p.smartLibManager.setEnabled(false)
                // Receives whatever surfaceView holds now; it is only filled once the header has
                // composed VOSurfaceViewContainer.
                p.setVideoView(surfaceView)
                p.setDataSource(context, Uri.parse(playerVO.url))
                p.setScreenOnWhilePlaying(true)
                // Binding the player to the fragment's lifecycle lets it follow the fragment's
                // lifecycle events.
                p.setLifecycle(lifecycle)
                p.setDebugOption(VOPlayer.DebugOption.DBG_OPT_DISABLE_PROGUARD_CHECK, false)
                p.setDebugOption(VOPlayer.DebugOption.DBG_OPT_FORCE_MIN_INFO, false)
                p.setDebugOption(VOPlayer.DebugOption.DBG_OPT_SHOW_PLAYER_INFO, false)
                p.setDebugOption(VOPlayer.DebugOption.DBG_OPT_OUTPUT_TO_FILE, false)
                // The DRM agents are set before prepareAsync, which starts opening the source.
                DrmConfigUtils.configureDrmAgents(DrmLicenseUrls.resolveLicenseUrl(playerVO, playerConfig), DrmLicenseUrls.getEncodedLicenseUrl(playerVO), DrmLicenseUrls.isWidevine(playerVO), p, playerConfig)
                p.setCustomMode(mapOf("TemporaryRedirectAsPermanent" to 1))
                p.prepareAsync()
                // The listeners get this fragment and, for the prepared listener, the mute flag of
                // the event that started the player.
                p.setOnPreparedListener(PreparedMuteListener(this, event.isPlayerMuted))
                p.setOnCompletionListener(CompletionListener(this))
            }
            // Stopping also marks a pending play request, which hides the trailer surface in
            // Header until the flag is cleared.
            Event.PlayerAction.StopPlayer -> {
                player?.stop()
                player = null
                viewModel.pendingPlayRequest = true
            }
            is Event.RequestTransactionPin -> event.transactionStatus?.let { navigationListener?.onRestrictedRating() }
            // Without a host activity taking it, the download is handed to the download manager.
            is Event.DownloadAction.ToDownload -> (closeListener ?: get<DownloadManager>()).onDownloadRequested(event.download)
            // A content whose ticket is already there (a movie the subscription includes) downloads without an order.
            is Event.DownloadAction.TicketDialog -> event.vps?.let(viewModel::downloadContent)
            is Event.DownloadAction.Paused -> closeListener?.onDownloadPaused(event.downloadId ?: "")
            is Event.DownloadAction.ResumeDownload -> closeListener?.onDownloadResumed(event.downloadId ?: "")
            is Event.PlayRequest.Continue -> event.vps?.let { playOrOrder(it, false) }
            is Event.PlayRequest.Play -> event.vps?.let { vps ->
                playOrOrder(vps, event.pinHasBeenVerified)
                // Tracked only while youboraEnabled is set, that is, before the first onPause; the
                // map passed is a new mutable copy of youboraEvents.
                if (youboraEnabled) ContentDetailViewModel.trackDeeplinkConversion("play", youboraEvents?.toMutableMap())
            }
            is Event.PlayRequest.Trailer -> event.vps?.let { vps ->
                val trailer = vps.toInfoToPlayerVo().apply { type = ContentType.TRAILER }
                // The first episode's series id, else the content's own id.
                trailer.id = vps.seriesSeasons?.firstOrNull()?.episodes?.firstOrNull()?.seriesExternalId ?: vps.externalId ?: ""
                // The position is read before StopPlayer releases the player.
                player?.let { trailer.resumePosition = it.currentPosition.toLong() }
                // The trailer surface is torn down here before the player info is handed to the
                // host.
                viewModel.emitEvent(Event.PlayerAction.StopPlayer)
                sendListener?.onPlayerInfo(trailer)
            }
            is Event.NRSEvent -> dialogListener?.openProgram(event.epgProgramVO)
            is Event.PlayRequest.PlayProgram -> {
                // An age-restricted programme asks the host for the PIN instead.
                if (isAgeRestricted(event.epgProgramVO.parentalRating?.toIntOrNull() ?: 0)) {
                    // A missing or non-numeric parentalRating is checked as 0.
                    navigationListener?.onRestrictedRating()
                } else {
                    // Marked pending before the hand-off, so the header stops showing the trailer.
                    viewModel.pendingPlayRequest = true
                    sendListener?.onPlayerInfo(event.epgProgramVO.toInfoToPlayerVo())
                }
            }
            is Event.DownloadEpisode -> viewModel.handleDownloadStateChange(event.episode)
            is Event.AggregatedEvent -> event.action?.let { callbacks?.handleAction(it) }
            Event.NavigateToProfileSelection -> {
                // Navigates with the flag state of the command and then closes this screen.
                appViewModel.navigate(NavigationCommand.FlagState(7), requireActivity())
                dismiss()
            }
            else -> Unit
        }
    }

    /** An error of the view model (a refused order's) is shown once by the host activity's error dialog. */
    override fun onLayoutReady() {
        // Shown only when the activity implements ErrorListener; otherwise the error is still
        // consumed and not shown.
        viewModel.contentState.value?.getContentIfNotHandled()?.let { (activity as? ErrorListener)?.showError(it) }
    }

    /** The host's PIN dialog took the right PIN: the play request goes on as a verified one. */
    override fun onPinSuccess() = viewModel.emitEvent(Event.PlayRequest.Play(viewModel.stateFlow.value.vpsVo, true))

    /**
     * OTT content is played by the host; restricted content without a verified PIN asks the host
     * for it; an open ticket or a rent/buy offer hands the player info to the host; anything else
     * is ordered first.
     */
    private fun playOrOrder(vps: NewVpsVo, pinHasBeenVerified: Boolean) {
        // Order matters: OTT content is sent to trackVpsClick before the rating is checked, so
        // that branch asks for no PIN here. A restricted non-OTT content with pinHasBeenVerified
        // false stops at the PIN request even if it has an open ticket.
        when {
            vps.isOtt -> trackVpsClick(vps)
            viewModel.isRestrictedRating() && !pinHasBeenVerified -> navigationListener?.onRestrictedRating()
            // A null isOpenTicket counts as false, so only hasSpecialActions can route the content
            // here.
            vps.isOpenTicket == true || vps.hasSpecialActions() -> {
                viewModel.pendingPlayRequest = true
                sendListener?.onPlayerInfo(vps.toInfoToPlayerVo())
            }
            else -> viewModel.orderVideo(vps, false, false, null, recommendationType)
        }
    }

    /**
     * Draws the screen for a loaded content and, after it, whichever transaction modal the status
     * asks for.
     */
    @Composable
    fun VpsScreenContent(
        uiState: VpsUiState,
        sendIntent: (DetailAction) -> Unit
    ) {
        val vpsVo = uiState.vpsVo
        if (vpsVo != null) {
            // Relaunches whenever hasTrailer or the lifecycle changes; a new action object alone
            // does not restart it.
            LaunchedEffect(vpsVo.hasTrailer, lifecycle, DelayedCallbackAction(vpsVo, sendIntent))

            val scrollState = rememberScrollState()
            // Both flags live across recompositions; showHeader is written by Header's visibility
            // callback and keys the sync effect below.
            val toolbarOffset = remember { mutableStateOf(true) }
            val showHeader = remember { mutableStateOf(true) }

            // Keeps the view model in sync with the header visibility
            LaunchedEffect(showHeader.value, StateSyncAction(sendIntent, vpsVo, this, showHeader, toolbarOffset))

            // The box stacks the scrolling column, the modals and the toolbar; the later children
            // are drawn on top of the earlier ones.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.onSurface),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(
                            state = scrollState,
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The header reports its own visibility, and that value is what toggles
                    // showHeader.
                    Header(
                        imageUrl = vpsVo.imageUrl,
                        showTrailer = uiState.showTrailer,
                        isPlayerMuted = uiState.isPlayerMuted,
                        imageTitleTreatment = vpsVo.imageTitleTreatment,
                        title = vpsVo.title,
                        isTablet = requireActivity().isTablet(),
                        onVisibilityChanged = {
                            showHeader.value = it
                        }
                    )
                    Spacer(modifier = Modifier.height(40.dp))
                    val services = vpsVo.services
                    val providerLogoUrl = vpsVo.providerLogoUrl
                    val genres = vpsVo.genres

                    // Tablets put the logo and labels in one start-aligned row, while phones stack
                    // them centred in a column.
                    if (requireActivity().isTablet()){
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                        ) {
                            Spacer(
                                modifier = Modifier
                                    .padding(start = 8.dp),
                            )
                            // A content whose services list that code shows a bundled logo;
                            // otherwise the provider logo is shown only when
                            // LineUpMapper.hasEntries is false.
                            if (services?.contains("2424VIDEO") == true) {
                                GenericImage(
                                    painter = painterResource(R.drawable.rakuten_logo),
                                    modifier = Modifier.size(56.dp),
                                    contentScale = ContentScale.Fit,
                                )
                            } else if (providerLogoUrl != null) {
                                if(!LineUpMapper.hasEntries(uiState))providerLogo(providerLogoUrl, modifier = Modifier.size(64.dp))
                            }
                            // The genre goes to the labels only when hasEntries is true and is
                            // null otherwise, since takeIf returns null on a false predicate.
                            contentLabels(
                                Modifier,
                                rating = vpsVo.rating,
                                year = vpsVo.year,
                                duration = vpsVo.duration,
                                parentalControl= vpsVo.parental,
                                seasonsCount= vpsVo.seasonsCount,
                                genre= genres.takeIf{LineUpMapper.hasEntries(uiState)})
                        }
                    } else {
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            if (services?.contains("2424VIDEO") == true) {
                                GenericImage(
                                    painter = painterResource(R.drawable.rakuten_logo),
                                    modifier = Modifier.size(56.dp),
                                    contentScale = ContentScale.Fit,
                                )
                            } else if (providerLogoUrl != null) {
                                if(!LineUpMapper.hasEntries(uiState))providerLogo(providerLogoUrl, modifier = Modifier.size(64.dp))
                            }
                            contentLabels(
                                Modifier,
                                rating = vpsVo.rating,
                                year = vpsVo.year,
                                duration = vpsVo.duration,
                                parentalControl= vpsVo.parental,
                                seasonsCount= vpsVo.seasonsCount,
                                genre= genres.takeIf{LineUpMapper.hasEntries(uiState)})
                        }

                    }

                    // On tablets the primary and secondary actions share one horizontally
                    // scrolling row; on phones each group gets its own full-width block.
                    if (requireActivity().isTablet()){
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .fillMaxWidth()
                                .horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                        ) {
                            // A rent action arrives as "rent" and starts a rental transaction; any
                            // other string starts a purchase, since the flag is false for it.
                            vpsVo.actions?.let { actions ->
                                actionButtons(
                                    actions = actions,
                                    pricingInfo = vpsVo.pricingInfo,
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .padding(8.dp),
                                    spacing = Arrangement.spacedBy(8.dp, Alignment.Start),
                                    isTablet = requireActivity().isTablet(),
                                    sendIntent = sendIntent,
                                    onRentAction = { viewModel.dispatchIntent(DetailAction.InitiateTransaction(it == "rent")) },
                                )
                            }

                            vpsVo.secondaryActions?.let { secondaryActions ->
                                secondaryActionButtons(
                                    secondaryActions = secondaryActions,
                                    uiState = uiState,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(8.dp),
                                    source = vpsVo.recommendationType ?: "",
                                    sendIntent = sendIntent
                                )
                            }
                        }
                    } else {
                        vpsVo.actions?.let { actions ->
                            actionButtons(
                                actions = actions,
                                pricingInfo = vpsVo.pricingInfo,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp),
                                spacing = Arrangement.SpaceAround,
                                isTablet = requireActivity().isTablet(),
                                sendIntent = sendIntent,
                                onRentAction = { viewModel.dispatchIntent(DetailAction.InitiateTransaction(it == "rent")) },
                            )
                        }

                        // On phones only the secondary actions scroll sideways; the primary
                        // actions are spread with SpaceAround.
                        vpsVo.secondaryActions?.let { secondaryActions ->
                            secondaryActionButtons(
                                secondaryActions = secondaryActions,
                                uiState = uiState,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp)
                                    .horizontalScroll(rememberScrollState()),
                                source = vpsVo.recommendationType ?: "",
                                sendIntent = sendIntent
                            )
                        }
                    }

                    // The audio and subtitle lines are shown only when hasEntries is true, the
                    // same test that hides the provider logo.
                    vpsVo.overview?.let { overview ->
                        overview(
                            overview = overview,
                            genre = vpsVo.genres,
                            audio = vpsVo.audiosText,
                            subtitle = vpsVo.subtitlesText,
                            expiration = vpsVo.expiration,
                            isAudioSubtitleVisible = LineUpMapper.hasEntries(uiState)
                        )
                    }
                    // The modal stays up while a programme is selected; dismissing it sends
                    // HideProgramActionModal, which clears the selection.
                    uiState.programSelected?.let { program ->
                        FutureBroadcastActionsModal(
                            program,
                            Modifier,
                            isMobile = !requireActivity().isTablet(),
                            onDismissRequest = { sendIntent(DetailAction.HideProgramActionModal) },
                            onItemClick = { action ->
                                viewModel.dispatchIntent(DetailAction.FutureBroadcastActions(action, program, uiState))
                            }
                        )
                    }
                    vpsVo.seriesSeasons?.let {
                        // Sharing and playing go through intents, while downloads call the view
                        // model directly, as DownloadEpisode does in onEvent.
                        SeriesPager(
                            seasons = it,
                            onShareEpisodeClick = { episode -> sendIntent(DetailAction.ShareEpisode(episode)) },
                            onPlayEpisodeClick = { episode -> sendIntent(DetailAction.NavigationAction.PlayEpisodeAction(NavAction(action = Destination.DetailDestination(episode.episodeId)), episode)) },
                            onDownloadEpisodeClick = { episode ->
                                viewModel.handleDownloadStateChange(episode)
                            }
                        )
                    }
                    val hasCrewList = vpsVo.contributors?.isNotEmpty() == true
                    val hasCastList = vpsVo.castCrewList?.isNotEmpty() == true

                    // Shown when either list is non-empty, but the pager is given castCrewList and
                    // the recommendations.
                    if (hasCrewList || hasCastList) {
                        // Without seasons the pager is drawn compact.
                        val displayGradient = vpsVo.seriesSeasons?.isNotEmpty() == true
                        RelatedContentPager(
                            recommendations = vpsVo.recommendations?.filterIsInstance<NavigationContentVO>(),
                            contributors = vpsVo.castCrewList,
                            compact = !displayGradient,
                            onRecommendationClick = { content -> dialogListener?.onContentSelected(content) },
                            onContributorClick = { contributor ->
                                callbacks?.handleAction(contributor.action.action, displayItem = contributor)
                            }
                        )
                    }
                    // A null channelRows becomes an empty list, so the list is always composed.
                    val channelLists = vpsVo.channelRows ?: emptyList()
                    BroadcastsList(channelRows = channelLists, sendIntent = { action -> sendIntent(action) })
                }

                // The modal needs both the flag and a non-null aggregated content; the trailer's
                // position is stored through PausePlayer as it shows.
                if (uiState.showWhereToWatch) {
                    uiState.aggregatedContentVo?.let {
                        updatePlayerPosition()
                        // Dismissing resets the screen state and then lets resetPlayback restart
                        // the trailer if an order is pending.
                        AggregatedContentModal(
                            null,
                            aggregatedContentVo = it,
                            isTablet = requireActivity().isTablet(),
                            onDismiss = {
                                sendIntent(DetailAction.ResetScreenState)
                                resetPlayback()
                            },
                            sendIntent = { action ->
                                sendIntent(DetailAction.OnAggregatedContentClicked(action))
                            }
                        )
                    }
                }
                // The dialog effects are keyed on their flags; each one reports back with
                // OnDialogsShown.
                handleContentDialogs(
                    uiState = uiState,
                    onDismiss = { sendIntent(DetailAction.OnDialogsShown) }
                )

                // Sticky Header
                if(uiState.showStickyHeader) {
                    // Both bars offer share and close, and closing dismisses the fragment, which
                    // reaches onDismiss.
                    StickyHeader(
                        title = vpsVo.title ?: "",
                        onShareButtonClick = { sendIntent(DetailAction.Share) },
                        onCloseButtonClick = { dismiss() }
                    )
                } else {
                    vpsToolbar(
                        onContentClick = { sendIntent(DetailAction.Share) },
                        onBackPressed = { dismiss() }
                    )
                }
            }
        }
        // With no transaction status nothing more is drawn; this part is composed even when vpsVo
        // is null.
        val status = uiState.transactionStatus ?: return
        when (status) {
            is TransactionState.NotStarted -> {
                status.transaction?.let { transaction ->
                    updatePlayerPosition()
                    // Confirming starts the transaction with the current content and
                    // recommendationType, then tries to resume the trailer; dismissing cancels it
                    // as an unfinished one.
                    TransactionalModal(
                        isRent = transaction.isRent,
                        title = transaction.movieTitle,
                        price = transaction.pricingInfo?.price,
                        durationMillis = transaction.pricingInfo?.rentAvailable,
                        onConfirmationRequest = {
                            sendIntent(DetailAction.InitTransaction(uiState.vpsVo, transaction, recommendationType))
                            resetPlayback()
                        },
                        onDismissRequest = {
                            sendIntent(DetailAction.CancelTransactionAction(false, transaction.isRent))
                        }
                    )
                }
            }

            is TransactionState.Started -> {
                // While the transaction runs, the loading modal's action does nothing; a response
                // only resets the status.
                status.transaction?.let { transaction ->
                    TransactionLoadingModal(
                        transaction = transaction,
                        false,
                        isTablet = requireActivity().isTablet(),
                        onTransactionAction = {},
                        dismissOnResponse = {
                            sendIntent(DetailAction.ResetTransactionStatus)
                        }
                    )
                }
            }

            is TransactionState.Finished -> {
                // After a finished transaction the movie is reloaded with the rent dialog off, so
                // it does not open again. The action then asks for a PIN on restricted content or
                // plays through observeNavigation.
                status.transaction?.let { transaction ->
                    TransactionLoadingModal(
                        transaction = transaction,
                        true,
                        isTablet = requireActivity().isTablet(),
                        onTransactionAction = {
                            sendIntent(DetailAction.ResetTransactionStatus)
                            sendIntent(DetailAction.LoadMovie(vpsId ?: "", recommendationType, false, isDeeplink))
                            if (viewModel.isRestrictedRating()) navigationListener?.onRestrictedRating() else observeNavigation()
                            resetPlayback()
                        },
                        dismissOnResponse = {
                            sendIntent(DetailAction.CancelTransactionAction(true, transaction.isRent))
                            sendIntent(DetailAction.LoadMovie(vpsId ?: "", recommendationType, false, isDeeplink))
                            resetPlayback()
                        }
                    )
                }
            }

            is TransactionState.Verify -> Unit
        }
    }

    /**
     * Draws the 16:9 header image with the trailer surface and title on top, and reports whether
     * the header is visible.
     */
    @Composable
    fun Header(
        imageUrl: String?,
        showTrailer: Boolean,
        isPlayerMuted: Boolean,
        onVisibilityChanged: (Boolean) -> Unit,
        imageTitleTreatment: String?,
        title: String?,
        isTablet: Boolean,
    ) {
        // A pending play request wins over the state's showTrailer, so the trailer stays hidden
        // after a play, stop or hand-off.
        val showTrailerAfterAction: Boolean = !viewModel.pendingPlayRequest && showTrailer

        // The title sits 60 dp down while the trailer shows and 40 dp otherwise, and animates
        // between the two.
        val titleOffset = animateDpAsState(
            targetValue = (if (showTrailerAfterAction) 60 else 40).dp,
            label = "titleOffset"
        )

        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(16 / 9f)
                .observeComponentVisibility(onVisibilityChanged),
            contentAlignment = Alignment.TopStart
        ) {
            // The image fades into the screen background over its top 25% and bottom 30%.
            LoadImageByUrl(
                url = imageUrl.orEmpty(),
                null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxSize()
                    .fadeEdges(
                        edges = mapOf(
                            EdgeSide.Top to EdgeLength.EdgeLengthFraction(0.25f),
                            EdgeSide.Bottom to EdgeLength.EdgeLengthFraction(0.3f),
                        ),
                        color = MaterialTheme.colorScheme.onSurface,
                    )
            )
            if (showTrailerAfterAction) {
                VOSurfaceViewContainer(isPlayerMuted)
            }
            // Drawn after the image and surface, so the title lies on top of them.
            title(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .offset(y = titleOffset.value),
                title = title,
                imageTitleTreatment = imageTitleTreatment,
                isTablet = isTablet
            )
        }
    }

    /**
     * Hosts the player's surface view and the mute button over it.
     */
    @Composable
    fun VOSurfaceViewContainer(
        isPlayerMuted: Boolean,
    ){
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The factory runs when the AndroidView enters composition and stores the new view for
            // InitPlayer's setVideoView.
            AndroidView(
                factory = { ctx ->
                    VOSurfaceView(ctx).also { surfaceView = it }
                },
                modifier = Modifier
                    .fillMaxWidth()
            )

            // The toggle only dispatches an intent; the shown state comes back through
            // uiState.isPlayerMuted.
            MuteGradientButton(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(8.dp),
                isMuted = isPlayerMuted,
                onMuteToggle = { isMuted ->
                    viewModel.dispatchIntent(DetailAction.OnMuteClicked(isMuted))
                }
            )
        }
    }

    /**
     * Ties trailer recovery to an open transaction status; resetPlayback itself acts only while
     * pendingOrderRequest is set.
     */
    fun observeDialogState() {
        notNull(viewModel.stateFlow.value.transactionStatus) {
            resetPlayback()
        }
    }

    /**
     * Two effects, one per confirmation flag, each relaunched when its flag changes.
     */
    @Composable
    fun handleContentDialogs(uiState: VpsUiState, onDismiss :() -> Unit) {
        LaunchedEffect(uiState.showAlertConfirmationDialog, RemoveReminderDialog(uiState, this, onDismiss))
        LaunchedEffect(uiState.showRecordConfirmationDialog, DeleteRecordDialog(uiState, this, onDismiss))
    }

    /**
     * Records the click with the title, or "" when it is null, then hands the content to the host
     * for playback.
     */
    fun trackVpsClick(vpsVo: NewVpsVo) {
        analyticsListener?.trackContentClick(
            "VPS",
            vpsVo.title ?: "",
            vpsVo.videoAssetId,
            recommendationType
        )
        // Marked before the hand-off so the header hides the trailer.
        viewModel.pendingPlayRequest = true
        sendListener?.onPlayContent(PlayerVoMapper.toInfoToPlayerVo(vpsVo))
    }

    /**
     * Stores the current position through a PausePlayer event; with no player it sends null, which
     * clears lastProgressValue.
     */
    fun updatePlayerPosition() {
        viewModel.emitEvent(Event.PlayerAction.PausePlayer(player?.currentPosition?.toDouble()))
    }

    /**
     * Shows the trailer again and resumes it from the stored position, but only while an order is
     * pending.
     */
    fun resetPlayback() {
        if (viewModel.pendingOrderRequest) {
            viewModel.dispatchIntent(DetailAction.ShowTrailer)
            viewModel.emitEvent(Event.PlayerAction.ResumePlayer)
        }
    }

    /**
     * Offline with an order pending and no play pending, the trailer flag is set again; online,
     * nothing happens here.
     */
    fun checkNetworkOnStart() {
        if (!ViewUtils.isNetworkAvailable(requireContext())) {
            if(!viewModel.pendingPlayRequest && viewModel.pendingOrderRequest){
                viewModel.dispatchIntent(DetailAction.ShowTrailer)
            }
        }
    }

    /**
     * Plays the current content through trackVpsClick; it reads the state at call time, not a
     * captured value.
     */
    fun observeNavigation() {
        notNull(viewModel.stateFlow.value.vpsVo) { vpsVo ->
            trackVpsClick(vpsVo)
        }
    }

    /**
     * Missing boolean keys read as false and missing strings as null, so a bare fragment loads a
     * movie with an empty id.
     */
    fun readArguments() {
        arguments?.let {
            vpsId = it.getString("VPS_ID")
            recommendationType = it.getString("TYPE_RECOMMENDATION")
            isSeries = it.getBoolean("IS_SERIES")
            openRentDialog = it.getBoolean("OPEN_RENT_DIALOG")
            isDeeplink = it.getBoolean("IS_DEEPLINK")

            // From API 33 the item is read through the compat helper; older versions use the
            // deprecated untyped getParcelable.
            pisItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ParcelableCompat.readPisItem(it) as PISItemVO?
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("PIS_ITEM")
            }
            pisId = it.getString("PIS_ID")
            channelId = it.getString("CHANNEL_ID")
            // A missing value or one that is not a map leaves youboraEvents null and
            // youboraEnabled unchanged.
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            youboraEvents = it.get("YOUBORA_EVENTS") as? MutableMap<String, String>

            if (youboraEvents != null) {
                youboraEnabled = true
            }
        }
    }

    /**
     * Arguments are read as the views are set up, before onResume uses them to choose the load.
     */
    override fun setupViews() = readArguments()

    override fun onStart() {
        super.onStart()
        checkNetworkOnStart()
    }

    /**
     * Not attached to the container here; the fragment framework attaches the root view itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentVpsBinding.inflate(inflater, container, false)

    /**
     * Stores the trailer's position so a later ResumePlayer can pick up from it.
     */
    override fun onPause() {
        super.onPause()
        youboraEnabled = false
        updatePlayerPosition()
    }

    /**
     * Reloads on every resume, first programme broadcasts, then a programme by id, then a series,
     * then a movie. For example, an empty pisId with isSeries true gives LoadSeries.
     */
    override fun onResume() {
        super.onResume()
        // The sticky header is hidden again on each resume.
        viewModel.dispatchIntent(DetailAction.HideStickyHeader)
        when{
           pisItem != null -> viewModel.dispatchIntent(DetailAction.LoadProgramBroadcasts(pisItem ?: return))
           !pisId.isNullOrEmpty() -> viewModel.dispatchIntent(DetailAction.LoadProgram(pisId ?: "", channelId))
           isSeries -> viewModel.dispatchIntent(DetailAction.LoadSeries(vpsId ?: "", recommendationType, isDeeplink))
           else -> viewModel.dispatchIntent(DetailAction.LoadMovie(vpsId ?: "", recommendationType, openRentDialog, isDeeplink))
        }
    }

    /**
     * Closing the dialog also pops the app-level navigation back one step.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        appViewModel.goBack()
    }

    /**
     * Drops every host callback so none outlives the attachment.
     */
    override fun onDetach() {
        super.onDetach()
        analyticsListener = null
        sendListener = null
        navigationListener = null
        closeListener = null
        callbacks = null
        dialogListener = null
        // The manager's listener is cleared only when it is still this fragment, so a listener set
        // by another screen stays.
        get<DownloadManager>().run { if (downloadListener === this@BrariLorFragment) downloadListener = null }
    }

    /**
     * Unlike StopPlayer, this does not mark a pending play request; the next InitPlayer builds a
     * new player.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        player?.stop()
        player = null
    }

}
