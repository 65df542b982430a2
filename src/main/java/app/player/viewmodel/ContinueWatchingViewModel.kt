/*
 * Drives the player's continue-watching and next-episode flow: each public method runs one use
 * case on viewModelScope, and its callback posts the outcome to a LiveData the player observes.
 * loadTcsForPlayback fills orderEpisode, getNextEpisode fills continueWatching, orderVideo fills
 * nextEpisode and loadVideoAsset fills tcs, while loadTcs keeps the profile settings in appConfig.
 * On failure, loadTcsForPlayback and loadVideoAsset set contentSource to an empty ErrorVO instead
 * of their own LiveData.
 */
package app.player.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.GlobalConfig
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.channels.WamUserConfigHolder
import app.mapper2.toChapterMarker
import app.mapping.ContentMapper
import app.model2.ContentType
import app.model2.ContinueWatchingProgram
import app.model2.ContentTypeMapper
import app.profile2.WamProfileList.WamProfile
import app.result2.Result2
import app.vo.ErrorVO
import app.vps.EpisodeModelVO
import app.wam.video.WamVideoAsset
import com.orange.es.orangetv.presentation.view.feature.player.model.SeriesEpisodeVO
import com.orange.es.wasabi.model.WAMOrderVideo
import com.orange.es.wasabi.model.WAMOrderVideoStatusCode
import com.orange.es.wasabi.util.WasABIResponse
import app.content.details.VideoAssetInfoUseCase
import app.login.RegisterEvent
import app.playback.OrderVideoUseCase
import app.playback.PlaybackPositionLogic
import app.playback.PlaybackUseCase
import app.profile3.GetSelectedProfileUseCase
import app.ui.base.BaseViewModel
import tcs.usecases.GetTcsForProfileUseCase

