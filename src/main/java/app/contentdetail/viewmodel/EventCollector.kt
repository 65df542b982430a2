/*
 * Turns each detail action into work on the shared ContentDetailViewModel. handleEvent branches on
 * the action type: some actions only reduce the view model's state, some emit one-shot events, and
 * the loading, trailer, wish-list and search actions start use cases on the view model's scope
 * whose callbacks later reduce state, emit events or launch more work. ContentRowScreen is the
 * callback for a movie load, and a series load has a similar inline callback. All state lives in
 * the view model, so handlers and callbacks read stateFlow.value when they run, not when the
 * action arrived. A few handlers feed new intents back into the view model instead of acting
 * directly.
 */
package app.contentdetail.viewmodel

import androidx.lifecycle.viewModelScope
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import com.orange.es.wasabi.WasABI
import app.concurrent.AsyncUseCase
import app.content.details.GetMovieInfoUseCase
import app.content.details.SeriesLoader
import app.ads.toPlayerVoFromPlayerInfo
import app.mapper2.toSeriesDetails
import app.model2.ContentType
import app.model2.ContentTypeMapper
import com.orange.es.wasabi.model.WAMPlayerInfo
import com.orange.es.wasabi.model.WAMPlayerInfoStatusCode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.mapper2.toPlaybackAction
import navigation2.Destination
import app.playback.PlayerInfoFetcher
import app.playback.SearchProgramsUseCase
import app.playback.WishListSyncUseCase
import app.playback.WishListUpdater
import app.async.UseCase
import app.vps.DetailAction
import app.vps.TransactionState
import app.vps.TransactionVO
import app.vps.findEstPricing
import app.vps.findStreamingPricing
import epg.ui.EpgAction
import app.vps.Event
import com.orange.es.wasabi.model.WAMProgramBroadcast
import app.vps.AggregatedAlertVo
import app.vps.AggregatedRecordVo
import app.result2.Result2
import app.mapper2.toContentDetails
import app.wam.video.WamVps
import com.orange.es.wasabi.util.WasABIResponse

/**
 * emit hands each action straight to handleEvent, so one collector handles actions one at a time
 * in the order the flow delivers them.
 */
class EventCollector(private val viewModel: ContentDetailViewModel) : FlowCollector<DetailAction> {
    
    // Delega cada acción en handleEvent
    override suspend fun emit(value: DetailAction) {
        handleEvent(value)
    }

