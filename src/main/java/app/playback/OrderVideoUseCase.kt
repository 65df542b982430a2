/*
 * Places a video order through the channel loader and, on success, records an order event for the
 * selected profile. execute derives an OTT flag from the services and content provider for the
 * order request, but the event step is gated on the separate isOtt field in Params. A success, or
 * an error with TICKET_EXISTS, flags the watching row in general_prefs for refresh.
 */
package app.playback

import app.api2.CompassRepositoryApi
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.concurrent.StatefulUseCase
import app.profile.usecase.GetSelectedProfileUseCase
import app.usecase2.execute
import app.session.WasAbiSessionManager
import com.orange.es.wasabi.EventCompassType
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMOrderVideo
import com.orange.es.wasabi.model.WAMOrderVideoStatusCode
import com.orange.es.wasabi.model.WAMVideo
import com.orange.es.wasabi.persistence.Persistence
import com.orange.es.wasabi.util.WasABIResponse

class OrderVideoUseCase(
    private val compassRepository: CompassRepositoryApi,
    private val getSelectedProfileBusinessLogic: GetSelectedProfileUseCase
) : StatefulUseCase<OrderVideoUseCase.Params, WAMOrderVideo, WAMOrderVideoStatusCode>() {

    private suspend fun requestOrder(
        dcsParams: AppDcsParams,
        vortex: ChannelListLoader,
        externalVideoId: String,
        viewingMethod: String?,
        pricingId: String?,
        payment: String?,
        paymentMode: String?,
        discountId: Long?,
        isOtt: Boolean
    ): WasABIResponse<WAMOrderVideo, WAMOrderVideoStatusCode> {
        // The loader's result is cast to the order response. A null result becomes an error
        // response with NOT_AUTHORIZED, so callers never receive null.
        val response = vortex.runIfTerminalAvailable(dcsParams, orderVideoLambda(
            viewingMethod, pricingId, isOtt, payment.orEmpty(), paymentMode, discountId, dcsParams, externalVideoId
        )) as WasABIResponse<WAMOrderVideo, WAMOrderVideoStatusCode>?

        return response ?: WasABIResponse(WAMOrderVideo(), true, WAMOrderVideoStatusCode.NOT_AUTHORIZED)
    }

    private suspend fun sendOrderEvent(assetId: String?, isPrepaid: Boolean?, recommendationType: String?, recoruleConfig: String?, isOtt: Boolean) {
        // No event is sent for OTT orders or when there is no asset id.
        if (isOtt || assetId == null)
            return

        // Falls back to the "DEFAULT" recorule when none is configured for the given key
        val recommendationConfig = WasABI.wamConfig.recorules
        // If neither the given key nor DEFAULT is configured, the profile stays null and blend is
        // sent as null.
        val profile = recommendationConfig?.recorules?.get(recoruleConfig)
            ?: WasABI.wamConfig.recorules?.recorules?.get("DEFAULT")

        // The profile id is null when no selected profile is returned, and the event is still
        // registered with it.
        val result = getSelectedProfileBusinessLogic.execute(Unit)
        val profileId = result?.id?.toString()

        // recommended is true whenever a recommendation type is present. The blend is taken from
        // the recorule profile only in that case.
        compassRepository.registerEvent(profileId, type = EventCompassType.TYPE_ORDER.type, externalContentId = assetId, recommended = recommendationType != null, deviceModel = WasABI.dcsInstance.modelExternalId,
            isPaid = isPrepaid, engine = recommendationType, blend = if(recommendationType != null) profile?.parameters?.blend else null)
    }

    override suspend fun execute(params: Params): WasABIResponse<WAMOrderVideo, WAMOrderVideoStatusCode> {
        val dcsParams = params.dcsParams
        // OTT when any service is SVOD or the content provider is U7D
        val isOtt = params.services?.any {
            it.contains("svod") } == true || params.contentProvider?.contains("U7D") == true

        val response = requestOrder(dcsParams, params.vortex, params.externalVideoId, params.viewingMethod, params.pricingId, params.payment, params.paymentMode, params.discountId, isOtt)
        // This error case sets the same flag as success. Other errors leave it untouched.
        if (response.hasError && response.requestStatus == WAMOrderVideoStatusCode.TICKET_EXISTS) {
            Persistence.putBoolean("general_prefs", "UPDATE_WATCHING_ROW", true)
        }

        if (!response.hasError) {
            Persistence.putBoolean("general_prefs", "UPDATE_WATCHING_ROW", true)
            // A null or empty asset id falls back to the non-null external id, so the event step
            // always receives an id from here.
            val assetIdOrExt = if (!params.assetId.isNullOrEmpty()) params.assetId else params.externalVideoId
            // For example, "prepaid_card" or "normal" counts as prepaid. A null payment gives
            // false.
            val isPrepaid = params.payment?.contains("prepaid") == true || params.payment?.contains("normal") == true
            // The recorule key defaults to the first service and is null when both are absent.
            val recoruleConfig = params.recoruleConfig ?: params.services?.firstOrNull()
            // The skip decision uses params.isOtt, not the isOtt derived above.
            sendOrderEvent(assetIdOrExt, isPrepaid, params.recommendationType, recoruleConfig,params.isOtt)
        }

        return response
    }

    data class Params(
        val dcsParams: AppDcsParams,
        val vortex: ChannelListLoader,
        val externalVideoId: String,
        val assetId: String?,
        val viewingMethod: String?,
        val services: List<String>?,
        val contentProvider: String?,
        val pricingId: String?,
        val payment: String?,
        val paymentMode: String?,
        val discountId: Long?,
        val wamVideo: WAMVideo?,
        val recommendationType: String?,
        val recoruleConfig: String?,
        val isOtt: Boolean)
}
