/*
 * Turns service-eligibility and player-info lookups into Event-wrapped LiveData values for the
 * view. checkServiceStatus emits an EligibilityStatus on contentResult, and checkEligibility and
 * fetchPlayerInfo each take such a status: the first fetches a screen description, and the second
 * fetches a stream URL. Each use case runs in viewModelScope and answers through a callback.
 * Failures, and an empty NRS answer, set contentSource to an ErrorVO rather than emitting on these
 * streams. blockNAS always answers on error with the destination it was given.
 */
package viewmodel.callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityStatus
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityVO
import com.orange.es.wasabi.model.WAMPlayerInfo
import com.orange.es.wasabi.model.WAMPlayerInfoStatusCode
import com.orange.es.wasabi.util.WasABIResponse
import analytics3.AnalyticsTracker
import app.playback.AdUrlResolver
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.channels.WamUserConfigHolder
import app.usecases.BlockNasUseCase
import app.subscription.NasBlockedDataUseCase
import com.orange.es.wasabi.WasABI
import navigation2.Destination
import app.feature.NrsUseCase
import app.feature.EligibilityStatusUseCase
import app.ui.base.BaseViewModel
import app.nrs.mapping.toEligibilityStatus
import app.nrs.mapping.toEligibilityVO
import app.nrs.mapping.toNrsVo
import app.result2.Result2
import app.dto.WamFlagSmithNrs
import wam.link.ServiceId
import app.navigation.Event
import app.vo.ErrorVO

class PlayerViewModel(
    private val getNrsScreenUseCase: NrsUseCase,
    private val blockNASUseCase: BlockNasUseCase,
    private val getServiceStatusUseCase: EligibilityStatusUseCase,
    private val getVideoPlayerInfoUseCase: AdUrlResolver,
    private val events: AnalyticsTracker,
) : BaseViewModel() {

    /**
     * Each alias reads its lazy delegate during construction, so every LiveData exists from the
     * start and the alias is the same object.
     */
    val state by lazy { MutableLiveData<Any?>() }
    val stateLiveData = state
    val contentResult by lazy { MutableLiveData<Event<EligibilityStatus?>>() }
    val contentResultLiveData = contentResult
    val eligibilityResult by lazy { MutableLiveData<Event<EligibilityVO?>>() }
    val eligibilityResultLiveData = eligibilityResult
    val nrsResult by lazy { MutableLiveData<Event<*>>() }
    val nrsResultLiveData = nrsResult
    val primaryUrl by lazy { MutableLiveData<Event<String?>>() }
    val primaryUrlLiveData = primaryUrl
    val secondaryUrl by lazy { MutableLiveData<Event<String?>>() }
    val secondaryUrlLiveData = secondaryUrl
    val error by lazy { MutableLiveData<Event<Destination>>() }
    val errorLiveData = error

    fun checkEligibility(status: EligibilityStatus, monetizationSegments: Boolean) {
            // The when has no else, so a new EligibilityStatus subtype will not compile until it
            // is mapped here. For example, NotActive("x") becomes NasServiceId("x").
            val serviceId = when (status) {
                is EligibilityStatus.Active -> ServiceId.NisServiceId(status.serviceName)
                is EligibilityStatus.NotActive -> ServiceId.NasServiceId(status.serviceName)
                is EligibilityStatus.RateChange -> ServiceId.NrsServiceId(status.serviceName)
                is EligibilityStatus.NotClientInfo -> ServiceId.NksServiceId(status.serviceName)
                is EligibilityStatus.Subscription -> {
                    ServiceId.NrsScreenServiceId(
                        status.serviceName
                    )
                }
                is EligibilityStatus.QROffer -> {
                    ServiceId.QrServiceId(status.serviceName)
                }
                is EligibilityStatus.Unspecified -> ServiceId.GenericServiceId(status.serviceName)
            }

            // Only the chosen ServiceId's serviceName reaches the request, together with user
            // details built at call time.
            val nrsParams = NrsUseCase.Params(
                serviceId.serviceName,
                WamUserConfigHolder.createUserDetails()
            )

            getNrsScreenUseCase.execute(viewModelScope, nrsParams) { result: Result2<WamFlagSmithNrs> ->
                when (result) {
                    is Result2.Success -> {

                        val wam = result.value

                        // A success can carry a null value, which is reported exactly like a
                        // failure.
                        if(wam != null) {
                            val vo = wam.toEligibilityVO();
                            // An old-style NRS answer is mapped again with monetizationSegments
                            // and posted to nrsResult. Every other view object goes to
                            // eligibilityResult. postValue hands the value to the main thread
                            // later, while setValue delivers it at once and needs the main thread.
                            if(vo is EligibilityVO.StyleNRSOldVO) {
                                nrsResult.postValue(Event(wam.toNrsVo(monetizationSegments)))
                            } else {
                                eligibilityResult.setValue(Event(vo))
                            }
                        } else {
                            contentSource.value = ErrorVO()
                        }


                    }
                    is Result2.Failure -> {
                        // The throwable's type is not inspected, so every failure ends in the same
                        // generic ErrorVO.
                        when (val error: Throwable? = result.throwable) {
                            else -> contentSource.value = ErrorVO()
                        }
                    }
                }
            }
    }

    /**
     * Blocks the NAS offer of this household for the service, then hands the destination back to
     * the dialog through error, whatever the answer.
     */
    fun blockNAS(serviceName: String, destination: Destination) {
        // The household id is read from the global config at call time. The callback ignores its
        // result, so failure and success both lead to the destination.
        blockNASUseCase.execute(viewModelScope, NasBlockedDataUseCase.NasBlockedParams(WasABI.wamConfig.houseHoldExternalId, serviceName)) {
            error.value = Event(destination)
        }
    }

    fun checkServiceStatus(contentId: String, service: String, serviceExpression:String?) {

        // Only the service name is sent. contentId and serviceExpression matter only when the
        // answer is mapped to an EligibilityStatus.
        val params = EligibilityStatusUseCase.EligibilityStatusParams.ServiceEligibilityParams(service)

        getServiceStatusUseCase.execute(viewModelScope, params) { result ->
            when (result) {
                is Result2.Success -> {
                    this.contentResult.setValue(Event(
                        result.value.toEligibilityStatus(
                        contentId, serviceExpression
                        )
                    ))
                }
                is Result2.Failure -> {
                    when (result.throwable) {
                        else -> {
                            contentSource.value = ErrorVO()
                        }
                    }
                }
            }
        }
    }

    fun fetchPlayerInfo(status: EligibilityStatus, preferPrimary: Boolean) {
        // The video id comes from status.identifier; the DCS parameters, channel loader and
        // analytics tracker are shared instances passed through unchanged.
        getVideoPlayerInfoUseCase.execute(
            viewModelScope,
            AdUrlResolver.Params(
                externalVideoId = status.identifier,
                dcsParams = AppDcsParams.INSTANCE,
                vortex = ChannelListLoader.instance,
                eventsHandler = events
            )
        ) { response: WasABIResponse<WAMPlayerInfo, WAMPlayerInfoStatusCode> ->
            if (response.requestStatus == WAMPlayerInfoStatusCode.STATUS_SUCCESS) {
                // Only STATUS_SUCCESS posts a URL; any other status code emits nothing, so the
                // view gets no signal. preferPrimary only chooses which of the two streams
                // receives the URL.
                if(preferPrimary) {
                    primaryUrl.postValue(Event(response.model.url))
                } else {
                    secondaryUrl.postValue(Event(response.model.url))
                }
            }
        }
    }
}
