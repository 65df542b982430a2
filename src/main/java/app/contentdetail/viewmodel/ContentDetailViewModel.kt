/*
 * Backs a content detail sheet as an MVI view model: it reduces a VpsUiState, takes DetailAction
 * and emits Event values, and starts a content collector once base initialization has finished.
 * Use cases run in viewModelScope and send their results to handler objects, which call back into
 * this class to change state or send events. Downloads, orders and TVOD purchases all go through
 * the current vpsVo in state and through updateDownloadStatus or orderVideo. Profile checks, such
 * as kids status, parental rating and the Wi-Fi preference, are fetched on demand and gate
 * playback and navigation. Click and deeplink analytics are sent through the companion's static
 * trackers.
 */
package app.contentdetail.viewmodel

import androidx.lifecycle.viewModelScope

import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.YouboraFireEvent
import com.orange.es.wasabi.model.WAMElementAction
import com.orange.es.wasabi.model.WAMVideo

import app.playback.HouseholdFetcher
import app.playback.OrderVideoUseCase
import app.playback.GetOrderVideoUseCase
import app.playback.SearchProgramsUseCase
import app.playback.GetProgramUseCase
import app.playback.GetExtendedProgramUseCase
import app.playback.PricingMatrixUseCase
import app.playback.GetContributorsDetailsUseCase
import app.playback.PlayerInfoFetcher
import app.playback.WishListUpdater
import app.playback.WishListSyncUseCase
import app.playback.RecordingDeletionUseCase
import app.playback.ChannelDataFetcher

import app.content.details.GetMovieInfoUseCase
import app.content.details.SeriesLoader
import app.content.details.GetContentUseCase
import app.content.details.AggregatedContentUseCase

import app.browse.ActiveTicketsUseCase
import app.elements.GetRecordingByProgramIdUseCase
import app.elements.RecordingsLoader
import app.feature.EligibilityStatusUseCase
import app.recording2.RecordingOrder
import app.recording2.RecordingContent
import app.epg.alert2.InsertAlertUseCase
import app.notifications2.DeleteNotification
import app.download.DownloadState
import app.download.SwitchComposables
import download2.GetDownloadByIdAction
import app.channels.WifiStatusMonitor
import app.channels.ChannelListLoader
import app.channels.AppDcsParams
import app.channels.NetworkStatus as NetworkType
import app.channels.isAgeRestricted
import app.preferences.usecase.GetPlayVideosWithWifiPreference
import app.preferences.usecase.PreferenceKey
import app.profile3.GetSelectedProfileUseCase
import app.profile3.LoginAndUpdateProfileUseCase
import parental.findRatingForProfile
import app.drm.PlaybackHelper
import app.ui.base.MviViewModel
import app.result2.Result2
import mapping.toProfileVO
import app.configuration.AppConfigurationUseCase
import app.vps.VpsUiState
import app.vps.NewVpsVo
import app.vps.TvShowEpisodeVO
import app.vps.TransactionVO
import app.vps.TransactionState
import app.vps.Event
import app.vps.EpisodeAction
import app.vps.DetailAction
import app.vps.findEstPricing
import app.vps.findStreamingPricing
import navigation2.NavAction
import navigation2.Destination as NavDestination
import mapping.toSettings
import app.vps.TransactionVO as Transaction
import tcs.usecases.GetTcsForProfileUseCase
import analytics3.EventType

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch

