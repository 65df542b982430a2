/*
 * Works out whether and how the user can watch a piece of content, building a WAMVPS model from
 * remote lookups and setting a status code on one shared response. execute first loads the video
 * and its asset, falling back to the first aggregated video when the direct lookup fails. It then
 * checks the ticket list and resume position, and adds pricing-matrix and discount data. Finally
 * it picks a playback, rental, client or subscription status. The response starts as an error with
 * STATUS_UNDEFINED, and each later branch that decides a status also clears hasError.
 */
package app.playback

import app.concurrent.StatefulUseCase
import app.content.ViewSource
import app.recordings.ContentDetailUseCase
import app.result2.Result2
import app.subscription.SubscribedServicesUseCase
import app.wasabi.convert.toVps
import com.orange.es.wasabi.dcs.DCSParams
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.WasABIBasicResponse
import com.orange.es.wasabi.getDiscount
import com.orange.es.wasabi.getPricingMatrix
import com.orange.es.wasabi.getVideo
import com.orange.es.wasabi.getVideoAssetExternalId
import com.orange.es.wasabi.getVideoTicketList
import com.orange.es.wasabi.model.WAMElementTemplate
import com.orange.es.wasabi.model.WAMVPS
import com.orange.es.wasabi.model.WAMVPSStatusCode
import com.orange.es.wasabi.repository.VideoRepository
import com.orange.es.wasabi.rtv.RTVGetPricingOptionFromMatrix
import com.orange.es.wasabi.rtv.RTVGetPricingOptionFromMatrixAndType
import com.orange.es.wasabi.rtv.RTVGetPricingOptions
import com.orange.es.wasabi.rtv.model.RMGetDiscount
import com.orange.es.wasabi.rtv.model.RMGetPricingMatrix
import com.orange.es.wasabi.rtv.model.RMGetVideo
import com.orange.es.wasabi.rtv.model.RMGetVideoAsset
import com.orange.es.wasabi.rtv.model.RMGetVideoTicketListStatusCode
import com.orange.es.wasabi.rtv.model.Video
import com.orange.es.wasabi.toplevel.Utils
import com.orange.es.wasabi.util.Result
import com.orange.es.wasabi.util.WasABIResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Gets the user's status in an opinionated way guiding through content availability,
 * for that it populates and returns the model [WAMVPS] object
 */
