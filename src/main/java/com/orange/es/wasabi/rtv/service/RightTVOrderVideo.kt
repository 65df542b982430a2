/*
 * Orders a video: the constructor's options become query parameters, a synchronous GET goes to
 * rtvUrlBase plus "OrderVideo", and the reply becomes a WasABIResponse holding an RMOrderVideo.
 * The response starts as an error with STATUS_UNDEFINED and is marked successful only once the
 * "response" object decodes. A failure status is instead mapped from its code to an
 * RMOrderVideoStatusCode. All inputs are read-only vals, so execute keeps no state between calls.
 */
package com.orange.es.wasabi.rtv.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.WasABIBasicResponse
import com.orange.es.wasabi.rtv.model.RMOrderVideo
import com.orange.es.wasabi.rtv.model.RMOrderVideoStatusCode
import com.orange.es.wasabi.toplevel.getGetJSON
import com.orange.es.wasabi.toplevel.isCode
import com.orange.es.wasabi.toplevel.isStatusFailure
import com.orange.es.wasabi.toplevel.getPostJSONMap
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.myJson
import com.orange.es.wasabi.util.toBasic
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

class RightTVOrderVideo(
        private val rtvUrlBase: String,
        private val externalVideoId: String? = "",
        private val viewingMethod: String? ="",
        private val pricingId: String? =  "",
        private val discountId: Long? = 0L,
        private val paymentMode: String? = "",
        private val service: String? = "",
        private val payment: String?) : MiniService<RMOrderVideo, RMOrderVideoStatusCode> {
    override fun execute(): WasABIResponse<RMOrderVideo, RMOrderVideoStatusCode> {
        val postJSONMap = getPostJSONMap()
        // external_video_id is always sent; a null id goes out as an empty string instead of
        // dropping the key.
        postJSONMap["external_video_id"] = if (externalVideoId != null) externalVideoId else "";
        // Only null omits viewing_method; the default empty string is still sent.
        if(viewingMethod != null)  postJSONMap["viewing_method"] = viewingMethod
        // Substring match: any service containing "svod_service" is sent as a subscription, and
        // pricing, payment mode and discount are then never added.
        if(service?.contains("svod_service") == true){
            postJSONMap["subscription"] = "true"
        } else {
          if(pricingId != null) postJSONMap["pricing_id"] = pricingId
          // payment_mode is added only when payment contains "prepaid", with a null paymentMode
          // sent as an empty string.
          if(payment?.contains("prepaid") == true) postJSONMap["payment_mode"] = if (paymentMode != null) paymentMode else ""
          // Zero counts as no discount, so the default 0L and null both omit the key; a discountId
          // of 1234 is sent as "1234".
          if(discountId != null && discountId != 0L) postJSONMap["discounted_option_id"] = discountId.toString()
        }
        val url = getGetJSON(rtvUrlBase + "OrderVideo", postJSONMap)

        val result = HTTPUtil.getSync(url)
        val basicResponse: WasABIBasicResponse = result.toBasic()
        // Starts as an error, so any path that does not reach the success branch returns
        // STATUS_UNDEFINED or whatever status is set below.
        var response: WasABIResponse<RMOrderVideo, RMOrderVideoStatusCode> = WasABIResponse.onError(RMOrderVideo(), RMOrderVideoStatusCode.STATUS_UNDEFINED, basicResponse)
        if (!isStatusFailure(basicResponse.status)) {
            try {
                val jsonElement: JsonObject = myJson.decodeFromString<JsonElement>(result.data).jsonObject
                if (jsonElement["response"] is JsonObject) {
                    val rawObject = jsonElement["response"]?.jsonObject
                    // STATUS_EMPTY is set before decoding, so a decode exception leaves the
                    // response as an error with STATUS_EMPTY.
                    response.requestStatus = RMOrderVideoStatusCode.STATUS_EMPTY
                    if (rawObject != null) {
                        response.model = myJson.decodeFromString<RMOrderVideo>(rawObject.toString())
                        response.requestStatus = RMOrderVideoStatusCode.STATUS_SUCCESS
                        response.hasError = false
                    }
                }
            } catch (e: Exception) {
                    // The exception is only logged; the partly filled error response is still
                    // returned.
                    WasABI.eventsHandler!!.logError(e.message.toString())
            }
        } else {
            // Checked in order and first match wins; NOT_AUTHORIZED, PERMISSION_DENIED,
            // INACTIVE_HOUSEHOLD and HOUSEHOLD_PENDING_INACTIVATION all map to NOT_AUTHORIZED, and
            // any other code to STATUS_UNDEFINED.
            response.requestStatus = when {
                basicResponse.isCode("NOT_AUTHORIZED") -> RMOrderVideoStatusCode.NOT_AUTHORIZED
                basicResponse.isCode("PERMISSION_DENIED") -> RMOrderVideoStatusCode.NOT_AUTHORIZED
                basicResponse.isCode("INACTIVE_HOUSEHOLD") -> RMOrderVideoStatusCode.NOT_AUTHORIZED
                basicResponse.isCode("NOT_AUTHENTICATED") -> RMOrderVideoStatusCode.NOT_AUTHENTICATED
                basicResponse.isCode("HOUSEHOLD_PENDING_INACTIVATION") -> RMOrderVideoStatusCode.NOT_AUTHORIZED
                else -> RMOrderVideoStatusCode.STATUS_UNDEFINED
            }
        }
        return response
    }
}
