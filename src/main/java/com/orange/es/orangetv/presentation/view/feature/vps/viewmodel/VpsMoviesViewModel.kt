/*
 * Drives a movie detail screen: loadMovie fetches the movie, publishes it as an Event, and then
 * fans out to recommendations, contributors, channel data, wish list, rating and download lookups,
 * each of which reports back through LiveData or the callback objects. buildActions turns the
 * loaded movie's VideoStatus and the session state into the list of NavActions the screen shows,
 * and later calls such as toggleWishList, rate and order act on whatever movie is currently stored
 * in movieBaseLiveData. The mutable fields actions, inWishList, pendingOrder and useAlternateOrder
 * are shared between these calls and their callbacks, so loadMovie must complete before the
 * action-driven methods have a movie to work on.
 */
package com.orange.es.orangetv.presentation.view.feature.vps.viewmodel

import af.WishListCallback
import af.ChannelDataCallback
import af.DownloadCallback
import af.RecommendationCallback
import af.RatingCallback
import af.ContributorsCallback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.EventCompassType
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.YouboraFireEvent
import com.orange.es.wasabi.model.WAMDownload
import com.orange.es.wasabi.model.WAMOrderVideoStatusCode
import com.orange.es.wasabi.rtv.model.RMGetHousehold
import com.orange.es.wasabi.util.Result
import com.orange.es.wasabi.util.notNull

import ha.Event

import kf.Outcome

import l5.execute

import ma.ActionContent
import ma.NavAction

import of.launch
import of.launchNoParams

import rf.AddToWishListUseCase
import rf.RegisterEventUseCase
import rf.RemoveFromWishListUseCase
import rf.GetServiceInfoUseCase
import rf.GetContentListUseCase
import rf.GetContributorsDetailsUseCase
import rf.OrderEpisodeUseCase
import rf.GetHouseholdUseCase
import rf.GetChannelDataUseCase
import rf.GetVideoRecommendationUseCase

import sf.GetDownloadByIdUseCase

import u8.MovieDto

import w4.LineUpItemMapper

import x9.GetMovieInfoUseCase

import ya.PendingOrder

import ye.toMovieVo
import ye.toWAMVideo

import ze.MovieVo
import ze.VideoStatus
import ze.RatingType

import y9.GetUserWishListUseCase
import analytics3.EventType
import xa.ToolbarInfo
import ob.DownloadVoMapper
import ea.Analytics
import ea.ClientInfoProvider
import ja.DialogAction
import ja.ChannelErrorState

/**
 * Holds one use case per backend call; each is launched from the method that needs it, and the
 * results land on main-thread LiveData that the view observes.
 */