class PlaybackStatusProvider(
    private val videoRepository: VideoRepository,
    private val subscribedServicesUseCase: SubscribedServicesUseCase,
    private val watchingContentLogic: ContentDetailUseCase
) : StatefulUseCase<PlaybackStatusProvider.Params, WAMVPS, WAMVPSStatusCode>() {

    data class Params(val vortex: Video? = null,
                      val dcsParams: DCSParams? = null,
                      val id: String? = null,
                      val isServiceDownloadEnabled: Boolean = false)

    /**
     * requestStatus is decided in a fixed order: NOT_AUTHENTICATED first, then USER_CAN_PLAY or
     * USER_CAN_CONTINUE from tickets, then the VOD_SERVICE rental rules, and last the subscription
     * check.
     */
    public override suspend fun execute(params: Params): WasABIResponse<WAMVPS, WAMVPSStatusCode> {
        /**
         * Set only in the fallback branch, when the direct video lookup by id fails.
         */
        var externalVideoId: String? = null

        /**
         * Returned unchanged, still flagged as an error with STATUS_UNDEFINED, when no video can
         * be resolved.
         */
        val vpsResponse = WasABIResponse.onError(WAMVPS(), WAMVPSStatusCode.STATUS_UNDEFINED, WasABIBasicResponse(true))

        val wamvps: WAMVPS
        // Get content information from RTV
        val getVideoResponse = WasABI.getVideo(params.id.orEmpty())

        if (!getVideoResponse.hasError) {
            val video: Video = (getVideoResponse.model as RMGetVideo).video
            // Get assetId of content if there is an associated asset to extract info from
            val getVideoAssetResponse = WasABI.getVideoAssetExternalId(video.assetExternalId ?: "")
            val videoAsset = (getVideoAssetResponse.model as RMGetVideoAsset).videoAsset
            wamvps = video.toVps(videoAsset)
        } else {
            // Fall back to the first aggregated video
            val lastContentPosition = videoRepository.getAggregatedVideo(params.id.orEmpty())
            // Only the first unique video's externalId is taken; a failed or empty aggregate
            // leaves externalVideoId null.
            if(lastContentPosition is Result.Success && lastContentPosition.data.uniqueVideos.isNotEmpty()){
                externalVideoId = lastContentPosition.data.uniqueVideos.firstOrNull()?.externalId;
            }

            // A null or empty fallback id ends execution with the default error response.
            if (externalVideoId == null || externalVideoId.isEmpty()) {
                return vpsResponse
            }

            val video: Video = (WasABI.getVideo(externalVideoId).model as RMGetVideo).video
            val getVideoAssetResponse = WasABI.getVideoAssetExternalId(params.id.orEmpty())
            val videoAsset = (getVideoAssetResponse.model as RMGetVideoAsset).videoAsset
            wamvps = video.toVps(videoAsset)
        }

        /**
         * Captured before the model is normalized, so the discount step below checks the original
         * value and skips the lookup for an empty id.
         */
        val externalDiscountId = wamvps.externalDiscountId
        if (externalDiscountId.isNullOrEmpty()) {
            // Empty discount ids are stored on the model as null.
            wamvps.externalDiscountId = null
        }
        vpsResponse.model = wamvps

        val videoTicketListResponse = withContext(Dispatchers.IO) {
            WasABI.getVideoTicketList(wamvps.assetExternalId)
        }

        /**
         * An unauthenticated user ends here as a non-error response, so pricing and discount are
         * never loaded.
         */
        if (videoTicketListResponse.requestStatus == RMGetVideoTicketListStatusCode.NOT_AUTHENTICATED) {
            vpsResponse.requestStatus = WAMVPSStatusCode.NOT_AUTHENTICATED
            vpsResponse.hasError = false
            return vpsResponse
        }

        /**
         * A ticket list without error is taken to mean the user already has access to the asset.
         */
        if (!videoTicketListResponse.hasError) {
            vpsResponse.requestStatus = WAMVPSStatusCode.USER_CAN_PLAY
            vpsResponse.hasError = false

            // Resume position of the content, if the user already watched part of it
            when (val result = watchingContentLogic.repository.getContent(wamvps.assetExternalId ?: "", ViewSource.VOD)) {
                is Result2.Success -> {
                    val actionItem = result.value
                    // The stored item's order becomes the resume position, e.g. order 0 keeps
                    // USER_CAN_PLAY while order 120 gives USER_CAN_CONTINUE with resumePosition
                    // 120; a failed lookup leaves resumePosition as toVps set it.
                    wamvps.resumePosition = actionItem.order.toLong()
                    if (actionItem.order > 0) {
                        vpsResponse.requestStatus = WAMVPSStatusCode.USER_CAN_CONTINUE
                    }
                }
                is Result2.Failure -> {}
            }
        }

        /**
         * Pricing is loaded even for users who can already play, so the returned model always
         * carries prices when a matrix exists.
         */
        if (wamvps.pricingMatrixId != null) {

            val getPricingMatrixResponse = WasABI.getPricingMatrix(wamvps.pricingMatrixId!!.toLong().toString())
            if (!getPricingMatrixResponse.hasError) {
                val pricingMatrix = (getPricingMatrixResponse.model as RMGetPricingMatrix).prices
                val pricingOption = RTVGetPricingOptionFromMatrix(pricingMatrix)

                // The full option list is stored, while the single option picked from the matrix
                // fills the scalar price fields below.
                wamvps.pricingOptions = RTVGetPricingOptions(pricingMatrix)

                if (pricingOption != null) {
                    wamvps.pricingId = pricingOption.id
                    wamvps.price = pricingOption.price
                    wamvps.rentalPeriod = pricingOption.rentalPeriod?.toInt()
                    wamvps.rentalPeriodUnit = pricingOption.rentalPeriodUnit?.toInt()
                    // Download values use toIntOrNull, so non-numeric text becomes null, whereas
                    // the rental values use toInt.
                    wamvps.downloadPeriod = pricingOption.downloadPeriod?.toIntOrNull()
                    wamvps.downloadPeriodUnit = pricingOption.downloadPeriodUnit?.toIntOrNull()
                    wamvps.pricingType = pricingOption.type
                }
            }
        }

        if (externalDiscountId != null && externalDiscountId.isNotEmpty()) {
            val getDiscountResponse = WasABI.getDiscount(externalDiscountId)

            if (!getDiscountResponse.hasError) {
                val discountPricing = (getDiscountResponse.model as RMGetDiscount).discount

                // The discount option is matched against the pricingType chosen from the matrix;
                // if no matrix option was found, pricingType keeps the value set by toVps.
                val discountPricingOption = RTVGetPricingOptionFromMatrixAndType(wamvps.pricingType, discountPricing.pricingOptions)

                if(discountPricingOption != null){
                    wamvps.discountPrice = discountPricingOption.price
                    wamvps.discountId = discountPricingOption.id
                }
            }
        }

        /**
         * Users who can already play return here with pricing and discount filled in.
         */
        if (vpsResponse.requestStatus == WAMVPSStatusCode.USER_CAN_CONTINUE || vpsResponse.requestStatus == WAMVPSStatusCode.USER_CAN_PLAY) {
            return vpsResponse
        }

        if (wamvps.template == WAMElementTemplate.VOD_SERVICE) {
            // The configured tryAndBuyMode decides between requiring the user to become a client
            // and requiring a rental.
            vpsResponse.requestStatus = if (WasABI.wamConfig.tryAndBuyMode) {
                WAMVPSStatusCode.USER_NEED_TO_BE_CLIENT
            } else {
                WAMVPSStatusCode.USER_NEEDS_RENT
            }

            // Content counts as free only when both the price and the discount price are null or
            // 0. For example, price 0f with a null discount gives USER_CAN_PLAY_WITH_ORDER, but
            // price 0f with discountPrice 1.99f keeps the rental status.
            if (wamvps.price == null || wamvps.price == 0f) {
                if (wamvps.discountPrice == null || wamvps.discountPrice == 0f) {
                    vpsResponse.requestStatus = WAMVPSStatusCode.USER_CAN_PLAY_WITH_ORDER
                }
            }

            vpsResponse.hasError = false
            return vpsResponse
        }

        /**
         * A failed subscription lookup yields an empty list of service names.
         */
        val subscriberServices = when (val subscriberServicesResult = subscribedServicesUseCase.repository.getSubscribedServices()) {
            is Result2.Success -> subscriberServicesResult.value.services.map { it.name }
            is Result2.Failure -> listOf()
        }
        /**
         * The content's securityGroups are compared with the names of the subscribed services to
         * choose between playing with an order and needing a subscription.
         */
        if (Utils.isUserSubscribed(wamvps.securityGroups, subscriberServices)) {
            vpsResponse.requestStatus = WAMVPSStatusCode.USER_CAN_PLAY_WITH_ORDER
        } else {
            vpsResponse.requestStatus = WAMVPSStatusCode.USER_NEEDS_SUBSCRIPTION
        }
        vpsResponse.hasError = false

        return vpsResponse
    }

}
