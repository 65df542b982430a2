/*
 * Requests playback information for a live channel, a time-shifted programme or a network
 * recording. execute chooses which identifiers to send from the time-shifting service name, sends
 * a synchronous GET to rtvUrlBase plus "GetLivePlayingInfo", and decodes the reply's "response"
 * object into an RMLivePlayerInfo. The result begins as an error with STATUS_UNDEFINED. On a
 * non-failure status it moves to STATUS_EMPTY and then STATUS_SUCCESS as parsing progresses. On a
 * failure status the server's code is mapped onto an RMLivePlayerStatusCode.
 */
package com.orange.es.wasabi.rtv.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.WasABIBasicResponse
import com.orange.es.wasabi.rtv.model.playerinfo.RMLivePlayerInfo
import com.orange.es.wasabi.rtv.model.playerinfo.RMLivePlayerStatusCode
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

class RightTVPlayingInfo(private val rtvUrlBase: String,
                         private val serialNumber: String,
                         private val channelId: String,
                         private val programId: String,
                         private val shiftimService: String,
                         private val includeCasToken: String) : MiniService<RMLivePlayerInfo, RMLivePlayerStatusCode> {

    /**
     * Runs the whole request on the calling thread, since HTTPUtil.getSync is used; each call
     * rebuilds the parameter map from the constructor values.
     */
    override fun execute(): WasABIResponse<RMLivePlayerInfo, RMLivePlayerStatusCode> {
        val postJSONMap = getPostJSONMap()
        // serial_number and include_cas_token are sent in every mode; includeCasToken is passed
        // through as a string, not converted.
        postJSONMap["serial_number"] = serialNumber

        postJSONMap["include_cas_token"] = includeCasToken

        // Branches by substring, and the first match wins: a service name containing both
        // "catchup" and "npvr" takes the catch-up branch and sends channel and programme ids.
        when {
            // Start-over and catch-up identify the content by channel plus programme, and also
            // pass the service name through.
            shiftimService.contains("stov") || shiftimService.contains("catchup") -> {
                postJSONMap["channel_external_id"] = channelId
                postJSONMap["time_shifting_service"] = shiftimService
                postJSONMap["program_external_id"] = programId
            }
            // For a network recording, programId is sent as recording_id, and no channel id is
            // sent.
            shiftimService.contains("npvr") -> {
                postJSONMap["recording_id"] = programId
                postJSONMap["time_shifting_service"] = shiftimService
            }
            else -> {
                postJSONMap["channel_external_id"] = channelId
            }
        }

        val url = getGetJSON(rtvUrlBase + "GetLivePlayingInfo", postJSONMap)

        val result = HTTPUtil.getSync(url)
        val basicResponse: WasABIBasicResponse = result.toBasic()
        // Default error result, returned unchanged when the status is OK but the body has no
        // "response" object.
        var response: WasABIResponse<RMLivePlayerInfo, RMLivePlayerStatusCode> =
                WasABIResponse.onError(RMLivePlayerInfo(), RMLivePlayerStatusCode.STATUS_UNDEFINED, basicResponse)
        if (!isStatusFailure(basicResponse.status)) {
            try {

                val jsonElement: JsonObject = myJson.decodeFromString<JsonElement>(result.data).jsonObject
                // A missing or non-object "response" leaves the status at STATUS_UNDEFINED rather
                // than STATUS_EMPTY.
                if (jsonElement["response"] is JsonObject) {
                    val rawObject = jsonElement["response"]?.jsonObject
                    response.requestStatus = RMLivePlayerStatusCode.STATUS_EMPTY
                    if (rawObject != null) {
                        // The model is decoded before status and hasError are set, so if decoding
                        // throws the response stays an error (STATUS_EMPTY).
                        response.model = myJson.decodeFromString<RMLivePlayerInfo>(rawObject.toString())
                        response.requestStatus = RMLivePlayerStatusCode.STATUS_SUCCESS

                        response.hasError = false

                    }
                }
            } catch (e: Exception) {
                    // Parsing errors are only logged; the caller still gets the response with
                    // hasError still set.
                    WasABI.eventsHandler!!.logError(e.message.toString())
            }
        } else {
            // Each known server code maps to the enum value of the same name, and unknown codes
            // fall back to STATUS_UNDEFINED.
            response.requestStatus = when {
                basicResponse.isCode("NOT_AUTHENTICATED") -> RMLivePlayerStatusCode.NOT_AUTHENTICATED
                basicResponse.isCode("NOT_AUTHORIZED") -> RMLivePlayerStatusCode.NOT_AUTHORIZED
                basicResponse.isCode("CHANNEL_NOT_VIEWABLE") -> RMLivePlayerStatusCode.CHANNEL_NOT_VIEWABLE
                basicResponse.isCode("INVALID_CHANNEL") -> RMLivePlayerStatusCode.INVALID_CHANNEL
                basicResponse.isCode("INVALID_PARAMETER_VALUE") -> RMLivePlayerStatusCode.INVALID_PARAMETER_VALUE
                basicResponse.isCode("INVALID_PROGRAM_ID") -> RMLivePlayerStatusCode.INVALID_PROGRAM_ID
                basicResponse.isCode("INVALID_RECORDING_ID") -> RMLivePlayerStatusCode.INVALID_RECORDING_ID
                basicResponse.isCode("INVALID_TERMINAL") -> RMLivePlayerStatusCode.INVALID_TERMINAL
                basicResponse.isCode("INVALID_TICKET") -> RMLivePlayerStatusCode.INVALID_TICKET
                basicResponse.isCode("MAX_SIMULTANEUOS_VIEWS_REACHED") -> RMLivePlayerStatusCode.MAX_SIMULTANEUOS_VIEWS_REACHED
                basicResponse.isCode("NO_MATCHING_SOURCE_TYPE") -> RMLivePlayerStatusCode.NO_MATCHING_SOURCE_TYPE
                basicResponse.isCode("SERVICE_NOT_AVAILABLE_ON_DEVICE") -> RMLivePlayerStatusCode.SERVICE_NOT_AVAILABLE_ON_DEVICE
                basicResponse.isCode("SERVICE_UNSUBSCRIBED") -> RMLivePlayerStatusCode.SERVICE_UNSUBSCRIBED
                basicResponse.isCode("SOURCE_TYPE_NOT_ALLOWED") -> RMLivePlayerStatusCode.SOURCE_TYPE_NOT_ALLOWED
                basicResponse.isCode("TERMINAL_IDENTIFIER_MISMATCH") -> RMLivePlayerStatusCode.TERMINAL_IDENTIFIER_MISMATCH
                basicResponse.isCode("UNSUPPORTED_OPERATION") -> RMLivePlayerStatusCode.UNSUPPORTED_OPERATION
                basicResponse.isCode("USER_NOT_SUBSCRIBED_TO_CHANNEL") -> RMLivePlayerStatusCode.USER_NOT_SUBSCRIBED_TO_CHANNEL
                else -> RMLivePlayerStatusCode.STATUS_UNDEFINED
            }
        }
        return response
    }
}