class VpsMoviesViewModel(
    val getMovieInfo: GetMovieInfoUseCase,
    val getVideoRecommendationList: GetVideoRecommendationUseCase,
    val getWishList: GetUserWishListUseCase,
    val addToWishList: AddToWishListUseCase,
    val removeFromWishList: RemoveFromWishListUseCase,
    val getContentList: GetContentListUseCase,
    val orderVideoUseCase: OrderEpisodeUseCase,
    val getPrepaidBalance: GetHouseholdUseCase,
    val getContributorsDetailsUseCase: GetContributorsDetailsUseCase,
    val getChannelDataUseCase: GetChannelDataUseCase,
    val getServiceInfoUseCase: GetServiceInfoUseCase,
    val getDownloadByIdUseCase: GetDownloadByIdUseCase,
    val registerEventUseCase: RegisterEventUseCase
) : BaseViewModel() {

    /**
     * Single source of the current movie; every other method reads it through
     * getMovieBaseLiveData, so replacing its value switches the movie those methods act on.
     */
    private val movieBaseLiveData: MutableLiveData<Event<MovieVo>> by lazy { MutableLiveData<Event<MovieVo>>() }
    private val subscription: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val subscriptionData: MutableLiveData<Any> = subscription
    private val tvodOrderInfo: MutableLiveData<Event<MovieVo>> by lazy { MutableLiveData<Event<MovieVo>>() }
    val tvodOrderData: MutableLiveData<Event<MovieVo>> = tvodOrderInfo
    private val orderCompleted: MutableLiveData<Event<Unit>> by lazy { MutableLiveData<Event<Unit>>() }
    val orderCompletedData: MutableLiveData<Event<Unit>> = orderCompleted
    private val movieActions: MutableLiveData<List<NavAction>> by lazy { MutableLiveData<List<NavAction>>() }
    val actionsData: MutableLiveData<List<NavAction>> = movieActions
    private val loadingState: MutableLiveData<Event<Unit>> by lazy { MutableLiveData<Event<Unit>>() }
    val loadingData: MutableLiveData<Event<Unit>> = loadingState
    private val pendingDownload: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val downloadData: MutableLiveData<Any> = pendingDownload
    private val selectedAction: MutableLiveData<Event<NavAction>> by lazy { MutableLiveData<Event<NavAction>>() }
    /**
     * Works during construction because selectedAction is lazy and is created on this first call,
     * so both names refer to the same LiveData.
     */
    val selectedActionData: MutableLiveData<Event<NavAction>> = getSelectedActionLiveData()
    private val ratingActions: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val ratingActionsData: MutableLiveData<Any> = ratingActions
    private val channelResult: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    /**
     * Exposes channelResult; the public name differs from the backing field, so check which one a
     * callback writes before renaming either.
     */
    val balanceData: MutableLiveData<Any> = channelResult
    private val rentalBalance: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    /**
     * Exposes rentalBalance under the name channelData; as with balanceData, the pairing is by
     * assignment, not by name.
     */
    val channelData: MutableLiveData<Any> = rentalBalance
    private val downloadResult: MutableLiveData<Event<*>> by lazy { MutableLiveData<Event<*>>() }
    val downloadResultData: MutableLiveData<Event<*>> = downloadResult
    private val ratingInfo: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    /**
     * Filled only by buildActions for logged-in users; it stays null otherwise, which makes
     * updateWishListAction return without doing anything.
     */
    var actions: ArrayList<NavAction>? = null
    /**
     * Read by toggleWishList to choose add or remove, and written by its callbacks only after a
     * call succeeds.
     */
    var inWishList: Boolean = false
    /**
     * Cleared by validatePrepaidBalance once a balance check gets a non-error reply.
     */
    var pendingOrder: PendingOrder? = null
    /**
     * Makes the next order use the alternate price; the order callback resets it, so it applies to
     * one order only.
     */
    var useAlternateOrder: Boolean = false


    init {
        // toolbarInfo comes from BaseViewModel and gets a default value so the toolbar has state
        // before any movie loads.
        toolbarInfo.value = ToolbarInfo()
    }

    companion object {
        @JvmStatic
        fun trackDeepLinkConversion(action: String, map: MutableMap<String, String>?) {
            // Stores the action under the "action" key and overwrites any value already there; a
            // null map means nothing is tracked at all.
            map?.put("action", action)
            map?.let { params ->
                WasABI.getEventsHandler().track(EventType.DEEPLINK_CONV, params)
            }
        }
    }

    fun observeMovie(): MutableLiveData<Event<MovieVo>> {
        return getMovieBaseLiveData()
    }

    fun getMovieBaseLiveData(): MutableLiveData<Event<MovieVo>> = movieBaseLiveData

    /**
     * Needs the movie to be loaded first; with no value it returns and leaves the published
     * actions unchanged.
     */
    fun buildActions() {
        val callbackResult = getMovieBaseLiveData().value ?: return
        val movie = callbackResult.content
        val actions = ArrayList<NavAction>()
        // Despite its name, this flag gates the primary play and buy actions. Example: rentals
        // disabled and type VIDEO_RENT gives false, so no rent action is added; VIDEO_PLAY gives
        // true whatever the rentals setting.
        val availableDownload = WasABI.getWamConfig().rentals || !(movie.type == VideoStatus.VIDEO_RENT_PURCHASE || movie.type == VideoStatus.VIDEO_RENT || movie.type == VideoStatus.VIDEO_PURCHASE)

        if (availableDownload) {
            // This when has no else branch, so a status not listed here adds no primary action.
            when (movie.type) {
                VideoStatus.VIDEO_CONTINUE -> {
                    actions += NavAction(null, "details.continueFrom", ActionContent.Continue(movie.id))
                }
                VideoStatus.VIDEO_CONTINUE_WITH_ORDER -> {
                    actions += NavAction(null, "details.continueFrom", ActionContent.Continue(movie.id))
                }
                VideoStatus.VIDEO_PLAY -> {
                    actions += NavAction(null, "vps.play", ActionContent.Play(movie.id))
                }
                VideoStatus.VIDEO_RENT -> {
                    actions += NavAction(null, "details.rent", ActionContent.Rent(movie.id, null, null))
                }
                VideoStatus.VIDEO_PURCHASE -> {
                    actions += NavAction(null, "details.buy", ActionContent.Buy(movie.id))
                }
                VideoStatus.VIDEO_RENT_PURCHASE -> {
                    actions += NavAction(null, "details.rent", ActionContent.Rent(movie.id, null, null))
                    actions += NavAction(null, "details.purchase", ActionContent.Buy(movie.id))
                }
                VideoStatus.VIDEO_PLAY_WITH_ORDER -> {
                    actions += NavAction(null, "vps.play", ActionContent.Play(movie.id))
                }
                VideoStatus.VIDEO_NEEDS_SUBSCRIPTION -> {
                    actions += NavAction(null, "common.subscribe", ActionContent.Subscribe(movie.id))
                }
                VideoStatus.VIDEO_THIRD_PARTY -> {
                    // Third-party content is shown with the play label but carries a Continue
                    // content.
                    actions += NavAction(null, "vps.play", ActionContent.Continue(movie.id))
                }
            }
        }
        // Actions are published only inside this branch, so a logged-out user never receives an
        // update on actionsData.
        if (isUserLoggedIn()) {
            // Always starts as not in the wish list; the real state is applied later through
            // updateWishListAction.
            actions += NavAction(null, "vps.wishList", ActionContent.WishList(movie.id, false))
            // Download requires an explicit true flag and a directly playable status; rent or
            // purchase states never offer download.
            val availableDownload =
                movie.downloadable == true && (movie.type == VideoStatus.VIDEO_PLAY || movie.type == VideoStatus.VIDEO_CONTINUE || movie.type == VideoStatus.VIDEO_PLAY_WITH_ORDER)
            if (availableDownload) {
                actions += NavAction(null, "vps.download", ActionContent.Download(movie.id, null))
                // Looks up an existing download for this movie so the download action can reflect
                // it, and reports through DownloadCallback.
                getDownloadByIdUseCase.launch(
                    viewModelScope,
                    params = GetDownloadByIdUseCase.Params(movie.id),
                    callback = DownloadCallback(this)
                )
            }
            if (isCompassProfileActive()) {
                actions += NavAction(null, "vps.like", ActionContent.Like(movie.id))
                actions += NavAction(null, "vps.dislike", ActionContent.Dislike(movie.id))
            }
            if (movie.hasMoreOptions) {
                actions += NavAction(
                    null,
                    "vps.moreOptions",
                    ActionContent.MoreOptions(
                        movie.name,
                        movie.id,
                        movie.imageUrl ?: "",
                        movie.title ?: "",
                        movie.meta ?: ""
                    )
                )
            }
            this.actions = actions
            movieActions.value = actions
        }

    }

    fun loadMovie(contentId: String?) {
        // Falls back to the currently loaded movie's id, then to an empty string, so calling with
        // null reloads the current movie.
        val movieId = contentId ?: getMovieBaseLiveData().value?.content?.id ?: ""
        val externalId = WasABI.getDcsInstance().modelExternalId
        getMovieInfo.execute(viewModelScope, GetMovieInfoUseCase.Params(movieId, externalId)) {
            when (it) {
                is Outcome.Success -> {
                    // The id is resolved again here, as the current movie may have changed meanwhile
                    val movieExternalId = contentId ?: getMovieBaseLiveData().value?.content?.id ?: ""
                    val data = (it.data as MovieDto).toMovieVo(movieExternalId)
                    // Stored before the follow-up calls because buildActions and the other helpers
                    // read the movie back from this LiveData.
                    getMovieBaseLiveData().value = Event(data)
                    getMovieBaseLiveData().value?.content?.let { movie ->
                        movie.wishListStatus.notNull(MovieWishListHandler(this))
                        val assetId = movie.assetId ?: ""
                        // Both this and product take the first typology; they differ only in their
                        // defaults, which are used when typologies is null or empty.
                        val typology = movie.typologies?.firstOrNull() ?: "SVODTEMATIC"
                        // ratingInfo is a pair whose first value is the rating; a missing value is
                        // sent as 0.
                        val ratingValue = movie.ratingInfo.first ?: 0
                        val product = movie.typologies?.firstOrNull() ?: "SVODGRATIS"
                        getVideoRecommendationList.launch(
                            params = GetVideoRecommendationUseCase.Params(
                                product,
                                typology,
                                ratingValue,
                                assetId,
                                Analytics,
                                ClientInfoProvider
                            ),
                            callback = RecommendationCallback(this)
                        )
                        // Contributors without an id become empty strings, so a list of only
                        // unnamed contributors is still non-empty and the request is still made.
                        val contributorIds = movie.contributors?.map { contributor -> contributor.id ?: "" } ?: emptyList()
                        if (contributorIds.isNotEmpty()) {
                            getContributorsDetailsUseCase.launch(
                                viewModelScope,
                                params = GetContributorsDetailsUseCase.Params(contributorIds),
                                callback = ContributorsCallback(this)
                            )
                        }
                        // Must run after the new movie is stored above; running it earlier would
                        // build actions for the previous movie.
                        buildActions()
                        val channelId = movie.channelId
                        // Channel data is requested only when the movie names a non-empty channel.
                        if (!channelId.isNullOrEmpty()) {
                            getChannelDataUseCase.launch(
                                viewModelScope,
                                params = GetChannelDataUseCase.ChannelDataParams(channelId),
                                callback = ChannelDataCallback(this)
                            )
                        }
                        // Wish list and rating are user data, so they are loaded only for a
                        // logged-in session.
                        if (isUserLoggedIn()) {
                            val wishListContentId = movie.assetId ?: ""
                            getWishList.execute(
                                viewModelScope,
                                GetUserWishListUseCase.Params(
                                    WasABI.getWamConfig().maxRowItems,
                                    WasABI.getDcsInstance().modelExternalId
                                ),
                                WishListCallback(this, wishListContentId, movie.name)
                            )
                            // Seeds the rating that rate compares against to decide whether a tap
                            // toggles back to neutral.
                            getRatingLiveData().value = movie.userRating
                        }
                    }
                }
                is Outcome.Failure -> {
                    // Any failure of the movie request yields the default error state, and none of
                    // the follow-up calls run.
                    error.value = ChannelErrorState()
                }
            }
        }
    }

    fun getRatingLiveData(): MutableLiveData<Int> = ratingInfo

    fun getSelectedActionLiveData(): MutableLiveData<Event<NavAction>> = selectedAction

    fun order(movieVo: MovieVo, prepaid: Boolean, fromDetails: Boolean, linkToPlay: String?) {
        // useAlternateOrder picks which price entry of the movie is charged; a null price leaves
        // the link, offer and policy ids null.
        val price = if (useAlternateOrder) {
            LineUpItemMapper.selectAlternatePrice(movieVo)
        } else {
            LineUpItemMapper.selectPrice(movieVo)
        }
        // Prepaid orders send both the prepaid policy and a combined policy; normal orders send no
        // combined policy.
        val policy = if (prepaid) "prepaid" else "normal"
        val multiPolicy = if (prepaid) "internal+prepaid" else null
        val policyId = price?.policyId?.toLong()
        val video = movieVo.toWAMVideo()
        val genre = movieVo.typologies?.firstOrNull()


        orderVideoUseCase.launch(
            viewModelScope,
            params = OrderEpisodeUseCase.Params(
                Analytics,
                ClientInfoProvider,
                movieVo.id,
                movieVo.assetId,
                price?.linkId,
                movieVo.typologies ?: emptyList(),
                movieVo.productId,
                price?.offerId,
                policy,
                multiPolicy,
                policyId,
                video,
                linkToPlay,
                genre,
                movieVo.isLoggedIn
            )
        ) {
            // Reset before the status is checked, so even failed orders fall back to the default
            // price next time.
            useAlternateOrder = false
            // Only the three listed codes are treated as failures; every other status code takes
            // the success path.
            when (it.requestStatus as WAMOrderVideoStatusCode) {
                WAMOrderVideoStatusCode.NOT_AUTHORIZED -> notAuthorized.value = Event(Unit)
                WAMOrderVideoStatusCode.INSUFFICIENT_CREDIT -> error.value =
                    ChannelErrorState(
                        WasABI.getWordingString("common.error"),
                        WasABI.getWordingString("vps.error.insufficientCredit"),
                        DialogAction.DISMISS
                    )
                WAMOrderVideoStatusCode.TIME_OUT -> {
                    error.value = ChannelErrorState(message = WasABI.getWordingString("error.timeout.detail"))
                    // After a timeout the movie is reloaded, so the screen shows whatever state
                    // the backend reached.
                    this.loadMovie(movieVo.id)
                }
                else -> {
                    // The stored movie is changed in place without posting a new value, so
                    // observers see the new state only when they read it again.
                    getMovieBaseLiveData().value?.content?.let { movie ->
                        movie.type = VideoStatus.VIDEO_PLAY
                        movie.isPurchased = true
                    }

                    // Orders started from the details screen signal loadingData, while the others
                    // signal orderCompletedData; validatePrepaidBalance always passes false.
                    if (fromDetails) {
                        loadingState.value = Event(Unit)
                    } else {
                        orderCompleted.value = Event(Unit)
                    }
                }
            }
        }
    }

    /**
     * Only a successful lookup posts a result; failures leave downloadResultData untouched.
     */
    fun loadDownload(contentId: String) {
        getDownloadByIdUseCase.launch(
            viewModelScope,
            params = GetDownloadByIdUseCase.Params(contentId)
        ) { result ->
            if (result is Result.Success) {
                downloadResult.value = Event(DownloadVoMapper.map(result.data as WAMDownload))
            }
        }

    }

    fun validatePrepaidBalance(vps: MovieVo, linkToPlay: String?) {
        // With TVOD enabled the balance check is skipped entirely and the view is asked to handle
        // the order.
        if (WasABI.getWamConfig().isTvodEnable) {
            tvodOrderInfo.value = Event(vps)
            return
        }
        getPrepaidBalance.launchNoParams {
            // On error pendingOrder is kept, because it is cleared only on the success path.
            if (it.hasError) {
                error.value = ChannelErrorState()
            } else {
                val household = (it.model as RMGetHousehold).household
                val prepaidBalance = household?.internalPrepaidBalance ?: 0.0
                // Uses the first price entry, preferring price over value, with 0.0 when neither
                // exists, so a movie without prices always passes the balance check.
                val price: Number = vps.prices?.firstOrNull()?.price ?: vps.prices?.firstOrNull()?.value
                ?: 0.0
                // Example: a balance of 5.0 and a price of 4.99 orders right away with prepaid
                // policy; a balance of 3.0 sends the movie to tvodOrderData instead.
                if (prepaidBalance >= price.toFloat()) {
                    order(vps, true, false, linkToPlay)
                } else {
                    tvodOrderInfo.value = Event(vps)
                }
                pendingOrder = null
            }
        }
    }

    fun rate(rating: RatingType.Value, linkToPlay: String?) {
        // 5 = like, 1 = dislike, 3 = neutral; repeating the current rating resets it
        val i = when (rating.ordinal) {
            0 -> if (getRatingLiveData().value == 5) 3 else 5
            1 -> if (getRatingLiveData().value == 1) 3 else 1
            else -> 3
        }
        // The computed value goes to both the event and RatingCallback, which receives it without
        // rereading the LiveData.
        registerEventUseCase.launch(
            viewModelScope,
            params = RegisterEventUseCase.Params(
                EventCompassType.TYPE_RATE.type,
                contentId = getMovieBaseLiveData().value?.content?.assetId,
                rating = i,
                actionTag = linkToPlay,
                genre = getMovieBaseLiveData().value?.content?.typologies?.firstOrNull()
            ),
            callback = RatingCallback(i, this)
        )
    }


    /**
     * Sends the last clicked name and extra parameter stored in the shared config, then clears
     * them so a later click does not report stale values.
     */
    fun trackVerClick() {
        WasABI.getEventsHandler().track(
            EventType.CLICK_VER,
            mutableMapOf(
                Pair(
                    YouboraFireEvent.TITLE.value,
                    WasABI.getWamConfig().lastNameClicked ?: ""
                )
            ),
            mutableMapOf(
                Pair(
                    YouboraFireEvent.EXTRA_2.value,
                    getMovieBaseLiveData().value?.content?.id ?: ""
                ),
                Pair(
                    YouboraFireEvent.EXTRA_5.value,
                    WasABI.getWamConfig().lastParam5Clicked ?: ""
                )
            )
        )
        WasABI.getWamConfig().lastParam5Clicked = ""
        WasABI.getWamConfig().lastNameClicked = ""
    }

    /**
     * The page is always reported as "VPS"; a movie that has not loaded yet gives an empty content
     * id and title.
     */
    fun trackClick(action: String, name: String, tag: String) {
        WasABI.getEventsHandler().track(
            EventType.CLICK, mutableMapOf(
                Pair(YouboraFireEvent.ACTION.value, action),
                Pair(YouboraFireEvent.CURRENT_PAGE.value, "VPS"),
                Pair(YouboraFireEvent.NAME.value, name),
                Pair(YouboraFireEvent.INTERNAL_NAME.value, tag),
                Pair(YouboraFireEvent.CONTENT_ID.value, getMovieBaseLiveData().value?.content?.id ?: ""),
                Pair(YouboraFireEvent.TITLE.value, getMovieBaseLiveData().value?.content?.title ?: "")
            )
        )
    }

    /**
     * Changes the stored wish-list action in place, then emits that same object as an Event so the
     * view redraws only that action.
     */
    fun updateWishListAction() {
        val actions = actions ?: return
        val wishListAction =
            actions.firstOrNull { it.content is ActionContent.WishList }
                ?: return
        (wishListAction.content as? ActionContent.WishList)?.inWishList = inWishList
        getSelectedActionLiveData().value = Event(wishListAction)
    }

    fun toggleWishList(linkToPlay: String?) {
        // The current flag decides the direction, so a second tap made before the first reply
        // arrives sends the same request again.
        if (inWishList) {
            removeFromWishList.launch(
                viewModelScope,
                params = RemoveFromWishListUseCase.Params(
                    contentId = getMovieBaseLiveData().value?.content?.assetId ?: "",
                    analytics = Analytics,
                    clientInfoProvider = ClientInfoProvider,
                    canal = WasABI.getDcsInstance().modelExternalId,
                    actionTag = linkToPlay,
                    genre = getMovieBaseLiveData().value?.content?.typologies?.firstOrNull()
                )
            ) {
                // The flag changes only on success; on error it keeps its old value and the
                // re-emitted action shows the unchanged state.
                if (!it.hasError) {
                    inWishList = false
                } else {
                    error.value = ChannelErrorState()
                }
                // Runs in both outcomes so the action always matches inWishList after the reply.
                updateWishListAction()
            }
        } else {
            // Unlike the remove request, the add request sends no channel id.
            addToWishList.launch(
                viewModelScope,
                params = AddToWishListUseCase.Params(
                    contentId = getMovieBaseLiveData().value?.content?.assetId ?: "",
                    analytics = Analytics,
                    clientInfoProvider = ClientInfoProvider,
                    actionTag = linkToPlay,
                    genre = getMovieBaseLiveData().value?.content?.typologies?.firstOrNull()
                )
            ) {
                if (!it.hasError) {
                    inWishList = true
                } else {
                    error.value = ChannelErrorState()
                }
                updateWishListAction()
            }
        }

    }

}
