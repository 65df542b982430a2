/*
 * Drives a series detail screen: it turns a season into its episode list, builds the drop-down
 * actions for a chosen episode, loads that episode's content info, recommendations and
 * contributors, and turns a play request into a playback event. Results reach the view through
 * LiveData, and failures are written to errorState. The actions list and the inWishList flag are
 * shared state: selectEpisode and setSelectedEpisode replace actions, and updateWishListAction
 * later rewrites the wish-list entry inside it. Playback needs a price id and type, so playEpisode
 * resolves them before fetchPlaybackUrl orders the video.
 */
package com.orange.es.orangetv.presentation.view.feature.vps.viewmodel

import actions.ActionContent
import actions.DropDownAction
import analytics.Analytics
import analytics.ClientInfoProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callbacks.ContentListCallback
import callbacks.EpisodeExtraInfoCallback
import callbacks.RatingCallback
import callbacks.VideoRecommendationCallback
import callbacks.WishListCallback
import clientevents.ClientEventsUseCase
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.EventCompassType
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.YouboraFireEvent
import com.orange.es.wasabi.model.WAMContributorDetails
import com.orange.es.wasabi.util.notNull
import coroutines.launch
import downloads.GetDownloadByIdUseCase
import downloadstate.DownloadState
import errors.ChannelErrorState
import events.Event
import mappers.toContributor
import mappers.toRatingAction
import model.ContentDetail
import model.Episode
import model.RatingType
import model.SeasonEpisodes
import runner.execute
import analytics3.EventType
import usecases.AddToWishListUseCase
import usecases.GetContentListUseCase
import usecases.GetContributorsDetailsUseCase
import usecases.GetEpisodeExtraInfoUseCase
import usecases.GetPricingMatrixUseCase
import usecases.GetServiceInfoUseCase
import usecases.GetTVShowSeasonEpisodesUseCase
import usecases.GetVideoRecommendationUseCase
import usecases.OrderVideoUseCase
import usecases.RegisterEventUseCase
import usecases.RemoveFromWishListUseCase
import wishlist.GetUserWishListUseCase