class ContinueWatchingViewModel(
    getContinueWatchingU7dProgram : PlaybackUseCase,
    nextEpisodeUseCase : PlaybackPositionLogic,
    orderEpisodeUseCase : OrderVideoUseCase,
    getVideoAssetUseCase: VideoAssetInfoUseCase,
    getTCSUseCase: GetTcsForProfileUseCase,
    getSelectedProfileUseCase: GetSelectedProfileUseCase,
    registerEventUseCase: RegisterEvent
) : BaseViewModel() {
    private val continueWatchingUseCase = getContinueWatchingU7dProgram
    private val nextEpisodeUseCase = nextEpisodeUseCase
    private val orderEpisodeUseCase = orderEpisodeUseCase
    private val videoAssetUseCase = getVideoAssetUseCase
    private val tcsUseCase = getTCSUseCase
    private val selectedProfileUseCase = getSelectedProfileUseCase
    private val registerEventUseCase = registerEventUseCase

    /**
     * Each ...Data property is initialized from its lazy twin, so the LiveData is created with the
     * view model and both names share one object.
     */
    val continueWatching by lazy { MutableLiveData<EpisodeModelVO?>() }
    val continueWatchingData: MutableLiveData<EpisodeModelVO?> = continueWatching
    val nextEpisode by lazy { MutableLiveData<WasABIResponse<WAMOrderVideo, WAMOrderVideoStatusCode>>() }
    val nextEpisodeData: MutableLiveData<WasABIResponse<WAMOrderVideo, WAMOrderVideoStatusCode>> = nextEpisode
    val orderEpisode by lazy { MutableLiveData<ContinueWatchingProgram>() }
    val orderEpisodeData: MutableLiveData<ContinueWatchingProgram> = orderEpisode

    private val videoAssetLiveData by lazy { MutableLiveData<WamVideoAsset?>() }
    val videoAssetData: MutableLiveData<WamVideoAsset?> = videoAssetLiveData
    val tcs by lazy { MutableLiveData<WamVideoAsset>() }
    val tcsData: MutableLiveData<WamVideoAsset> = tcs
    private val profileLiveData by lazy { MutableLiveData<WamProfile>() }
    val profileData: MutableLiveData<WamProfile> = profileLiveData

    var lastTimestamp: Long? = null
    private var lastIndex    : Int?  = null
    /**
     * Null until loadTcs succeeds, and set back to null when a later load fails.
     */
    var appConfig: GlobalConfig? = null

    /** The app settings of the profile; the player reads its auto play and skip countdowns. */
    fun loadTcs() {
        val params = GetTcsForProfileUseCase.Params(WamUserConfigHolder.createUserDetails(), false)
        tcsUseCase.execute(viewModelScope, params) { result ->
            appConfig = (result as? Result2.Success)?.value?.let { ContentMapper.toContent(it, null) }
        }
    }

    /** The continue-watching point of a catch-up programme, posted to orderEpisode. */
    fun loadTcsForPlayback(programId: String, channelId: String) {
        // The serial and model ids are read from the AppDcsParams singleton at call time.
        val params = PlaybackUseCase.Params(programId, channelId, AppDcsParams.INSTANCE.serialId,
            AppDcsParams.INSTANCE.modelExternalId, null)
        continueWatchingUseCase.execute(viewModelScope, params) { result ->
            when (result) {
                is Result2.Success -> orderEpisode.value = result.value.let {
                    // Wrapped ids are unwrapped through .value and stay null when absent.
                    ContinueWatchingProgram(it.id?.value, it.resumePosition, it.iIdList?.value, it.isFastForwardEnable, it.assetId?.value)
                }
                is Result2.Failure -> contentSource.value = ErrorVO()
            }
        }
    }

    /** The episode that follows the one playing, posted to continueWatching (null when none). */
    fun getNextEpisode(seriesInfo: SeriesEpisodeVO, type: ContentType) {
        val params = PlaybackPositionLogic.Params(seriesInfo.assetsExternalId, ContentTypeMapper.toTypeString(type))
        nextEpisodeUseCase.execute(viewModelScope, params) { video ->
            continueWatching.value = video?.let {
                EpisodeModelVO(it.id, it.externalChannelId, it.videoId, it.programId, it.seasonExternalId, it.seriesExternalId,
                    it.promoScreenId, it.warningScreenId, it.pricingMatrixId, it.seriesName ?: "",
                    it.imageMain.ifEmpty { it.imageBack }, if (it.imageMain.isNotEmpty()) it.imageMainAR else it.imageBackAR,
                    it.resumePosition, it.duration, it.prLevel, it.contentProvider, it.color, it.action, it.hasPreRoll,
                    it.preRollAdName ?: "", it.serviceName, it.viewingMethod, ArrayList(it.chapters.map { c -> c.toChapterMarker() }),
                    it.isOtt, it.seasonNumber, it.episodeNumber, it.name)
            }
        }
    }

    /** Orders the episode to play next; the order's answer is posted to nextEpisode. */
    fun orderVideo(episode: EpisodeModelVO) {
        // Arguments are positional; a null serviceName becomes an empty list, and pricingMatrixId
        // is sent as its string form.
        val params = OrderVideoUseCase.Params(AppDcsParams.INSTANCE, ChannelListLoader.instance, episode.id, episode.episodeId,
            episode.viewingMethod, listOfNotNull(episode.serviceName), episode.contentProvider, episode.pricingMatrixId.toString(),
            null, null, null, null, null, null, episode.isOtt)
        // The raw response is posted unchanged, whether it carries the order or a failure status.
        orderEpisodeUseCase.execute(viewModelScope, params) { nextEpisode.value = it }
    }

    /** The asset of a VOD, posted to tcs; a failed lookup shows an error. */
    fun loadVideoAsset(assetId: String) {
        // The asset goes to tcs, not videoAssetData, through postValue, so observers see it on a
        // later main-thread pass rather than inside this callback.
        videoAssetUseCase.execute(viewModelScope, VideoAssetInfoUseCase.Params(assetId)) { result ->
            when (result) {
                is Result2.Success -> tcs.postValue(result.value)
                is Result2.Failure -> contentSource.value = ErrorVO()
            }
        }
    }
}
