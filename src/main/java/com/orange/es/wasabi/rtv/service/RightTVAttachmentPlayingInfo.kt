/*
 * Requests playback information for a named attachment of an external page from the
 * GetAttachmentPlayingInfo endpoint and returns it as an RMPlayerInfo with a playing-info status
 * code. execute fills a parameter map from the constructor values, sends a blocking GET, and
 * starts from an error response holding an empty RMPlayerInfo and STATUS_UNDEFINED. On a
 * non-failure status, the "response" object is handed to RMPlayerInfo.fromJsonObject. On a failure
 * status, the server code picks the status.
 */
package com.orange.es.wasabi.rtv.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.rtv.model.playerinfo.RMPlayerInfo
import com.orange.es.wasabi.rtv.model.playerinfo.RMPlayingInfoStatusCode
import com.orange.es.wasabi.toplevel.getGetJSON
import com.orange.es.wasabi.toplevel.getPostJSONMap
import com.orange.es.wasabi.toplevel.isCode
import com.orange.es.wasabi.toplevel.isStatusFailure
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.getMyJson
import com.orange.es.wasabi.util.toBasic
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

class RightTVAttachmentPlayingInfo(private val rtvUrlBase: String, private val externalPageId: String, private val modelExternalId: String, private val attachmentName: String, private val terminalId: String) : MiniService<RMPlayerInfo, RMPlayingInfoStatusCode> {

    override fun execute(): WasABIResponse<RMPlayerInfo, RMPlayingInfoStatusCode> {

        // The terminal id passed to the constructor is sent under the serial_number key.
        val params = getPostJSONMap().also {
                it["external_page_id"] = externalPageId
                it["attachment_name"] = attachmentName
                it["model_external_id"] = modelExternalId
                it["serial_number"] = terminalId
            }

        val json = getGetJSON(rtvUrlBase + "GetAttachmentPlayingInfo", params)

        val response  = HTTPUtil.getSync(json)
        val basicResponse = response.toBasic()
        val whResponse = WasABIResponse.onError(RMPlayerInfo(), RMPlayingInfoStatusCode.STATUS_UNDEFINED, basicResponse)

        if (!basicResponse.status.isStatusFailure()) {
            try {
                val jsonObject = getMyJson().decodeFromString<JsonElement>(response.data).jsonObject
                // A missing or non-object response node skips every status update, so the result
                // stays STATUS_UNDEFINED rather than EMPTY_LIST.
                if (jsonObject["response"] is JsonObject) {
                    val nodeName = "response"
                    val node = jsonObject[nodeName]?.jsonObject
                    // EMPTY_LIST is set first, so if fromJsonObject throws, that status is what
                    // the caller sees.
                    whResponse.requestStatus = RMPlayingInfoStatusCode.EMPTY_LIST
                    if (node != null) {
                        whResponse.model = RMPlayerInfo.fromJsonObject(node)
                        whResponse.requestStatus = RMPlayingInfoStatusCode.STATUS_SUCCESS
                        whResponse.hasError = false
                    }
                }
            } catch (e: Exception) {
                // Parse errors are only logged, not stored on the response. An unparsable body
                // leaves STATUS_UNDEFINED, and a failure inside fromJsonObject leaves EMPTY_LIST.
                WasABI.eventsHandler.log(e.message.toString())
            }
        } else {
            // Only NOT_AUTHORIZED and NOT_AUTHENTICATED are told apart, checked in that order. Any
            // other failure code stays STATUS_UNDEFINED.
            whResponse.requestStatus = when {
                basicResponse.isCode("NOT_AUTHORIZED") -> RMPlayingInfoStatusCode.NOT_AUTHORIZED
                basicResponse.isCode("NOT_AUTHENTICATED") -> RMPlayingInfoStatusCode.NOT_AUTHENTICATED
                else -> RMPlayingInfoStatusCode.STATUS_UNDEFINED
            }
        }
        return whResponse
    }

}