    /**
     * Handles a single detail action.
     */
    suspend fun handleEvent(action: DetailAction) {
        // Some groups of branches give the same result for different subtypes, for example the
        // continue, order-and-continue, play and third-party actions, and they differ only in the
        // property that holds the navigation action.
        when (action) {
            is DetailAction.LoadMovie -> {
                // The loading flag is set before the request starts. On failure ContentRowScreen
                // sets it back to false together with the error message.
                viewModel.reduceState { copy(isLoading = true) }
                
                // The model id is read from the DCS instance when the action is handled, not when
                // the sheet was created.
                val params = GetMovieInfoUseCase.Params(
                    id = action.vpsId,
                    modelExternalId = WasABI.getDcsInstance().modelExternalId
                )

                // The action's deep-link, recommendation and rent-dialog values are captured in a
                // new ContentRowScreen, so each request carries its own choices to its result.
                UseCase.executeDefault(
                    useCase = viewModel.getMovieInfo,
                    scope = viewModel.viewModelScope,
                    params = params,
                    onResult = ContentRowScreen(
                        viewModel = viewModel,
                        isDeeplink = action.isDeeplink,
                        vpsId = action.vpsId,
                        recommendationType = action.recommendationType,
                        openRentDialog = action.openRentDialog
                    )
                )
            }
            
            is DetailAction.LoadSeries -> {
                // As with a movie, loading starts here, and only the failure branch of the
                // callback below sets it back to false.
                viewModel.reduceState { copy(isLoading = true) }
                
                val params = SeriesLoader.Params(
                    seriesId = action.vpsId,
                    modelId = WasABI.getDcsInstance().modelExternalId
                )

                UseCase.executeDefault(
                    useCase = viewModel.getSeriesEpisodesPerSeasonUseCase,
                    scope = viewModel.viewModelScope,
                    params = params,
                    onResult = { result ->
                        // The series becomes the sheet's content as a movie does, but a deep link
                        // to a series skips the profile check.
                        if (result is Result2.Success) {
                            // The action's recommendationType is carried into the series details,
                            // just as vpsId and recommendationType are for a movie.
                            val vps = result.value.toSeriesDetails(action.recommendationType)
                            viewModel.viewModelScope.launch {
                                // The second argument is false in both places, so a series never
                                // opens the rent dialog from this load, whatever the action held.
                                viewModel.runIfAllowed(false, vps) { viewModel.startDownloadInBackground(it, false) }
                            }
                        } else viewModel.reduceState { copy(isLoading = false, errorMessage = (result as? Result2.Failure)?.error?.message.orEmpty()) }
                    }
                )
            }

            DetailAction.LoadTrailer -> {
                // With a network that does not allow playback nothing is requested, and
                // pendingOrderRequest is left unchanged.
                if (!viewModel.canPlayWithCurrentNetwork()) return
                
                val vps = viewModel.stateFlow.value.vpsVo
                // A series takes the seriesExternalId of the first episode of its first season,
                // and that wins over the content's own externalId. Otherwise the externalId is
                // used, then an empty string. With no content loaded, cid is null.
                val cid = vps?.let {
                    it.seriesSeasons?.firstOrNull()?.episodes?.firstOrNull()?.seriesExternalId ?: it.externalId ?: ""
                }
                
                // Requests the player info of the attachment named TRAILER_1 for that id. Its
                // callback runs after this branch has returned.
                AsyncUseCase.execute(
                    useCase = viewModel.getAttachmentPlayerInfo,
                    scope = viewModel.viewModelScope,
                    params = PlayerInfoFetcher.Params(
                        dcsParams = AppDcsParams.INSTANCE,
                        externalId = cid,
                        attachmentName = "TRAILER_1"
                    ),
                    onResult = { response ->
                        // Set whatever the answer's status: the trailer order has been answered.
                        viewModel.pendingOrderRequest = true
                        when (response.requestStatus as WAMPlayerInfoStatusCode) {
                            // The trailer player starts muted or not as the state holds it.
                            WAMPlayerInfoStatusCode.STATUS_SUCCESS -> viewModel.emitEvent(Event.PlayerAction.InitPlayer(
                                (response.model as WAMPlayerInfo).toPlayerVoFromPlayerInfo(
                                    ContentTypeMapper.toTypeString(ContentType.TRAILER), cid.orEmpty(), false,
                                    viewModel.globalConfig?.sourceType2DRM ?: emptyList(), viewModel.globalConfig?.playerConfig
                                ),
                                viewModel.stateFlow.value.isPlayerMuted
                            ))
                            // A refusal (the profile's parental rights) only fires the one-shot dialog event.
                            WAMPlayerInfoStatusCode.NOT_AUTHORIZED -> viewModel.getDialogEventsSource().value = app.navigation.Event(Unit)
                            else -> {}
                        }
                    }
                )
            }

            is DetailAction.InitTransaction -> {
                val vps = action.vps
                val isCompleted = action.transaction?.isRent
                
                // Only a transaction whose isRent is true tracks "alquilerConfirm". False, null or
                // a missing transaction all track "compraConfirm".
                val trackReason = if (isCompleted == true) "alquilerConfirm" else "compraConfirm"
                // The same wording string for the accept button is sent as both the service id and
                // the last clicked name.
                ContentDetailViewModel.trackVpsClick(
                    actionPerformed = trackReason,
                    serviceId = WasABI.getWordingString("common.accept"),
                    lastNameClicked = WasABI.getWordingString("common.accept"),
                    naId = vps?.externalId,
                    title = action.transaction?.movieTitle
                )

                // Without content the click is still tracked, but no order is checked or placed.
                vps?.let {
                    viewModel.checkTvodAndOrder(it, action.transaction, action.recommendationType)
                }
            }

            is DetailAction.CancelTransactionAction -> {
                // A null flag counts as false, so an unknown transaction is treated as an unpaid
                // purchase.
                val isCompleted = action.isTransactionCompleted == true
                val isRent = action.isRent == true
                
                // The CancelStateHandler object is passed as the reducer, rather than a copy block
                // written here.
                viewModel.reduceState(
                    CancelStateHandler(isPaid = isCompleted, isRental = isRent, viewModel = viewModel)
                )
            }

            // A null transactionStatus means no transaction dialog is in progress.
            // InitiateTransaction below sets it back to NotStarted.
            DetailAction.ResetTransactionStatus -> {
                viewModel.reduceState { copy(transactionStatus = null) }
            }

            is DetailAction.Share -> {
                // With no content or no share action this is null, and the event is still emitted
                // carrying that null.
                val shareAction = viewModel.stateFlow.value.vpsVo?.shareAction
                viewModel.emitEvent(Event.AggregatedEvent(shareAction))
            }

            is DetailAction.ShareEpisode -> {
                val ep = action.selectedEpisode
                // The destination takes the episode's season number, episode number, id, name,
                // description and image, in that order.
                viewModel.emitEvent(Event.AggregatedEvent(Destination.TitledRowDestination.CountedDestination(
                    ep.seasonNumber,
                    ep.episodeNumber,
                    ep.episodeId,
                    ep.name,
                    ep.description,
                    ep.image
                )))
            }
            
            // Both where-to-watch actions share this branch. The flag is set first, and then the
            // aggregated content behind it is requested.
            DetailAction.NavigationAction.WhereToWatchAction,
            DetailAction.ContentAction.WhereToWatchContentAction -> {
                viewModel.reduceState { copy(showWhereToWatch = true) }
                viewModel.requestAggregatedContent()
            }

            DetailAction.ResetScreenState -> {
                // Resetting the screen only hides the where-to-watch view. Other flags such as the
                // trailer or sticky header keep their values.
                viewModel.reduceState { copy(showWhereToWatch = false) }
            }
            
            is DetailAction.ContentAction.Download -> {
                // The download action's own data is not used; the change is always requested with
                // null.
                viewModel.handleDownloadStateChange(null) 
            }

            DetailAction.ContentAction.TrailerAction -> {
                val vps = viewModel.stateFlow.value.vpsVo
                // Without content, or for content with no trailer, the action does nothing.
                // Otherwise HideTrailer goes through dispatchIntent instead of a direct state
                // change, and then the trailer play request is emitted.
                if (vps != null && vps.hasTrailer) {
                    viewModel.dispatchIntent(DetailAction.HideTrailer)
                    viewModel.emitEvent(Event.PlayRequest.Trailer(vps))
                }
            }

            is DetailAction.ContentAction.AddToWishList -> {
                // A null content id becomes an empty string. The service is the content's first
                // service, or null when it has none.
                val params = WishListUpdater.Params(
                    externalId = action.externalContentId.orEmpty(),
                    dcsParams = AppDcsParams.INSTANCE,
                    vortex = ChannelListLoader.instance,
                    engine = action.recommendationEngine,
                    service = viewModel.stateFlow.value.vpsVo?.services?.firstOrNull()
                )

                AsyncUseCase.execute(
                    useCase = viewModel.addToWishList,
                    scope = viewModel.viewModelScope,
                    params = params,
                    onResult = { result: Any? ->
                        // Once added, the add action becomes the matching removal action.
                        if (result is WasABIResponse<*, *> && !result.hasError) viewModel.reduceState {
                            // After the add succeeds, each add action in the secondary actions
                            // becomes a removal action. For a series the removal uses the first
                            // season's id, so a series whose first season id is s1 gets
                            // RemoveFromWishList(s1, engine). Other content keeps the action's own
                            // id.
                            copy(vpsVo = vpsVo?.copy(secondaryActions = vpsVo.secondaryActions?.map {
                                if (it is DetailAction.ContentAction.AddToWishList) DetailAction.ContentAction.RemoveFromWishList(
                                    vpsVo.seriesSeasons?.firstOrNull()?.id ?: it.externalContentId, it.recommendationEngine) else it
                            }))
                        }
                    }
                )
            }

            is DetailAction.ContentAction.RemoveFromWishList -> {
                // Unlike the add, the removal also sends the DCS model id. The id and service are
                // chosen the same way.
                val params = WishListSyncUseCase.WishListSyncParams(
                    externalContentId = action.externalContentId.orEmpty(),
                    dcsParams = AppDcsParams.INSTANCE,
                    vortex = ChannelListLoader.instance,
                    modelExternalId = WasABI.getDcsInstance().modelExternalId,
                    engine = action.recommendationEngine,
                    service = viewModel.stateFlow.value.vpsVo?.services?.firstOrNull()
                )

                AsyncUseCase.execute(
                    useCase = viewModel.removeFromWishList,
                    scope = viewModel.viewModelScope,
                    params = params,
                    onResult = { result: Any? ->
                        // Once removed, the removal action becomes an add action again.
                        if (result is WasABIResponse<*, *> && !result.hasError) viewModel.reduceState {
                            // The way back uses the content's externalId before the removal's own
                            // id. It is not the season id, so the ids of the two actions can
                            // differ for a series.
                            copy(vpsVo = vpsVo?.copy(secondaryActions = vpsVo.secondaryActions?.map {
                                if (it is DetailAction.ContentAction.RemoveFromWishList) DetailAction.ContentAction.AddToWishList(
                                    vpsVo.externalId ?: it.externalContentId, it.recommendationEngine) else it
                            }))
                        }
                    }
                )
            }
            
            // Acciones de navegación
            is DetailAction.NavigationAction.ContinueAction -> {
                // These play-style actions all go through handlePlayAction. Only the name of the
                // property holding the navigation action changes.
                viewModel.handlePlayAction(action.navigationAction)
            }
            is DetailAction.NavigationAction.OrderTicketAndContinueAction -> {
                viewModel.handlePlayAction(action.navigationAction)
            }
            is DetailAction.NavigationAction.OrderTicketAndPlayAction -> {
                viewModel.handlePlayAction(action.navAction)
            }
            is DetailAction.NavigationAction.PlayAction -> {
                viewModel.handlePlayAction(action.navigationAction)
            }
            is DetailAction.NavigationAction.PlayEpisodeAction -> {
                val episode = action.episode
                // The episode's id becomes the content's video asset before any playback intent is
                // dispatched, so that later handling sees this episode as the current one.
                viewModel.reduceState { copy(vpsVo = vpsVo?.copy(videoAssetId = episode.episodeId)) }
                // An episode without a playbackStatus only changes the asset id. Otherwise its
                // status becomes a new playback action for that episode.
                episode.playbackStatus?.let {
                    viewModel.dispatchIntent(it.toPlaybackAction(episode.episodeId))
                }
            }
            is DetailAction.NavigationAction.PurchaseAction -> {
                // Purchase and rent share one transactional path, with the nested navigation
                // action passed unchanged.
                viewModel.handleTransactionalAction(action.navigationAction)
            }
            is DetailAction.NavigationAction.RentAction -> {
                viewModel.handleTransactionalAction(action.navigationAction)
            }
            is DetailAction.NavigationAction.SubscribeAction -> {
                // Without content loaded, subscribing does nothing.
                val vps = viewModel.stateFlow.value.vpsVo
                vps?.let {
                    // Only OTT content is tracked, with a button name made from "Contratar" and
                    // the first service.
                    if (it.isOtt) {
                        val svcName = it.services?.firstOrNull()
                        val btnName = "Contratar$svcName"
                        ContentDetailViewModel.trackVpsClick(btnName, "", "NA", it.externalId, it.title)
                    }
                    // The service status is only requested when the content has at least one
                    // service. A null externalId is sent as an empty string.
                    it.services?.firstOrNull()?.let { svc ->
                        viewModel.requestServiceStatus(it.externalId ?: "", svc)
                    }
                }
            }
            is DetailAction.NavigationAction.ThirdPartyAction -> {
                viewModel.handlePlayAction(action.navAction)
            }

            // UI Specific Effects
            is DetailAction.OnAggregatedContentClicked -> {
                // The clicked item's destination decides the branch. A null destination falls to
                // the last branch, which only clears the loading flag.
                val dest = action.item.getDestination()
                // Each timestamp branch casts the item to the matching aggregated type, so a range
                // timestamp expects an AggregatedRecordVo and a timestamp expects an
                // AggregatedAlertVo. Any other item throws.
                when (dest) {
                    is Destination.ContentDestination -> 
                        viewModel.requestServiceStatus(dest.contentId, dest.service)
                        
                    is Destination.RangeTimestampDestination -> 
                        viewModel.reduceState { copy(showRecordConfirmationDialog = true, currentAggregatedRecordVO = action.item as AggregatedRecordVo) }
                        
                    is Destination.TimestampDestination -> 
                        viewModel.reduceState { copy(showAlertConfirmationDialog = true, currentAlertVO = action.item as AggregatedAlertVo) }
                        
                    else -> {
                        viewModel.reduceState { copy(isLoading = false) }
                        dest?.let { viewModel.emitEvent(Event.AggregatedEvent(it)) }
                    }
                }
            }

            // Both confirmation flags are cleared once the dialogs have been shown, so a later
            // state emission does not show them again.
            DetailAction.OnDialogsShown -> viewModel.reduceState { copy(showAlertConfirmationDialog = false, showRecordConfirmationDialog = false) }
            DetailAction.ShowStickyHeader -> viewModel.reduceState { copy(showStickyHeader = true) }
            DetailAction.HideStickyHeader -> viewModel.reduceState { copy(showStickyHeader = false) }
            DetailAction.ShowTrailer -> viewModel.reduceState { copy(showTrailer = true) }
            DetailAction.HideTrailer -> viewModel.reduceState { copy(showTrailer = false) }

            is DetailAction.OnProgramBroadCastClicked -> {
                // launch returns at once, so the collector moves on to the next action while the
                // broadcast opens.
                viewModel.viewModelScope.launch {
                    viewModel.openProgramBroadcast(action.program)
                }
            }
            
            is DetailAction.LoadProgram -> {
                val pisId = action.pisId
                val pisChannelId = action.channelId
                
                // The program load runs in its own coroutine on the view model's scope, with both
                // ids taken from the action before the launch.
                viewModel.viewModelScope.launch {
                    viewModel.loadProgram(pisId, pisChannelId)
                }
            }
            
            is DetailAction.LoadProgramBroadcasts -> {
                // Without a program item nothing is searched.
                val pisItemVO = action.pisItemVO ?: return
                // An empty title falls back to the search tag. For example, a title of "" with a
                // search tag of T searches for T, and T is also sent as the tag.
                val nameToFind = pisItemVO.title.takeIf { it.isNotEmpty() } ?: pisItemVO.searchTag
                
                AsyncUseCase.execute(
                    useCase = viewModel.searchPrograms,
                    scope = viewModel.viewModelScope,
                    params = SearchProgramsUseCase.SearchParams(
                        dcsParams = AppDcsParams.INSTANCE,
                        textToFind = nameToFind,
                        searchTag = pisItemVO.searchTag
                    ),
                    onResult = { result: Any? ->
                        // The broadcasts found for the program become the channel rows of the detail.
                        viewModel.viewModelScope.launch {
                            // The result must be a list; any element that is not a
                            // WAMProgramBroadcast is dropped before the rows are built.
                            PisBroadcastLoader((result as List<*>).filterIsInstance<WAMProgramBroadcast>(), viewModel, pisItemVO).load()
                        }
                    }
                )
            }

            // Clearing the selected program closes its action sheet. The future-broadcast branch
            // below ends the same way.
            DetailAction.HideProgramActionModal -> viewModel.reduceState { copy(programSelected = null) }
            is DetailAction.OnMuteClicked -> viewModel.reduceState { copy(isPlayerMuted = action.isMuted) }
            // The rent (streaming price) or purchase (EST price) confirmation for the content.
            is DetailAction.InitiateTransaction -> viewModel.reduceState {
                // A rent takes the streaming price and a purchase takes the EST price. Pricing is
                // null when there is no content or no pricing info.
                val pricing = vpsVo?.pricingInfo?.let { if (action.isRent) it.findStreamingPricing() else it.findEstPricing() }
                // The confirmation starts in NotStarted with the rent flag, the content title and
                // that pricing. Each of these can be null except the flag.
                copy(transactionStatus = TransactionState.NotStarted(TransactionVO(action.isRent, vpsVo?.title, pricing)))
            }
            // A later broadcast's sheet: play it, record it, share it or set its reminder.
            is DetailAction.FutureBroadcastActions -> {
                val program = action.program
                when (action.action) {
                    // Both record actions ask for the extended program as a single recording.
                    // RECORD_SEASON passes true to record the whole season.
                    EpgAction.RECORD, EpgAction.RECORD_PROGRAM -> viewModel.requestExtendedProgram(program.id, program.channelId, false)
                    EpgAction.RECORD_SEASON -> viewModel.requestExtendedProgram(program.id, program.channelId, true)
                    // The reminder is toggled using the program's current hasAlert value and its
                    // id.
                    EpgAction.REMIND, EpgAction.SET_ALARM -> viewModel.launchScope(program.hasAlert, program.id)
                    EpgAction.SHARE -> viewModel.emitEvent(Event.AggregatedEvent(Destination.TitledRowDestination.PlainTitledDestination(program.id, program.title)))
                    else -> viewModel.emitEvent(Event.PlayRequest.PlayProgram(program))
                }
                // The selected program is cleared after every choice, including play, so the sheet
                // closes whichever action ran.
                viewModel.reduceState { copy(programSelected = null) }
            }
        }
    }
}

