/*
 * Fetches playing info for one video from the RightTV GetVideoPlayingInfo endpoint and turns the
 * reply into a WasABIResponse holding an RMPlayerInfo and an RMPlayingInfoStatusCode. The
 * constructor values become request parameters, and the request runs through HTTPUtil.getSync. The
 * result is then sorted by HTTP status: failures are mapped to known error codes, and successes
 * are parsed from the JSON "response" object.
 */
package com.orange.es.wasabi.rtv.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.rtv.model.playerinfo.RMPlayerInfo
import com.orange.es.wasabi.rtv.model.playerinfo.RMPlayingInfoStatusCode
import com.orange.es.wasabi.rtv.model.playerinfo.RMPlayingInfoStatusCode.INVALID_TERMINAL
import com.orange.es.wasabi.rtv.model.playerinfo.RMPlayingInfoStatusCode.NOT_AUTHENTICATED
import com.orange.es.wasabi.rtv.model.playerinfo.RMPlayingInfoStatusCode.NOT_AUTHORIZED
import com.orange.es.wasabi.rtv.model.playerinfo.RMPlayingInfoStatusCode.STATUS_EMPTY
import com.orange.es.wasabi.rtv.model.playerinfo.RMPlayingInfoStatusCode.STATUS_SUCCESS
import com.orange.es.wasabi.rtv.model.playerinfo.RMPlayingInfoStatusCode.STATUS_UNDEFINED
import com.orange.es.wasabi.toplevel.getGetJSON
import com.orange.es.wasabi.toplevel.getPostJSONMap
import com.orange.es.wasabi.toplevel.isCode
import com.orange.es.wasabi.toplevel.isStatusFailure
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.getMyJson
import com.orange.es.wasabi.util.toBasic
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Service for [RMPlayerInfo].
 *
 * @param rtvUrlBase URL base for the RightTV interface.
 */
class RightTVVideoPlayingInfo(
    private val rtvUrlBase: String,
    private val externalVideoId: String? = "",
    private val modelExternalId: String? = "",
    private val serialNumber: String? = "",
    private val audioLanguage: String? = "",
    private val subtitleLanguage: String? = ""
) : MiniService<RMPlayerInfo, RMPlayingInfoStatusCode> {

    /**
     * The method starts from an error response with STATUS_UNDEFINED and upgrades that same object
     * only when a case below is recognised. An unmatched failure code, a body without a "response"
     * object or a parse error all come back as STATUS_UNDEFINED, with hasError left as onError set
     * it.
     */
    override fun execute(): WasABIResponse<RMPlayerInfo, RMPlayingInfoStatusCode> {
        val params = getPostJSONMap()
        // Null identifiers are sent as empty strings, so these three keys are present in every
        // request; for example, a null serialNumber gives serial_number="".
        params["video_external_id"] = externalVideoId ?: ""
        params["model_external_id"] = modelExternalId ?: ""
        params["serial_number"] = serialNumber ?: ""
        // Languages are optional: a null or empty value leaves the key out entirely rather than
        // sending it empty.
        if (!audioLanguage.isNullOrEmpty()) {
            params["audio_language"] = audioLanguage
        }
        if (!subtitleLanguage.isNullOrEmpty()) {
            params["subtitle_language"] = subtitleLanguage
        }

        val serviceRequest = getGetJSON(rtvUrlBase + "GetVideoPlayingInfo", params)
        val httpResponse = HTTPUtil.getSync(serviceRequest)
        val result = httpResponse.toBasic()
        var response = WasABIResponse.onError(RMPlayerInfo(), STATUS_UNDEFINED, result)
        // Only the three codes below get a specific status; any other failure code keeps
        // STATUS_UNDEFINED.
        if (isStatusFailure(result.status)) {
            when {
                result.isCode("NOT_AUTHORIZED") -> {
                    response.requestStatus = NOT_AUTHORIZED
                }
                result.isCode("NOT_AUTHENTICATED") -> {
                    response.requestStatus = NOT_AUTHENTICATED
                }
                result.isCode("INVALID_TERMINAL") -> {
                    response.requestStatus = INVALID_TERMINAL
                }
            }
        } else { // Success HTTP, may still fail if response is empty
            try {
                // The body must be a JSON object at top level; malformed JSON or a non-object body
                // throws, and the exception is caught below.
                val jsonObject = getMyJson().decodeFromString(JsonElement.serializer(), httpResponse.data).jsonObject
                // If "response" is missing or is not an object, for example an array or null,
                // nothing changes and the caller receives STATUS_UNDEFINED.
                if (jsonObject["response"] is JsonObject) {
                    val jsonResponse = jsonObject["response"]?.jsonObject
                    if (jsonResponse != null) {
                        response.apply {
                            model = RMPlayerInfo.fromJsonObject(jsonResponse)
                            requestStatus = STATUS_SUCCESS
                            hasError = false
                        }
                    } else {
                        response.requestStatus = STATUS_EMPTY
                    }
                }
            } catch (e: Exception) {
                // Parse failures are only logged, and the response is returned still carrying
                // STATUS_UNDEFINED.
                WasABI.eventsHandler.logError(e.message.toString())
            }
        }
        return response
    }

}