class ContentDetailViewModel(
    getTCSUseCase: GetTcsForProfileUseCase,
    getAppConfigurationUseCase: AppConfigurationUseCase,
    val getAggregatedContent: AggregatedContentUseCase,
    val getServiceStatus: EligibilityStatusUseCase,
    val orderRecordingUseCase: RecordingOrder,
    val deleteRecordingUseCase: RecordingDeletionUseCase,
    val insertAndGetAlertUseCase: InsertAlertUseCase,
    val getExtendedProgramUseCase: GetExtendedProgramUseCase,
    val deleteAlertUseCase: DeleteNotification,
    val getMovieInfo: GetMovieInfoUseCase,
    val getSeriesEpisodesPerSeasonUseCase: SeriesLoader,
    val getPrepaidBalance: HouseholdFetcher,
    val orderVideoUseCase: OrderVideoUseCase,
    val fullOrderVideoUseCase: GetOrderVideoUseCase,
    val getTVODActiveTicketsUseCase: ActiveTicketsUseCase,
    val getContributorsDetailsUseCase: GetContributorsDetailsUseCase,
    val getAttachmentPlayerInfo: PlayerInfoFetcher,
    val addToWishList: WishListUpdater,
    val removeFromWishList: WishListSyncUseCase,
    val getDownloadByIdUseCase: GetDownloadByIdAction,
    val getPricingMatrix: PricingMatrixUseCase,
    val searchPrograms: SearchProgramsUseCase,
    val getProgramInfoUseCase: GetProgramUseCase,
    val getChannelDataUseCase: ChannelDataFetcher,
    val getLocalRecordingByIdUseCase: GetRecordingByProgramIdUseCase,
    val getPCWRecordingsResumePosition: RecordingContent,
    val getWatchingContentUseCase: GetContentUseCase,
    val getRecordingTicketList: RecordingsLoader,
    val getSelectedProfileUseCase: GetSelectedProfileUseCase,
    val updateProfileUseCase: LoginAndUpdateProfileUseCase,
    val networkMonitorUtil: WifiStatusMonitor,
    val getUserPreferenceUseCase: GetPlayVideosWithWifiPreference,
) : MviViewModel<VpsUiState, DetailAction, Event>(
    getTCSUseCase,
    getAppConfigurationUseCase,
) {

    // Set when a Trailer request is let through in emitEvent; while it is true, ResumePlayer
    // events are held back.
    var pendingPlayRequest = false
    var pendingOrderRequest = false
    // Resume position of the local recording of the last program sent through
    // sendEpgProgramToChannel, or null if the lookup failed or found no position.
    var lastProgressValue : Double? = null

    init {
        // The collector is launched only after awaitInitialization returns, so it never runs
        // before the base view model has finished its setup.
        viewModelScope.launch {
            awaitInitialization()
            viewModelScope.launch { ContentFlowCollector(this@ContentDetailViewModel)() }
        }
    }

    companion object {
        // Track VER (Watch/Play) action specifically
        fun trackVerClick(naId: String?) {
            // Missing click values are sent as empty strings instead of being left out of the
            // maps.
            WasABI.eventsHandler.trackEvent(
                event = EventType.CLICK_VER,
                dimensions = mutableMapOf(
                    YouboraFireEvent.TITLE.value to (WasABI.wamConfig.lastNameClicked ?: ""),
                ),
                topLvlParams = mutableMapOf(
                    YouboraFireEvent.EXTRA_2.value to (naId ?: ""),
                    YouboraFireEvent.EXTRA_5.value to (WasABI.wamConfig.lastParam5Clicked ?: "")
                )
            )
            // Reset tracking variables after use
            WasABI.wamConfig.lastParam5Clicked = ""
            WasABI.wamConfig.lastNameClicked = ""
        }

        // Track VPS presentation screen actions
        fun trackVpsClick(
            actionPerformed: String?,
            serviceId: String?,
            lastNameClicked: String,
            naId: String?,
            title: String?
        ) {
            // The page dimension is always the literal "VPS", and each nullable argument is sent
            // as an empty string when it is null.
            WasABI.eventsHandler.trackEvent(
                event = EventType.CLICK,
                dimensions = mutableMapOf(
                    YouboraFireEvent.ACTION.value to actionPerformed.orEmpty(),
                    YouboraFireEvent.CURRENT_PAGE.value to "VPS",
                    YouboraFireEvent.NAME.value to serviceId.orEmpty(),
                    YouboraFireEvent.INTERNAL_NAME.value to lastNameClicked,
                    YouboraFireEvent.CONTENT_ID.value to (naId ?: ""),
                    YouboraFireEvent.TITLE.value to (title ?: ""),
                )
            )
        }

        fun trackDeeplinkConversion(
            action: String,
            params: MutableMap<String, String>?
        ) {
            // The caller's map is changed in place by adding the action key; when params is null,
            // the elvis return leaves the method before anything is tracked.
            params?.put("action", action)
            WasABI.eventsHandler.trackEvent(
                event = EventType.DEEPLINK_CONV,
                dimensions = params ?: return
            )
        }
    }

    suspend fun canPlayWithCurrentNetwork(): Boolean {
        val isKid = isKidsProfile()
        // Kids profiles never pass; any other profile goes on to the Wi-Fi preference.
        if (isKid) return false
        val isWifiEnabled = isPlayVideosWithWifiEnabled()
        // If the Wi-Fi-only preference is off, any network passes; if it is on, only a WIFI
        // network type passes. Example: preference on with a mobile network gives false.
        val isWifi = !isWifiEnabled || networkMonitorUtil.networkType == NetworkType.WIFI
        return isWifi
    }


    suspend fun runIfAllowed(
        isMovie: Boolean,
        vps: NewVpsVo,
        onAllowed: (NewVpsVo) -> Unit
    ) {
        // Non-movies skip the profile restriction check, so the callback always runs for them.
        if (!isMovie) {
            sendEvent(Event.OnDeeplinkProcessed)
            onAllowed(vps)
            return
        }

        // Check profile restriction logic
        val allowed = checkProfileRestriction(vps)
        // A denied movie sends the user to profile selection and hides the content, and onAllowed
        // is not called.
        if (!allowed) {
            sendEvent(Event.NavigateToProfileSelection)
            reduceState {
                copy(
                    showContent = false
                )
            }
            return
        } else {
            sendEvent(Event.OnDeeplinkProcessed)
            // Let the caller decide how to navigate
            onAllowed(vps)
        }
    }


    fun handleTransactionalAction(action: NavAction) {
        // Only these two destinations are accepted here; any other one throws, so callers must map
        // rent and purchase onto them.
        when (action.destination) {
            is NavDestination.ScoreDestination -> {
                // Starts the transaction flow in the NotStarted state, using the sheet's title and
                // its streaming pricing.
                reduceState { copy(transactionStatus = TransactionState.NotStarted(Transaction(true, vpsVo?.title, vpsVo?.pricingInfo?.findStreamingPricing()))) }
                return
            }
            is NavDestination.GuideDestination -> {
                reduceState { copy(showTransactionOverlay = true) }
                return
            }

            else -> { throw IllegalStateException("Transactional action type can be only rent or purchase") }
        }
    }

    fun handlePlayAction(action: NavAction) {
        when (action.destination) {
            is NavDestination.TrailerDestination -> {
                // A trailer destination becomes a Play request with false as its second argument,
                // and a detail destination becomes a Continue request; both carry the vpsVo
                // currently in state.
                sendEvent(Event.PlayRequest.Play(getStateFlow().value.vpsVo, false))
            }

            is NavDestination.DetailDestination -> {
                sendEvent(Event.PlayRequest.Continue(getStateFlow().value.vpsVo))
            }

            else -> { throw IllegalStateException("Play action type can be only play or continue") }
        }

        // Tracking runs after the play event is sent, and only if neither destination branch above
        // threw. The action string is "Veren" with the first service id appended directly.
        trackVpsClick(
            actionPerformed = "Veren${getStateFlow().value.vpsVo?.services?.firstOrNull()}",
            serviceId = "",
            lastNameClicked = "NA",
            naId = getStateFlow().value.vpsVo?.externalId,
            title = getStateFlow().value.vpsVo?.title
        )

        trackVerClick(
            naId = getStateFlow().value.vpsVo?.externalId
        )
    }

    fun sendEpgProgramToChannel(
        channel: SendChannel<EpgProgramVO>,
        epgProgramVO: EpgProgramVO
    ) {
        // The lookup runs in viewModelScope, and lastProgressValue is set whenever it answers,
        // separately from the send below.
        getLocalRecordingByIdUseCase.execute(
            viewModelScope,
            GetRecordingByProgramIdUseCase.Params(epgProgramVO.id),
        ) { recording ->
            lastProgressValue = (recording as? Result2.Success)?.value?.resumePosition?.toDouble()
        }
        // The channel is closed whether or not the program could be delivered
        channel.trySendBlocking(epgProgramVO)
            .onSuccess { channel.close() }
            .onFailure { channel.close() }
    }

    /**
     * Opens the actions of a programme of the broadcasts list; whether it is recorded comes from
     * the local recordings once they answer.
     */
    fun openProgramBroadcast(program: EpgProgramVO) {
        // The selected program is put into state before the recording lookup, so it is there
        // whatever the lookup returns.
        reduceState { copy(programSelected = program) }
        // The flag is true only for a Success that carries a recording; a failure or a null value
        // gives false.
        getLocalRecordingByIdUseCase.execute(viewModelScope, GetRecordingByProgramIdUseCase.Params(program.id)) { result ->
            reduceState(EpgFlagHandler((result as? Result2.Success)?.value != null))
        }
    }

    suspend fun loadProgram(pisId: String, channelId: String?) = ProgramCollector(this, pisId, channelId).run()

    fun requestAggregatedContent() {
        val currentVpsVo = getStateFlow().value.vpsVo
        // Missing ids are passed on as empty strings, and the content counts as a series when it
        // has at least one season.
        val externalId = currentVpsVo?.universalId ?: ""
        val movieId = currentVpsVo?.videoAssetId ?: ""
        val isSerie = !currentVpsVo?.seriesSeasons.isNullOrEmpty()
        getAggregatedContent.execute(
            viewModelScope,
            AggregatedContentUseCase.Params(
                externalId,
                isSerie,
                movieId
            )
        ) { content ->
            viewModelScope.launch(block = ProfileCheckLambda(this, content))
        }
    }

    fun requestServiceStatus(
        movieId: String,
        externalId: String,
    ) {
        // Series status is taken from the current state, not from the arguments. Eligibility is
        // queried by externalId only, while movieId goes only to the result handler.
        val isSerie = !getStateFlow().value.vpsVo?.seriesSeasons.isNullOrEmpty()
        val onResult = ContentIdMapper(isSerie)
        getServiceStatus.execute(
            viewModelScope,
            EligibilityStatusUseCase.EligibilityStatusParams.ServiceEligibilityParams(externalId),
            onResult = EligibilityResultHandler(movieId, externalId, isSerie, onResult, this)
        )
    }

    fun requestExtendedProgram(programExternalId: String, channelId: String, isSerie: Boolean) {
        // The channel id and series flag are not used by the request itself; they go to the
        // handler together with this view model.
        getExtendedProgramUseCase.execute(
            viewModelScope,
            GetExtendedProgramUseCase.Params(
                programExternalId,
                channelId
            ),
            onResult = ProgramRecordHandler(channelId, this, isSerie)
        )
    }

    fun startDownloadInBackground(
        vpsVo: NewVpsVo,
        isMand: Boolean
    ) {
        // Runs on Dispatchers.IO inside viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO, block = RentalLoadLambda(vpsVo, this, isMand))
    }

    /**
     * The download of the sheet's own content (a movie, once its ticket is there) for the selected profile, handed
     * to the sheet's host as an episode's is (DownloadCallback); its size is estimated from its duration and the
     * download bitrate in the same way.
     */
    fun downloadContent(vps: NewVpsVo) {
        getSelectedProfileUseCase.execute(viewModelScope, Unit) { profile ->
            val seconds = vps.duration?.seconds ?: 0L
            // The event is emitted even when the profile lookup fails; profile is then null. The
            // size is seconds × kbps / 8. Example: a 3600 s movie at the 2000 kbps default gives
            // 3600 × 2000 / 8 = 900000. It passes through emitEvent, which forwards it unchanged.
            emitEvent(Event.DownloadAction.ToDownload(download.DownloadVO(
                vps.externalId.orEmpty(), vps.title.orEmpty(), vps.imageUrl.orEmpty(), DownloadState.TO_DOWNLOAD, seconds.toInt(),
                downloadSize = seconds * (app.channels.AppState.preferenceStore?.downloadFrog?.bitrateKbps ?: 2000L) / 8,
                contentProvider = vps.contentProvider.orEmpty(), assetId = vps.videoAssetId.orEmpty(),
                profile = (profile as? Result2.Success)?.value?.let(::toProfileVO)
            )))
        }
    }

    /**
     * Gets the selected profile asynchronously.
     */
    fun getProfileAsync(): Deferred<ProfileVO?> {
        // A failed or non-Success lookup resolves to null instead of throwing.
        return getSelectedProfileUseCase.executeAsync(
            viewModelScope,
            Unit
        ) { (it as? Result2.Success)?.value?.let(::toProfileVO) }
    }

    fun handleDownloadStateChange(
        episode: TvShowEpisodeVO?,
    ) {
        // With no episode, the root content's state and id are used. An episode without an id
        // takes the root id but keeps its own download state.
        val updatedDownloadState = if (episode == null) getStateFlow().value.vpsVo?.downloadState else episode.downloadState
        val updatedEpisodeId = if (episode?.episodeId == null) getStateFlow().value.vpsVo?.externalId else episode.episodeId
        when (updatedDownloadState) {
            // DOWNLOADING and PAUSED toggle into each other: an event is sent, then the new state
            // goes into the UI state. Progress is passed as null, so the stored episode progress
            // is kept.
            DownloadState.DOWNLOADING -> {
                sendEvent(Event.DownloadAction.Paused(updatedEpisodeId))
                updateDownloadStatus(
                    externalId = updatedEpisodeId,
                    downloadState = DownloadState.PAUSED,
                    null
                )
            }

            DownloadState.PAUSED -> {
                sendEvent(Event.DownloadAction.ResumeDownload(updatedEpisodeId))
                updateDownloadStatus(
                    externalId = updatedEpisodeId,
                    downloadState = DownloadState.DOWNLOADING,
                    null
                )
            }

            // COMPLETE is only reasserted; no event is sent.
            DownloadState.COMPLETE -> {
                updateDownloadStatus(
                    externalId = updatedEpisodeId,
                    downloadState = DownloadState.COMPLETE,
                    null
                )
            }

            else -> {
                // Not yet downloaded: the root content either opens the ticket dialog when it has
                // an open ticket or orders itself with force set, which selects the converged
                // pricing.
                if (episode == null) {
                    if (getStateFlow().value.vpsVo?.isOpenTicket == true) {
                        getSelectedProfileUseCase.execute(
                            viewModelScope,
                            Unit
                        ) { profile ->
                            if (profile is Result2.Success) {
                                // The dialog is sent only when a profile was found.
                                sendEvent(Event.DownloadAction.TicketDialog(getStateFlow().value.vpsVo))
                            }
                        }
                    } else {
                        orderVideo(
                            getStateFlow().value.vpsVo,
                            false,
                            true,
                            null,
                            getStateFlow().value.vpsVo?.recommendationType
                        )
                    }
                } else {
                    val recommendationType = getStateFlow().value.vpsVo?.recommendationType
                    // Unsubscribed episodes do nothing.
                    if (!episode.isSubscribed) return

                    // An episode that already has a pricing id and type is ordered directly;
                    // otherwise its pricing matrix is fetched first and the handler continues from
                    // there.
                    if (episode.pricingId != null &&
                        !episode.pricingType.isNullOrEmpty()
                    ) {
                        orderFullVideo(episode, recommendationType)
                    } else {
                        getPricingMatrix.execute(
                            viewModelScope,
                            params = PricingMatrixUseCase.PricingMatrixParams(episode.pricingMatrixId),
                            onResult = PricingMatrixHandler(this, episode, recommendationType)
                        )
                    }
                }
            }
        }
    }

    fun orderFullVideo(episode: TvShowEpisodeVO, recommendationType: String?) {
        // Missing pricing type and services are passed as empty values; needing a subscription
        // follows from the episode's playback status.
        fullOrderVideoUseCase.execute(
            viewModelScope,
            params = GetOrderVideoUseCase.Params(
                AppDcsParams.INSTANCE,
                ChannelListLoader.instance,
                episode.episodeId,
                episode.assetExternalId,
                episode.pricingType ?: "",
                episode.services ?: emptyList(),
                episode.pricingId.toString(),
                userNeedSubscription = episode.playbackStatus == EpisodeAction.NEED_SUBSCRIPTION,
                contentProvider = episode.contentProvider,
                recommendationType = recommendationType,
                isOtt = episode.isOtt
            )
        ) { result ->
            updateDownloadStatus(episode.episodeId, DownloadState.DOWNLOADING, null)
            // The episode is marked DOWNLOADING before the result is handed on, whether the order
            // succeeded or not.
            SwitchComposables(1, episode, this).invoke(result)
        }
    }

    fun orderVideo(
        vpsVo: NewVpsVo?,
        hasEnoughPrepaidBalance: Boolean,
        force: Boolean,
        transactionVO: TransactionVO?,
        recommendationType: String?
    ) {
        // Pricing choice: force takes the entry whose discountId is "converged"; a rent
        // transaction takes the streaming price; anything else, including a null transaction,
        // takes the EST price.
        val currentPricingInfo = if (force) {
            vpsVo?.pricingInfo?.find { it.discountId == "converged" }
        } else {
            if (transactionVO?.isRent == true) {
                vpsVo?.pricingInfo?.findStreamingPricing()
            } else {
                vpsVo?.pricingInfo?.findEstPricing()
            }
        }

        // A non-null transaction is stored in state before the order starts, so handlers can read
        // it when the order answers.
        if (transactionVO != null) {
            reduceState {
                copy(currentTransaction = transactionVO)
            }
        }

        // A prepaid balance switches the payment labels to prepaid. The discountId is parsed with
        // toLongOrNull, so a non-numeric id such as "converged" on the forced path becomes null.
        orderVideoUseCase.execute(
            viewModelScope,
            params = OrderVideoUseCase.Params(
                AppDcsParams.INSTANCE,
                ChannelListLoader.instance,
                vpsVo?.externalId ?: "",
                vpsVo?.videoAssetId,
                currentPricingInfo?.discountId,
                vpsVo?.services ?: emptyList<String>(),
                vpsVo?.contentProvider,
                currentPricingInfo?.pricingId,
                if (hasEnoughPrepaidBalance) "prepaid" else "normal",
                if (hasEnoughPrepaidBalance) "internal+prepaid" else null,
                currentPricingInfo?.discountId?.toLongOrNull(),
                vpsVo?.let { video ->
                    WAMVideo(
                        id = video.externalId.orEmpty(),
                        duration = video.duration?.seconds ?: 0L,
                        action = WAMElementAction.VPS,
                        name = video.title.orEmpty(),
                        description = video.overview.orEmpty(),
                        warningScreenId = video.adInfo?.warningId.orEmpty(),
                        imageMain = video.imageUrl.orEmpty(),
                        prLevel = video.parental.level ?: 0,
                        lastWatchingDate = System.currentTimeMillis(),
                        videoId = video.videoAssetId.orEmpty(),
                        contentProvider = video.contentProvider.orEmpty(),
                        programId = video.programId.orEmpty(),
                    )
                },
                recommendationType,
                vpsVo?.services?.firstOrNull(),
                vpsVo?.isOtt == true
            ),
            onResult = OrderVideoStatusHandler(this, transactionVO, force)
        )
    }

    suspend fun checkTvodAndOrder(
        vpsVo: NewVpsVo?, transactionVO: TransactionVO?, recommendationType: String?
    ) {
        val deferredResult = getProfileAsync()
        val profile = deferredResult.await()
        // The PIN is required only when the profile's settings have purchase control set to true;
        // without a profile it is not required.
        val isPinEnabled = profile?.let(::toSettings)?.purchaseControl == true
        val transactionState = TransactionState.Verify(transactionVO)

        // With TVOD enabled, the prepaid balance is never checked. The code either asks for a PIN
        // in the Verify state or orders at once without prepaid, then returns.
        if (WasABI.wamConfig.isTvodEnable) {
            if (isPinEnabled){
                reduceState {
                    copy(transactionStatus = transactionState)
                }
                sendEvent(Event.RequestTransactionPin(vpsVo, transactionState))
            } else {
                orderVideo(vpsVo, false, false, transactionVO, recommendationType)
            }
            return
        }

        // Otherwise the household balance is fetched, and the handler gets everything it needs to
        // ask for a PIN or to order.
        getPrepaidBalance.launchAsyncWithResult(
            onResult = HouseholdBalanceHandler(
                this,
                vpsVo,
                isPinEnabled,
                transactionVO,
                recommendationType,
                transactionState
            )
        )
    }

    fun emitEvent(event: Event) {

        when (event) {
            is Event.PlayerAction.ResumePlayer -> {
                // ResumePlayer is dropped while the sticky header is shown or while a play request
                // is pending.
                if (!getStateFlow().value.showStickyHeader && !pendingPlayRequest) {
                    sendEvent(event)
                }
            }
            is Event.PlayRequest.Trailer ->  {
                // A Trailer request goes through only when where-to-watch is hidden and no
                // transaction is in progress, and it marks a play request as pending.
                if (!getStateFlow().value.showWhereToWatch && getStateFlow().value.transactionStatus == null) {
                    pendingPlayRequest = true
                    sendEvent(event)
                }
            }
            else -> sendEvent(event)
        }
    }

    fun isRestrictedRating() : Boolean {
        // True only when a parental level exists and isAgeRestricted accepts it; a null level is
        // never restricted.
        return getStateFlow().value.vpsVo?.parental?.level?.takeIf { isAgeRestricted(it) } != null
    }


    fun requestRecordingTicketList() {
        // No result callback is given, so nothing here handles the returned list.
        getRecordingTicketList.execute(
            viewModelScope,
            RecordingsLoader.Params(),
        )
    }

    fun updateDownloadStatus(
        externalId: String?,
        downloadState: DownloadState?,
        progress: Int?
    ) {
        val currentVps = getStateFlow().value.vpsVo

        // Content with seasons only ever has its episodes updated; the top-level download fields
        // change only for content without seasons whose id matches.
        val shouldUpdateSeasons = !currentVps?.seriesSeasons.isNullOrEmpty()
        val isRootVpsId = externalId == currentVps?.externalId

        if (shouldUpdateSeasons) {
            val updatedSeasons = currentVps?.seriesSeasons?.map { season ->
                var matchedSeasonId: String? = null
                val updatedEpisodes = season.episodes.map { episode ->

                    if (episode.episodeId == externalId) {
                        // The season is matched through the episode's seasonExternalId. If that
                        // differs from season.id, the updated episode list is dropped and the
                        // season stays as it was.
                        matchedSeasonId = episode.seasonExternalId
                        // With a null progress only the state changes, and the episode keeps its
                        // earlier progress.
                        progress?.let {
                            episode.copy(
                                downloadState = downloadState,
                                downloadProgress = progress
                            )
                        } ?: episode.copy(
                            downloadState = downloadState
                        )
                    } else episode
                }

                // Update corresponding season id
                if (season.id == matchedSeasonId) {
                    season.copy(episodes = updatedEpisodes)
                } else season
            }

            reduceState {
                // The seasons come from the snapshot read at the start, but they are copied into
                // the vpsVo of the state being reduced.
                copy(vpsVo = vpsVo?.copy(seriesSeasons = updatedSeasons))
            }
        } else if (isRootVpsId) {

            reduceState {
                // The root fields take the new state, and downloadProgress is overwritten even
                // when progress is null.
                copy(
                    showButtons = true,
                    downloadState = progress?.let { downloadState } ?: downloadState,
                    downloadProgress = progress
                )
            }
        }
    }

    suspend fun checkProfileRestriction(vps: NewVpsVo): Boolean {
        val deferredResult = getProfileAsync()
        val profile = deferredResult.await()

        // When the profile types config is missing, or there is no rating for the profile's type,
        // access is allowed.
        val parentalControl = globalConfig?.profileTypes ?: return true
        val defRating = parentalControl.findRatingForProfile(profile?.type?.id) ?: return true

        val isKid = profile?.let { PlaybackHelper.isKidsProfile(it) } ?: false
        // For a kids profile, content whose services include this id is always denied.
        val isRecordingOrVodContent = vps.services?.contains("2424VIDEO") ?: false

        if (isKid && isRecordingOrVodContent) return false

        // If age is beyond allowed range
        val age = vps.parental.level
        // Content is denied only when both the level and maxPrLevel exist and the level is above
        // the maximum. Example: level 16 with max 12 is denied; a null level passes.
        val isAgeRestricted = age?.let { level -> defRating.maxPrLevel?.let { level > it } } == true
        if (isAgeRestricted) return false

        // If no allowed genres are specified, allow everything
        val allowedGenres = defRating.vodGenres?.map { it.lowercase() } ?: emptyList()
        // An empty or missing genre list on the rating allows everything.
        if (allowedGenres.isEmpty()) return true

        // Allow only if at least one genre overlaps
        val contentGenres = vps.genres?.map { it.lowercase() } ?: emptyList()

        // Genres are compared case-insensitively, and one overlap is enough. Example: allowed
        // ["Kids"] and content ["kids","drama"] passes. Content with no genres is denied.
        return if (contentGenres.isNotEmpty()) contentGenres.any { it in allowedGenres } else false
    }

    override val initialState: VpsUiState = VpsUiState()

    suspend fun isKidsProfile(): Boolean {
        val deferredResult = getProfileAsync()
        val profile = deferredResult.await()
        // A missing profile counts as not a kid.
        val isKid = profile?.let { PlaybackHelper.isKidsProfile(it) } == true
        return isKid
    }

    suspend fun isPlayVideosWithWifiEnabled(): Boolean {
        // A failed lookup or a null value counts as the preference being off, which lets
        // canPlayWithCurrentNetwork pass on any network.
        return getUserPreferenceUseCase.executeAsync(
            viewModelScope,
            GetPlayVideosWithWifiPreference.Params(PreferenceKey.PLAY_VIDEOS_WITH_WIFI, null),
        ) { (it as? Result2.Success)?.value }.await() ?: false
    }

    fun deleteRecording(programId: Long, showMessage: Boolean) {
        // The logged-in source is posted true while the deletion runs and false when it answers,
        // whatever the result.
        getLoggedInSource().postValue(true)
        deleteRecordingUseCase.execute(
            viewModelScope,
            params = RecordingDeletionUseCase.Params(recordingId = programId, isSeason = showMessage),
        ) { result ->
            getLoggedInSource().postValue(false)
            // The same flag is sent as isSeason and also decides whether the recording list is
            // reloaded afterwards.
            if (showMessage) {
                requestRecordingTicketList()
            }
        }
    }

}