/**
 * The movie load's result: the movie becomes the sheet's content (its contributors and downloads
 * are looked up in the background, then a rent dialog may open); a deep link first checks that the
 * profile may see it. A failure ends the loading with the error's message.
 */
class ContentRowScreen(
    private val viewModel: ContentDetailViewModel,
    private val isDeeplink: Boolean,
    private val vpsId: String,
    private val recommendationType: String?,
    private val openRentDialog: Boolean
) : (Result2<WamVps>) -> Unit {
    override fun invoke(result: Result2<WamVps>) {
        if (result !is Result2.Success) {
            // A result that is neither a success nor a Failure gives an empty error message.
            viewModel.reduceState { copy(isLoading = false, errorMessage = (result as? Result2.Failure)?.error?.message.orEmpty()) }
            return
        }
        // The details are built from the loaded movie, with the requested vpsId and
        // recommendationType attached.
        val vps = result.value.toContentDetails(vpsId, recommendationType)
        // Without a deep link the movie is shown directly, with no profile check.
        if (!isDeeplink) return viewModel.startDownloadInBackground(vps, openRentDialog)
        // A deep link runs the profile check in a coroutine, and only content it allows starts the
        // background download with the rent-dialog flag.
        viewModel.viewModelScope.launch {
            viewModel.runIfAllowed(true, vps) { viewModel.startDownloadInBackground(it, openRentDialog) }
        }
    }
}
