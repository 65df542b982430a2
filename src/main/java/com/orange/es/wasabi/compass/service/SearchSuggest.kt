/*
 * Requests search suggestions for a text from the SearchSuggest endpoint, covering programs,
 * movies and seasons. execute builds the query and sends it through getGetJSON and
 * HTTPUtil.getSync, then logs the status. It returns the onError default unless the status is a
 * success and parseSuggestResponse decodes the body.
 */
package com.orange.es.wasabi.compass.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.compass.model.CMSearchStatusCode
import com.orange.es.wasabi.compass.model.CMSearchSuggest
import com.orange.es.wasabi.toplevel.getGetJSON
import com.orange.es.wasabi.toplevel.isStatusSuccess
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.myJson
import com.orange.es.wasabi.util.notNull
import com.orange.es.wasabi.util.toBasic

class SearchSuggest(
    private val searchUrlBase: String,
    private val textToFind: String,
    private val quality: String?,
) : MiniService<CMSearchSuggest, CMSearchStatusCode> {

    companion object {

        /**
         * This extension is called only from inside the notNull block, which writes the non-null
         * quality string under the "quality" key.
         */
        private fun MutableMap<String, String>.putQualityParam(it: String) {
            this["quality"] = it
        }

        private fun parseSuggestResponse(
            response: WasABIResponse<CMSearchSuggest, CMSearchStatusCode>,
            jsonData: String
        ) {
            // Decoding comes before the status choice, because an empty suggestions list maps to
            // EMPTY_LIST and a non-empty one to STATUS_SUCCESS.
            response.model = myJson.decodeFromString<CMSearchSuggest>(jsonData)

            with(response) {
                requestStatus = if (model.suggestions.isEmpty()) CMSearchStatusCode.EMPTY_LIST
                else CMSearchStatusCode.STATUS_SUCCESS
                hasError = false
            }
        }
    }

    override fun execute(): WasABIResponse<CMSearchSuggest, CMSearchStatusCode> {
        val urlParams = mutableMapOf<String, String>()

        urlParams["text"] = textToFind
        // Quality is sent only for non-IPTV users and only when a value was passed. IPTV users, or
        // a null quality, send no quality filter.
        if (!WasABI.wamConfig.iptvUser) {
            quality.notNull { urlParams.putQualityParam(it) }
        }
        urlParams["entity_type"] = "content"
        urlParams["content_type"] = "program,movie,season"
        urlParams["max_results"] = "999"
        urlParams["from"] = "0"
        // Asks for 10 results from position 0, fewer than the 100 the video searches request.
        urlParams["count"] = "10"
        urlParams["image_name"] = "all"

        val endpoint = "${searchUrlBase}SearchSuggest"
        val httpResponse = HTTPUtil.getSync(getGetJSON(endpoint, params = urlParams))

        val basicResponse = httpResponse.toBasic()

        val miniServiceResponse: WasABIResponse<CMSearchSuggest, CMSearchStatusCode> =
            WasABIResponse.onError(
                model = CMSearchSuggest(),
                requestStatus = CMSearchStatusCode.STATUS_UNDEFINED,
                basicResponse = basicResponse
            )

        // The status is logged before parsing, so it is recorded even if the body later fails to
        // decode.
        WasABI.eventsHandler.logDebug("Petition Compass - SearchSuggest ${basicResponse.status}")

        if (basicResponse.status.isStatusSuccess()) {
            try {
                httpResponse.data.notNull { jsonData: String ->
                    parseSuggestResponse(response = miniServiceResponse, jsonData = jsonData)
                }
            } catch (e: Exception) {
                // A decode failure is only printed, and the response keeps the STATUS_UNDEFINED
                // default.
                e.printStackTrace()
            }
        }

        return miniServiceResponse
    }
}
