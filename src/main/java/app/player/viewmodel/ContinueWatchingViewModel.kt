package app.player.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.GlobalConfig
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
     * Each private LiveData is created lazily and exposed through a public property holding the
     * same instance, so observers and writers share one object.
     */
    private val continueWatching by lazy { MutableLiveData<ContinueTvProgramState>() }
    val continueWatchingData: MutableLiveData<ContinueTvProgramState> = continueWatching
    private val nextEpisode by lazy { MutableLiveData<NextVodVO?>() }
    val nextEpisodeData: MutableLiveData<NextVodVO?> = nextEpisode
    private val orderEpisode by lazy { MutableLiveData<OrderPodState>() }
    val orderEpisodeData: MutableLiveData<OrderPodState> = orderEpisode

    private val videoAssetLiveData by lazy { MutableLiveData<VideoAssetState?>() }
    val videoAssetData: MutableLiveData<VideoAssetState?> = videoAssetLiveData
    private val tcs by lazy { MutableLiveData<TcsResult>() }
    val tcsData: MutableLiveData<TcsResult> = tcs
    private val profileLiveData by lazy { MutableLiveData<Profile>() }
    val profileData: MutableLiveData<Profile> = profileLiveData

    /**
     * These fields start null and stay null until assigned; code reading them must handle the
     * unset case.
     */
    private var lastTimestamp: Long? = null
    private var lastIndex    : Int?  = null
    private var appConfig: GlobalConfig? = null
}
