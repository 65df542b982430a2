/*
 * Loads a video from WasABI by id and turns it into a WAMVideo whose on-demand flag depends on
 * actually placing a ticket order. perform fetches the raw video, then toWamVideo gathers the
 * asset's audio and subtitle languages and checks the video's security groups against the
 * household's subscribed service names. Only when that check passes and the pricing matrix has an
 * option does it order the video with the device model and serial from DCSParams. Failed lookups
 * fall back to empty lists, null values or false rather than failing the result.
 */
package app.content.details

import app.mapper4.VideoMapper
import app.mapping4.DtoMappers
import app.result2.Result2
import app.subscription.HouseholdSubscriptionsParams
import app.subscription.HouseholdSubscriptionsUseCase
import app.subscription.SubscribedServicesUseCase
import app.async.UseCase
import app.usecase.ItemUseCase
import app.usecase.VideoAssetParams
import app.usecase.VideoAssetUseCase
import app.wam.video.WamPricingOption
import app.wam.video.WamVideoAsset
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.dcs.DCSParams
import com.orange.es.wasabi.getVideo
import com.orange.es.wasabi.model.WAMOrderVideoStatusCode
import com.orange.es.wasabi.model.WAMVideo
import com.orange.es.wasabi.orderVideo
import com.orange.es.wasabi.rtv.model.RMGetVideo
import com.orange.es.wasabi.rtv.model.Video

class VideoOrderService(
    private val getPricingMatrix: ItemUseCase,
    private val getSubscribedServices: SubscribedServicesUseCase,
    private val getVideoAsset: VideoAssetUseCase,
    private val dcsParams: DCSParams,
    private val houseHoldLogic: HouseholdSubscriptionsUseCase
) : UseCase<VideoOrderService.Params, WAMVideo>() {

    suspend fun toWamVideo(
        video: Video,
        modelId: String,
        serialId: String
    ): Result2<WAMVideo> {
        // The asset lookup feeds only the audio and subtitle language lists below; when it fails,
        // both lists end up null instead of failing the mapping.
        val pricingMatrix = fetchPricingMatrix(video.assetExternalId.toString())
        val externalId = video.externalId
        val securityGroups = video.securityGroups.map { "${it.externalId}"}
        val subscribedServices = getSubscribedServiceIds()
        val allowed = DtoMappers.isAllowed(securityGroups, subscribedServices)
        // A missing matrix id becomes an empty string, which is still sent to the pricing lookup;
        // a non-success result there makes onDemandAvailable false.
        val pricingMatrixId = video.pricingMatrixId?.toString() ?: ""
        // Evaluating this may call orderVideo, so mapping a video can place a purchase-ticket
        // order on the backend.
        val onDemandAvailable = canPurchaseWithMatrix(
            externalId,
            allowed,
            pricingMatrixId,
            modelId,
            serialId
        )
        val audioLang = pricingMatrix?.mediaFile?.firstOrNull()?.audios?.map { it.language }
        val subs = pricingMatrix?.mediaFile?.firstOrNull()?.subtitles?.map { it.language }
        houseHoldLogic.execute(HouseholdSubscriptionsParams(false))
        val wamVideo = VideoMapper.toWamVideo(
            video,
            0,
            0,
            onDemandAvailable,
            audioLang,
            subs
        )
        // This always returns Success, because every failure above is absorbed into null lists or
        // a false availability flag.
        return Result2.Success(wamVideo)
    }


    /**
     * A failed subscription lookup yields an empty list, so isAllowed sees no subscribed services
     * rather than an error.
     */
    private suspend fun getSubscribedServiceIds(): List<String?> {
        return when (val subscribedServicesResult = getSubscribedServices.getSubscribedServices()) {
            is Result2.Success -> subscribedServicesResult.value.services.map { it.name }
            else -> listOf()
        }
    }

    private suspend fun canPurchaseWithMatrix(
        externalId: String?,
        allowed: Boolean,
        pricingMatrixId: String,
        modelId: String,
        serialId: String
    ): Boolean {
        val pricingMatrixResult = getPricingMatrix.getPricingMatrix(pricingMatrixId)
        if (pricingMatrixResult !is Result2.Success) return false
        // Only the first pricing option is used; with an empty option list the result is false.
        val onDemandPricingOptions = pricingMatrixResult.value.pricingOptions.firstOrNull()
        // The && chain short-circuits, so with no option or with allowed false, orderVideo is
        // never called; for example, allowed=false returns false without any order request.
        return (onDemandPricingOptions != null) && allowed && orderVideo(
            externalId,
            onDemandPricingOptions,
                    serialId,
                    modelId
        )
    }

    private suspend fun orderVideo(
        externalId: String?,
        onDemandPricingOption: WamPricingOption,
        serialId: String,
        modelId: String
    ): Boolean {
        // A null external id or option type is sent as an empty string, and purchaseTicket is
        // always true.
        val response = WasABI.orderVideo(
            assetId = externalId ?: "",
            purchaseTicket = true,
            offerId = onDemandPricingOption.id.id,
            offerType = onDemandPricingOption.type ?: "",
            modelExternalId = modelId,
            serialId = serialId
        )
        // An already existing ticket also counts as a successful order
        return !response.hasError || response.requestStatus == WAMOrderVideoStatusCode.TICKET_EXISTS
    }

    private suspend fun fetchPricingMatrix(assetId: String?): WamVideoAsset? {
        // A null id or a failed asset lookup both give null, which the safe calls in toWamVideo
        // turn into null language lists.
        if (assetId == null) return null
        val result = getVideoAsset.execute(VideoAssetParams(assetId))
        return if (result is Result2.Success) result.value else null
    }


    override suspend fun perform(params: Params): Result2<WAMVideo> {

        // Any error response becomes a bare Failure; otherwise the model is treated as an
        // RMGetVideo and its video is mapped with this device's model and serial ids.
        val getVideoResponse = WasABI.getVideo(params.id)
        return if (getVideoResponse.hasError) {
            Result2.Failure()

        } else {
            val rm = getVideoResponse.model as RMGetVideo
           return  toWamVideo(
                rm.video,
                dcsParams.modelExternalId,
                dcsParams.serialId
            )

        }

    }

    /**
     * id is passed as-is to WasABI.getVideo and may be null.
     */
    data class Params(val id: String?, val isWatching: Boolean)
}