class VpsSeriesViewModel(
    private val getSeriesEpisodesPerSeasonUseCase: ClientEventsUseCase,
    private val getTVShowSeasonEpisodesUseCase: GetTVShowSeasonEpisodesUseCase,
    private val getPricingMatrix: GetPricingMatrixUseCase,
    private val orderVideo: OrderVideoUseCase,
    private val addToWishListUseCase: AddToWishListUseCase,
    private val removeFromWishListUseCase: RemoveFromWishListUseCase,
    private val getWishList: GetUserWishListUseCase,
    private val getContributorsDetailsUseCase: GetContributorsDetailsUseCase,
    private val getVideoRecommendationList: GetVideoRecommendationUseCase,
    private val getContentList: GetContentListUseCase,
    private val getServiceInfoUseCase: GetServiceInfoUseCase,
    private val getDownloadByIdUseCase: GetDownloadByIdUseCase,
    private val getEpisodeExtraInfoUseCase: GetEpisodeExtraInfoUseCase,
    private val registerEventUseCase: RegisterEventUseCase
) : BaseViewModel() {

    /**
     * detail and detailLiveData name the same MutableLiveData, and its seasonNumber is sent with
     * every season episode request.
     */
    val detailLiveData by lazy { MutableLiveData<ContentDetail>() }
    val detail = detailLiveData

    // Source of the episodes shown for the current season
    private val season by lazy { MutableLiveData<SeasonEpisodes>() }

    /**
     * Every public alias below reads its lazy backing field during construction, so each LiveData
     * is created at once and both names point to one instance.
     */
    private val _wishListState by lazy { MutableLiveData<Boolean>() }
    val wishListState = _wishListState

    private val _contributors by lazy { MutableLiveData<Event<WAMContributorDetails>>() }
    val contributors = _contributors

    private val contributorsLiveData by lazy { MutableLiveData<List<Any>>() }
    val contributorsList = contributorsLiveData

    /**
     * Carries the episode, the autoPlay flag and the order response model, and is emitted once per
     * successful order.
     */
    private val _playback by lazy { MutableLiveData<Event<Triple<Episode, Boolean, Any?>>>() }
    val playback = _playback

    private val episodeActionLiveData by lazy { MutableLiveData<Event<DropDownAction>>() }
    val episodeAction = episodeActionLiveData

    private val navActionsLiveData by lazy { MutableLiveData<List<DropDownAction>?>() }
    /**
     * The cast only changes the static type, so observers can still receive null because the
     * backing LiveData allows it.
     */
    val navActions = navActionsLiveData as LiveData<List<DropDownAction>>

    private val selectedEpisodeLiveData by lazy { MutableLiveData<Episode?>() }
    val selectedEpisode = selectedEpisodeLiveData

    private val ratingLiveData by lazy { MutableLiveData<Event<Boolean>>() }
    val ratingEvent = ratingLiveData

    private val ratingFactoryLiveData by lazy { MutableLiveData<Int?>() }
    val ratingFactory = ratingFactoryLiveData

    private val _playerState by lazy { MutableLiveData<DownloadState>() }
    val playerState = _playerState

    private val wishListLiveData by lazy { MutableLiveData<Event<Boolean>>() }
    val wishList = wishListLiveData

    private val errorLiveData by lazy { MutableLiveData<Event<ChannelErrorState>>() }
    val errorEvent = errorLiveData

    /**
     * Current rating on the scale sendRating uses, where 5 is a like, 1 a dislike and 3 neutral.
     */
    val rating by lazy { MutableLiveData<Int>() }

    /**
     * Holds the last action list built for the selected episode or for the no-episode state.
     * updateWishListAction searches it, so it must be set before that helper runs.
     */
    var actions: List<DropDownAction>? = null

    var inWishList = false
    var hasSelectedEpisode = false

    /**
     * Stays empty until an episode with a seasonId is selected, and keeps the previous id when a
     * later episode has none.
     */
    var selectedContentId: String = ""

    val episodes: MediatorLiveData<List<Episode>> = MediatorLiveData<List<Episode>>().apply {
        // MediatorLiveData observes its sources only while it has an active observer, so a new
        // season value starts a request only then. SeasonEpisodesCallback receives both the season
        // and this mediator.
        addSource(season) { seasonEpisodes ->
            getTVShowSeasonEpisodesUseCase.execute(
                request = GetTVShowSeasonEpisodesUseCase.Params(
                    seasonEpisodes.id,
                    detail.value?.seasonNumber
                ),
                callback = SeasonEpisodesCallback(seasonEpisodes, this, this@VpsSeriesViewModel)
            )
            // This runs only when the first episode carries a seasonId, and that id is passed to
            // SeasonIdHandler. An empty episode list or a null seasonId skips the step.
            seasonEpisodes.episodes.firstOrNull()?.seasonId
                ?.notNull(SeasonIdHandler(this@VpsSeriesViewModel, seasonEpisodes))
        }
    }

    fun loadContributors(viewModels: List<String>?) {
        // A null or empty id list makes no request, and an empty response leaves the previous
        // contributors in place.
        if (!viewModels.isNullOrEmpty()) {
            getContributorsDetailsUseCase.launch(
                viewModelScope,
                request = GetContributorsDetailsUseCase.Params(viewModels)
            ) { wasabiResponse ->
                if (wasabiResponse.model.isNotEmpty()) {
                    // Builds a fresh list in response order, so the whole contributors list is
                    // replaced rather than appended to.
                    contributorsLiveData.value = mutableListOf<Any>().apply {
                        wasabiResponse.model.forEach { wamContributorDetails ->
                            add(wamContributorDetails.toContributor())
                        }
                    }
                }
            }
        }
    }

    /**
     * Publishes the episode first and then builds its actions: a rating action when the episode
     * has a rating, and for logged-in users a download action if the episode is both downloadable
     * and playable, plus like and dislike when a compass profile is active. After the actions are
     * posted it starts three separate requests, for the content list, recommendations and
     * contributors, and each result arrives through its own callback.
     */
    fun selectEpisode(episode: Episode) {
        selectedEpisodeLiveData.value = episode
        episode.seasonId?.notNull {
            selectedContentId = episode.contentId
        }
        val nextActions = mutableListOf<DropDownAction>()
        val episodeRating = episode.rating
        val contentId = episode.contentId
        episodeRating?.let {
            nextActions.add(episodeRating.toRatingAction(contentId))
        }
        val episodeId = episode.id
        if (BaseViewModel.isUserLoggedIn()) {
            if (episode.isDownloadable == true && episode.isPlayable) {
                ActionContent.Download(contentId, null).let {
                    nextActions.add(
                        DropDownAction(
                            imageResource = null,
                            description = "vps.download",
                            content = it
                        )
                    )
                }
            }
            if (BaseViewModel.isCompassProfileActive()) {
                episode.rating?.let {
                    nextActions.add(it.toRatingAction(contentId))
                }
                nextActions.apply {
                    add(
                        DropDownAction(
                            imageResource = null,
                            description = "vps.like",
                            content = ActionContent.Like(episodeId)
                        )
                    )
                    add(
                        DropDownAction(
                            imageResource = null,
                            description = "vps.dislike",
                            content = ActionContent.Dislike(episodeId)
                        )
                    )
                }
            }
        }
        // actions is stored before posting, so the companion helpers work on the same list the
        // view shows.
        actions = nextActions
        navActionsLiveData.value = actions
        // get dynamic info about content
        getContentList.launch(
            viewModelScope,
            request = GetContentListUseCase.Params(listOf(episodeId)),
            callback = ContentListCallback(this@VpsSeriesViewModel, episodeId)
        )
        // get recommendations for the serie
        getVideoRecommendationList.launch(
            request = GetVideoRecommendationUseCase.Params(
                sceneId = episode.serviceTypes?.firstOrNull() ?: "SVODGRATIS",
                serviceId = episode.serviceTypes?.firstOrNull() ?: "SVODTEMATIC",
                position = episode.position,
                contentId = episode.id,
                analyticsEventsService = Analytics,
                clientInfoProvider = ClientInfoProvider,
            ),
            callback = VideoRecommendationCallback(this@VpsSeriesViewModel)
        )
        loadContributors(episode.contributorIds)
    }

    /**
     * Returns without any event for unplayable episodes. Without a cached price id and type it
     * first loads the pricing matrix and stores the chosen option on the episode, so later plays
     * skip the lookup.
     */
    fun playEpisode(episode: Episode, autoPlay: Boolean, notifyPartnerToken: String?) {
        if (!episode.isPlayable) return
        if (episode.priceId == null || episode.priceType.isNullOrEmpty()) {
            getPricingMatrix.launch(
                viewModelScope,
                request = GetPricingMatrixUseCase.Params(episode.offerId)
            ) { wasabiResponse ->
                if (wasabiResponse.hasError) {
                    // A pricing error stops here and the video is not ordered.
                    errorState.value = ChannelErrorState()
                } else {
                    // Prefers a converged price, then streaming, then the first entry, so the
                    // types [rent, streaming] pick streaming. An empty price list gives null,
                    // which clears priceId and priceType, and the order is still attempted.
                    val pricingOption = with(wasabiResponse.model.prices) {
                        when {
                            isEmpty() -> null
                            else -> find { it.type == "converged" }
                                ?: find { it.type == "streaming" }
                                ?: get(0)
                        }
                    }
                    episode.priceId = pricingOption?.id
                    episode.priceType = pricingOption?.type
                    // only then we can fetch the url
                    fetchPlaybackUrl(episode, autoPlay, notifyPartnerToken)
                }
            }
        } else {
            // in case we have the priceId & priceType we can go ahead and fetch the url right away
            fetchPlaybackUrl(episode, autoPlay, notifyPartnerToken)
        }
    }

    /**
     * Creates the params for the [OrderVideoUseCase] and requests the playback url
     */
    private fun fetchPlaybackUrl(episode: Episode, autoPlay: Boolean, notifyPartnerToken: String?) {
        // Builds the order request from the episode's resolved price and service types. A missing
        // price type becomes an empty string and missing service types become an empty list.
        val useCaseParams = OrderVideoUseCase.Params(
            Analytics,
            ClientInfoProvider,
            episode.contentId,
            episode.id,
            episode.priceType.orEmpty(),
            episode.serviceTypes ?: listOf(),
            playbackOptionId = episode.priceId.toString(),
            null,
            null,
            isPinRequired = (episode.rating == RatingType.Access.NEED_SUBSCRIPTION),
            isAdult = episode.isFree,
            false,
            token = notifyPartnerToken,
            hasTrailer = episode.hasTrailer
        )
        // On success the episode and the autoPlay flag travel with the response model in one
        // playback event. On error, errorState is set instead.
        orderVideo.launch(
            viewModelScope,
            request = useCaseParams,
            callback = { response ->
                if (response.hasError) {
                    errorState.value = ChannelErrorState()
                } else {
                    _playback.value = Event(Triple(episode, autoPlay, response.model))
                }
            }
        )
    }

    /**
     * Computes the new value from the current rating: LIKE when it is already 5 sends 3, otherwise
     * 5, and DISLIKE when it is already 1 sends 3, otherwise 1. Any other rating sends 3. The
     * request uses the selected episode's id and first service type, and RatingCallback receives
     * the computed value.
     */
    fun sendRating(
        rating: Episode.Rating,
        notifyPartnerToken: String?
    ) {
        // pressing the already chosen rating again resets it to neutral
        val newEpisodeRating = when (rating) {
            Episode.Rating.LIKE -> if (this.rating.value == 5) 3 else 5
            Episode.Rating.DISLIKE -> if (this.rating.value == 1) 3 else 1
            else -> 3
        }

        registerEventUseCase.launch(
            viewModelScope,
            request = RegisterEventUseCase.Params(
                eventsType = EventCompassType.TYPE_RATE.type,
                eventValue = newEpisodeRating,
                programId = selectedEpisode.value?.id,
                providerId = notifyPartnerToken,
                title_type = selectedEpisode.value?.serviceTypes?.firstOrNull()
            ),
            callback = RatingCallback(newEpisodeRating, this)
        )
    }

    /**
     * Reports a click with the selected episode's title and extra2, plus the last clicked param5
     * stored in the shared WasABI config.
     */
    fun fireTitleClickEvent() {
        WasABI.eventsHandler.trackEvent(
            EventType.CLICK_VER,
            data = mutableMapOf(
                YouboraFireEvent.TITLE.value to (selectedEpisodeLiveData.value?.title.orEmpty())
            ),
            eventsDetails = mutableMapOf(
                YouboraFireEvent.EXTRA_2.value to (selectedEpisodeLiveData.value?.extra2.orEmpty()),
                YouboraFireEvent.EXTRA_5.value to WasABI.wamConfig.lastParam5Clicked.orEmpty()
            )
        )
        // The value is cleared after sending, so the same param5 is not attached to a later click.
        WasABI.wamConfig.lastParam5Clicked = ""
    }

    /**
     * hasSelectedEpisode records whether an episode is chosen. Clearing the selection leaves only
     * a wish-list action with no content id, which carries the current inWishList flag.
     */
    fun setSelectedEpisode(episode: Episode?) {
        hasSelectedEpisode = (episode != null)
        if (episode == null) {
            selectedEpisodeLiveData.value = null
            actions = listOf(
                DropDownAction(
                    imageResource = null,
                    description = "vps.wishList",
                    content = ActionContent.WishList("", inWishList = inWishList)
                )
            )
            navActionsLiveData.value = actions
            return
        }
        // An episode with neither trailers nor recommendations first loads its extra info through
        // EpisodeExtraInfoCallback and is not selected here. Any other episode is selected
        // directly.
        if (episode.trailers.isNullOrEmpty() && episode.recommendations.isNullOrEmpty()) {
            getEpisodeExtraInfoUseCase.launch(
                viewModelScope,
                request = GetEpisodeExtraInfoUseCase.Params(episode.id),
                callback = EpisodeExtraInfoCallback(episode, this)
            )
        } else {
            selectEpisode(episode)
        }
    }

    /**
     * Matches on contentId and changes only the first matching episode. A call that repeats the
     * current state is ignored, so a progress-only change with the same state is dropped.
     */
    fun updateEpisodeState(
        contentId: String,
        state: DownloadState,
        progress: Int?
    ) {
        episodes.value?.find { contentId == it.contentId }?.notNull {
            if (it.playbackState != state) {
                it.playbackState = state
                it.progress = progress
                // The episode was changed in place, so assigning the same list again is what
                // notifies observers.
                episodes.value = episodes.value
            }
        }
    }

    /**
     * These helpers act on a view model passed in and reach its private members.
     */
    companion object {

        /**
         * Sets the first wish-list action in actions to the current inWishList flag and emits it
         * as an episode action. When actions is null or has no wish-list entry, nothing is posted.
         */
        fun updateWishListAction(detailViewModel: VpsSeriesViewModel) {
            detailViewModel.run {
                actions?.find { it.content is ActionContent.WishList }?.also {
                    (it.content as? ActionContent.WishList)?.inWishList = inWishList
                    episodeActionLiveData.value = Event(it)
                }
            }
        }

        /**
         * Requests the user's wish list, limited to the configured row size, and WishListCallback
         * receives the result for this view model.
         */
        fun fetchWishList(detailViewModel: VpsSeriesViewModel) {
            detailViewModel.getWishList.execute(
                detailViewModel.viewModelScope,
                request = GetUserWishListUseCase.Params(
                    maxRowItems = WasABI.wamConfig.maxRowItems,
                    externalId = WasABI.dcsInstance.modelExternalId
                ),
                callback = WishListCallback(detailViewModel)
            )
        }
    }
}
