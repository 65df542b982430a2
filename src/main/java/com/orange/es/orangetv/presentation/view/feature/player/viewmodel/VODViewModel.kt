/*
 * Orders a video episode for playback and reports the outcome through LiveData. orderEpisode turns
 * an episode view object into an order request and passes it to the order use case on
 * viewModelScope. It then routes the response: an accepted or already-ticketed order lands in
 * secondaryLiveData, an authorization failure fires an event, and any other failure posts an error
 * state. The event and error holders are inherited from the base view model, not this class's
 * errorLiveData.
 */
package com.orange.es.orangetv.presentation.view.feature.player.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMElementAction
import com.orange.es.wasabi.model.WAMOrderVideoStatusCode
import com.orange.es.wasabi.model.WAMVideo
import com.orange.es.wasabi.rtv.model.AssetChapter
import com.orange.es.wasabi.util.WasABIResponse
import ea.Analytics
import ea.ClientInfoProvider
import ha.Event
import ja.ChannelErrorState
import rf.GetContinueWatchingU7dProgramUseCase
import rf.GetPreviewInfoUseCase
import rf.GetVideoRecommendationUseCase
import rf.NextEpisodeUseCase
import rf.OrderEpisodeUseCase
import x9.GetVideoAssetUseCase
import ze.EpisodeModelVO

class VODViewModel(
    private val getContinueWatchingU7dProgram: GetContinueWatchingU7dProgramUseCase,
    private val nextEpisodeUseCase: NextEpisodeUseCase,
    private val orderEpisodeUseCase: OrderEpisodeUseCase,
    private val getVideoRecommendationList: GetVideoRecommendationUseCase,
    private val getPreviewInfo: GetPreviewInfoUseCase,
    private val getVideoAssetUseCase: GetVideoAssetUseCase
) :
    BaseViewModel() {

    /**
     * Each private holder is a lazy delegate, but its public twin reads it during construction. So
     * the instance exists from the start and both names share one object. The public type is
     * mutable, so observers can write to it as well.
     */
    private val _primaryLiveData by lazy { MutableLiveData<Any?>() }
    val primaryLiveData: MutableLiveData<Any?> = _primaryLiveData

    private val _secondaryLiveData by lazy { MutableLiveData<Any?>() }
    val secondaryLiveData: MutableLiveData<Any?> = _secondaryLiveData

    private val _tertiaryLiveData by lazy { MutableLiveData<Any?>() }
    val tertiaryLiveData: MutableLiveData<Any?> = _tertiaryLiveData

    private val _quaternaryLiveData by lazy { MutableLiveData<Any?>() }
    val quaternaryLiveData: MutableLiveData<Any?> = _quaternaryLiveData

    private val _errorLiveData by lazy { MutableLiveData<Any?>() }
    val errorLiveData: MutableLiveData<Any?> = _errorLiveData

    fun orderEpisode(episode: EpisodeModelVO) {
        // The episode id serves as both liveChannelId and the video id. offerCodes is a fixed
        // one-entry list, and the EPG times, amount, pid and orderId stay null. durationSeconds is
        // scaled to milliseconds, so 1800 seconds becomes 1800000. Chapters are copied one for
        // one, with each title as the category. Only a success callback is passed here.
        orderEpisodeUseCase(
            viewModelScope,
            params = OrderEpisodeUseCase.Action(
                analytics = Analytics,
                clientInfo = ClientInfoProvider,
                liveChannelId = episode.id,
                vodVideoId = episode.contentId,
                offerCode = episode.offerId,
                offerCodes = arrayListOf("svod_service"),
                pid = null,
                amount = null,
                channelEpgStartTime = null,
                channelEpgEndTime = null,
                orderId = null,
                video = WAMVideo(
                    videoId = episode.id,
                    channels = episode.subtitle,
                    rating = episode.rating,
                    channelChangerDurationMillis = episode.durationSeconds * 1000,
                    title = episode.title,
                    episode = episode.episodeNumber,
                    programImage = episode.imageUrl,
                    contentId = episode.contentId,
                    wamType = episode.type,
                    seriesId = episode.seriesId,
                    seriesTitle = episode.seriesTitle,
                    playbackPosition = episode.playbackPosition,
                    elementAction = WAMElementAction.EPS,
                    chapters = episode.chapters.map { chapter ->
                        AssetChapter(
                            category = chapter.title,
                            position = chapter.position
                        )
                    }
                ),
                isFtd = episode.isPremium
            ),
            success = { it: WasABIResponse ->
                // an already existing ticket counts as a successful order
                if (!it.hasError || it.requestStatus == WAMOrderVideoStatusCode.TICKET_EXISTS) {
                    // Only this branch writes the model. A TICKET_EXISTS response reaches it even
                    // when hasError is true.
                    _secondaryLiveData.value = it.model
                } else {
                    if (it.requestStatus == WAMOrderVideoStatusCode.NOT_AUTHORIZED) {
                        // Posts an Event with no payload on the inherited eventData rather than an
                        // error state.
                        eventData.value = Event(Unit)
                    } else if (it.requestStatus == WAMOrderVideoStatusCode.TIME_OUT) {
                        // Time-outs get an error state whose message text is looked up by wording
                        // key. Any other status falls through to the default error state below.
                        errorData.value = ChannelErrorState(
                            errorMessageText = WasABI.getWordingString(
                                "error.timeout.detail"
                            )
                        )
                    } else {
                        errorData.value = ChannelErrorState()
                    }
                }
            }
        )
    }
}
