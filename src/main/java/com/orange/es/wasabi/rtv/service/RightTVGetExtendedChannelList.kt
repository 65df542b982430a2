/*
 * Fetches the channel list for one bouquet and device model with a synchronous GET, decodes the
 * body and post-processes each channel before returning it. The result starts from onError with an
 * empty model and STATUS_UNDEFINED, and is upgraded only when the HTTP status is not a failure and
 * the body decodes. Each channel gets its logo from the attachment whose name matches the
 * configured field, and is flagged with fromRTV.
 */
package com.orange.es.wasabi.rtv.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.rtv.model.RMChannelStatusCode
import com.orange.es.wasabi.rtv.model.RMGetExtendedChannelList
import com.orange.es.wasabi.toplevel.getGetJSON
import com.orange.es.wasabi.toplevel.isStatusFailure
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.myJson
import com.orange.es.wasabi.util.notNull
import com.orange.es.wasabi.util.toBasic

class RightTVGetExtendedChannelList(private val rtvUrlBase: String,
                                    private val bouquetExternalID: String,
                                    private val modelExternalId: String,
                                    private val logoFieldName: String) : MiniService<RMGetExtendedChannelList, RMChannelStatusCode> {

    override fun execute(): WasABIResponse<RMGetExtendedChannelList, RMChannelStatusCode> {
        val params = mutableMapOf<String, String>()
        params["bouquet_external_id"] = bouquetExternalID
        params["model_external_id"] = modelExternalId
        params["filter_unsupported_channels"] = "true"

        val apiCall = rtvUrlBase + "GetExtendedChannelList"
        val request = getGetJSON(apiCall, params)
        val response = HTTPUtil.getSync(request)
        val extendedChannelResponse = response.toBasic()
        // This is the default result. Every path that misses the branches below, including a
        // decode exception caught at the end, returns this empty model with STATUS_UNDEFINED.
        val wasABIResponse = WasABIResponse.onError(RMGetExtendedChannelList(), RMChannelStatusCode.STATUS_UNDEFINED, extendedChannelResponse)
        if (!isStatusFailure(extendedChannelResponse.status)) {
            try {
                response.data.notNull { jsonData ->
                    val model = RMGetExtendedChannelList.serializer()
                    wasABIResponse.model = myJson.decodeFromString(model, jsonData)
                    // A decoded but empty channels array is reported as EMPTY_LIST, not as
                    // success.
                    if (wasABIResponse.model.channels.isEmpty()) {
                        wasABIResponse.requestStatus = RMChannelStatusCode.EMPTY_LIST
                    } else {
                        wasABIResponse.model.channels.forEach { channel ->
                            channel.logo = channel.attachments.firstOrNull { attachment -> attachment.name == logoFieldName }?.value ?: ""
                            channel.fromRTV = true
                        }
                        // These are set only after the loop finishes. An exception inside the loop
                        // therefore leaves STATUS_UNDEFINED, even though the decoded model was
                        // already stored.
                        wasABIResponse.requestStatus = RMChannelStatusCode.STATUS_SUCCESS
                        wasABIResponse.hasError = false
                    }
                }
            } catch (e: Exception) {
                WasABI.eventsHandler.logError(e.message.toString())
            }
        }
        return wasABIResponse
    }
}
