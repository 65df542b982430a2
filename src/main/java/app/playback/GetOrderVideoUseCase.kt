package app.playback

import app.api2.CompassRepositoryApi
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import com.orange.es.wasabi.EventCompassType
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMElementTemplate
import com.orange.es.wasabi.model.WAMOrderVideo
import com.orange.es.wasabi.model.WAMOrderVideoStatusCode
import com.orange.es.wasabi.util.WasABIResponse
import app.concurrent.StatefulUseCase
import app.profile.usecase.GetSelectedProfileUseCase
import app.usecase2.execute

/**
 * Places a video order through the channel loader and, when the order succeeds, registers an order
 * event with the compass repository for the selected profile.
 */
class GetOrderVideoUseCase(
    private val compassRepository: CompassRepositoryApi,
    private val getSelectedProfileBusinessLogic: GetSelectedProfileUseCase
) : StatefulUseCase<GetOrderVideoUseCase.Params, WAMOrderVideo, WAMOrderVideoStatusCode>() {
    /**
     * Input for one order; services is the caller's list, which execute may replace before
     * ordering, while tracking always reads the original list.
     */
    data class Params(
        val dcsParams: AppDcsParams,
        val vortex: ChannelListLoader,
        val externalVideoId: String,
        val assetId: String?,
        val viewingMethod: String?,
        val services: List<String>,
        val pricingId: String?,
        val discountId: String? = null,
        val template: String? = null,
        val userNeedSubscription: Boolean,
        val contentProvider: String,
        val orderWithPrepaid: Boolean = false,
        val recommendationType: String?,
        val isOtt: Boolean
    )

    override suspend fun execute(params: Params): WasABIResponse<WAMOrderVideo, WAMOrderVideoStatusCode> {
        /**
         * The requested list is swapped for the single entry "svod_service" only when the
         * template's SVOD constant is null and the user needs a subscription; otherwise the
         * caller's list is sent unchanged.
         */
        val services = params.services.run {
            if (WAMElementTemplate.SVOD_SERVICE == null && params.userNeedSubscription) {
                listOf("svod_service")
            } else this
        }
        /**
         * Orders from execute always start with no session.
         */
        val orderResult = requestOrderVideo(params = params, requestedServices = services, session = null)
        /**
         * Tracking runs only for successful orders, so a failed or unauthorized order registers no
         * event.
         */
        if (!orderResult.hasError) {
            // An assetId that is null or empty falls back to externalVideoId, e.g. assetId "" and
            // externalVideoId "v1" track "v1".
            this.trackOrderEvent(
                contentId = params.assetId.orEmpty().ifEmpty { params.externalVideoId },
                is2424Video = params.services.contains("2424VIDEO"),
                recommendationType = params.recommendationType,
                service = params.services.firstOrNull(),
                isOtt = params.isOtt
            )
        }
        /**
         * The order result is returned unchanged; tracking never alters it.
         */
        return orderResult
    }

    suspend fun requestOrderVideo(params: Params, requestedServices: List<String>, session: String?): WasABIResponse<WAMOrderVideo, WAMOrderVideoStatusCode> {
        // Ordering happens only if the loader finds a terminal for these DCS params.
        val response =
            params.vortex.runIfTerminalAvailable(params.dcsParams, VideoOrderer(this, params, requestedServices, params, params.externalVideoId)) as WasABIResponse<WAMOrderVideo, WAMOrderVideoStatusCode>?
        // Without an available terminal the order is reported as not authorized
        return response ?: WasABIResponse(WAMOrderVideo(), true, WAMOrderVideoStatusCode.NOT_AUTHORIZED)
    }

    suspend fun trackOrderEvent(contentId: String?, is2424Video: Boolean?, recommendationType: String?, service: String?, isOtt: Boolean) {
        // OTT orders and orders without a content id are never tracked.
        if (isOtt || contentId == null) {
            return
        }

        // The rule for the first requested service wins, and the "DEFAULT" rule is used when there
        // is none.
        val rule = WasABI.getWamConfig().recorules?.recorules?.get(service).run {
            // The blend parameter is sent only for recommended content, so it is null whenever
            // recommendationType is null.
            this ?: WasABI.getWamConfig().recorules?.recorules?.get("DEFAULT")
        }
        // profile, rating, type, content, program, recommended, device model, paid, engine, blend
        compassRepository.registerEvent(getSelectedProfileBusinessLogic.execute(Unit)?.id?.toString().orEmpty(),
            null,
            EventCompassType.TYPE_ORDER.type,
            contentId,
            null,
            recommendationType != null,
            WasABI.getDcsInstance().modelExternalId,
            is2424Video,
            recommendationType,
            recommendationType?.let { rule?.parameters?.blend })
    }
}
