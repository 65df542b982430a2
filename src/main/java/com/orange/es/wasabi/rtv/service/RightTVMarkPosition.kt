/*
 * Reports a playback position for one video to the backend and parses the mark it returns. A null
 * video id or position is sent as an empty string, the request goes out as a synchronous GET, and
 * the result starts as an onError response with STATUS_UNDEFINED. A non-failure status leads to
 * parsing the response object into an RMMarkPosition. A failure status is mapped from the backend
 * error code.
 */
package com.orange.es.wasabi.rtv.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.rtv.model.playerinfo.RMMarkPosition
import com.orange.es.wasabi.rtv.model.playerinfo.RMMarkPositionStatusCode
import com.orange.es.wasabi.toplevel.getGetJSON
import com.orange.es.wasabi.toplevel.getPostJSONMap
import com.orange.es.wasabi.toplevel.isCode
import com.orange.es.wasabi.toplevel.isStatusFailure
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.myJson
import com.orange.es.wasabi.util.toBasic
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

class RightTVMarkPosition(private val rtvUrlBase: String,
                          private val externalVideoId: String? = "",
                          private val position:String? = ""
) : MiniService<RMMarkPosition, RMMarkPositionStatusCode> {

    override fun execute(): WasABIResponse<RMMarkPosition, RMMarkPositionStatusCode> {
        val params = getPostJSONMap()
        // Both values default to an empty string, and a null is also replaced by one, so both
        // parameters are always sent even when empty.
        params["video_external_id"] = externalVideoId ?: ""
        params["position"] = position ?: ""

        val apiCall = "${rtvUrlBase}MarkPosition"
        val request = getGetJSON(apiCall, params)
        val response = HTTPUtil.getSync(request)
        val markPositionResponse = response.toBasic()
        val markPosition = WasABIResponse.onError(RMMarkPosition(), RMMarkPositionStatusCode.STATUS_UNDEFINED, markPositionResponse)

        if (!isStatusFailure(markPositionResponse.status)) {
            try { // Parsing the response object
                val checkFullResponse = myJson.decodeFromString<JsonElement>(response.data).jsonObject
                // Only a JSON object under "response" is parsed. Any other shape leaves
                // STATUS_UNDEFINED, and a parse exception is only logged.
                if (checkFullResponse["response"] is JsonObject) {
                    val returnedJSON = checkFullResponse["response"]?.jsonObject

                    markPosition.requestStatus = RMMarkPositionStatusCode.STATUS_EMPTY
                    returnedJSON?.let {
                        // The model is built from the response object by
                        // RMMarkPosition.fromJsonObject. The status moves from STATUS_EMPTY to
                        // STATUS_SUCCESS, and hasError is cleared.
                        markPosition.requestStatus = RMMarkPositionStatusCode.STATUS_SUCCESS
                        markPosition.hasError = false
                        markPosition.model = RMMarkPosition.fromJsonObject(returnedJSON)
                    }
                }
            } catch (e: Exception) {
                WasABI.eventsHandler.logError(e.message.toString())
            }
        } else {
            // NOT_AUTHORIZED is checked before NOT_AUTHENTICATED. Any other failure code yields
            // STATUS_UNDEFINED.
            markPosition.requestStatus = if (isCode(markPositionResponse, "NOT_AUTHORIZED")) {
                RMMarkPositionStatusCode.NOT_AUTHORIZED
            } else if (isCode(markPositionResponse, "NOT_AUTHENTICATED")) {
                RMMarkPositionStatusCode.NOT_AUTHENTICATED
            } else {
                RMMarkPositionStatusCode.STATUS_UNDEFINED
            }
        }
        return markPosition
    }
}
