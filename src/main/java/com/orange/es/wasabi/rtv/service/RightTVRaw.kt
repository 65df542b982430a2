/*
 * Fetches an arbitrary service URL and keeps the reply as raw JSON inside a caller-supplied RMRaw,
 * for subclasses that build their own URLs. executeWithParams parses the body and stores the
 * top-level object, the "response" element (as an array or an object) and any "metadata" object on
 * the model. It derives an RMRawStatusCode from the transport result, the basic status and the
 * JSON shape. isError then judges a finished response by whether either part of the response holds
 * any content.
 */
package com.orange.es.wasabi.rtv.service

import com.orange.es.wasabi.WasABIBasicResponse
import com.orange.es.wasabi.rtv.model.RMRaw
import com.orange.es.wasabi.rtv.model.RMRawStatusCode
import com.orange.es.wasabi.toplevel.isCode
import com.orange.es.wasabi.toplevel.isStatusFailure
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.myJson
import com.orange.es.wasabi.util.toBasic
import java.net.HttpURLConnection
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

abstract class RightTVRaw(private val rtvUrlBase: String,
                          private val params: Map<String, String>) {

    /**
     * The status code is built up across the branches below; an HTTP 400 overrides it at the end.
     */
    fun executeWithParams(raw: RMRaw, url: String): WasABIResponse<RMRaw, RMRawStatusCode> {
        val result = HTTPUtil.getSync(url)
        val data = result.data
        val basicResponse: WasABIBasicResponse = result.toBasic()
        // Stays STATUS_UNDEFINED when the transport fails (result.success false) or a failure code
        // matches none of the listed codes.
        var code = RMRawStatusCode.STATUS_UNDEFINED
        var response: WasABIResponse<RMRaw, RMRawStatusCode> =
                WasABIResponse.onError(raw, code, basicResponse)

        // Cleared only when the body parses as a JSON object, whatever the shape of "response".
        var hasError = true

        if (result.success) {
            if (isStatusFailure(basicResponse.status)) {
                if (basicResponse.isCode("INVALID_PAGE_ID")) {
                    code = RMRawStatusCode.INVALID_PAGE_ID
                } else if (basicResponse.isCode("INVALID_PARAMETER")) {
                    code = RMRawStatusCode.INVALID_PARAMETER
                } else if (basicResponse.isCode("MISSING_PARAMETER")) {
                    code = RMRawStatusCode.MISSING_PARAMETER
                } else if (basicResponse.isCode("INVALID_VIDEO_ASSET_ID")) {
                    code = RMRawStatusCode.INVALID_VIDEO_ASSET_ID
                } else if (basicResponse.isCode("INVALID_PARAMETER_SET")) {
                    code = RMRawStatusCode.INVALID_PARAMETER_SET
                } else if (basicResponse.isCode("INVALID_PARAMETER_VALUE")) {
                    code = RMRawStatusCode.INVALID_PARAMETER_VALUE
                } else if (basicResponse.isCode("INVALID_DISCOUNT_ID")) {
                    code = RMRawStatusCode.INVALID_DISCOUNT_ID
                } else if (basicResponse.isCode("NOT_AUTHENTICATED")) {
                    code = RMRawStatusCode.NOT_AUTHENTICATED
                }
            } else {

                try {

                    // If the body is not JSON, or is JSON but not an object, the jsonObject access
                    // throws and the code becomes STATUS_UNABLETOPARSE.
                    raw.rawJsonObject = myJson.parseToJsonElement(data).jsonObject
                    // After a successful parse the basic response's code is blanked.
                    basicResponse.code = ""
                    // Kept when "response" is missing or is neither an array nor an object, for
                    // example a number; the response is still not flagged as an error.
                    code = RMRawStatusCode.UNKNOWN_OBJECT

                    if(raw.rawJsonObject!=null) {
                        val responseElement = raw.rawJsonObject!!["response"]

                        if(responseElement!=null){
                            // An array "response" counts as STATUS_SUCCESS, while an object
                            // "response" is reported as EMPTY_LIST.
                            if (responseElement is JsonArray) {
                                code = RMRawStatusCode.STATUS_SUCCESS
                                raw.jsonArrayResponse = responseElement
                            }else if (responseElement is JsonObject) {
                                code = RMRawStatusCode.EMPTY_LIST
                                raw.jsonObjectResponse =responseElement
                            }
                        }

                    }

                    // Metadata is stored only when it is a JSON object; other shapes are ignored.
                    val metadata = raw.rawJsonObject?.get("metadata")
                    if (metadata != null)
                        if (metadata is JsonObject)
                            raw.jsonMetadataObject= metadata

                    hasError = false
                } catch (e: Exception) {
                    code = RMRawStatusCode.STATUS_UNABLETOPARSE
                }
            }
        }
        // A 400 from the server becomes STATUS_404 on every path, replacing any code chosen above.
        response.requestStatus =
                if (result.responseCode == HttpURLConnection.HTTP_BAD_REQUEST) RMRawStatusCode.STATUS_404 else code
        response.hasError = hasError
        return response
    }

    companion object {
        /**
         * Returns true when the response is flagged as an error or has no parsed object. Otherwise
         * it returns true only if both the object and array responses are empty, so a "response"
         * array of three items gives false.
         */
        fun isError(response: WasABIResponse<RMRaw, RMRawStatusCode>): Boolean {
            var hasError = true

            if (!response.hasError && response.model.rawJsonObject != null ) {
                hasError = (response.model.jsonObjectResponse.isEmpty() && response.model.jsonArrayResponse.isEmpty())
            }

            return hasError
        }
    }
}
