/*
 * Runs one live-program search against the SearchLivePrograms endpoint, narrowed to a device model
 * and a channel list. execute builds the query map and sends it through getGetJSON and
 * HTTPUtil.getSync, then logs the resulting status. It returns a response that starts as the
 * onError default. parseLiveProgramsResponse fills that response only when the status is a success
 * and the body decodes.
 */
package com.orange.es.wasabi.compass.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.compass.model.CMSearchLivePrograms
import com.orange.es.wasabi.compass.model.CMSearchStatusCode
import com.orange.es.wasabi.toplevel.getGetJSON
import com.orange.es.wasabi.toplevel.isStatusSuccess
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.myJson
import com.orange.es.wasabi.util.notNull
import com.orange.es.wasabi.util.toBasic

class SearchLivePrograms(
    private val searchUrlBase: String,
    private val textToFind: String,
    private val modelExternalID: String,
    private val subscribedChannels: List<String>,
    private val maxPrLevel: Int?
): MiniService<CMSearchLivePrograms, CMSearchStatusCode> {

    companion object {

        private fun parseLiveProgramsResponse(
            response: WasABIResponse<CMSearchLivePrograms, CMSearchStatusCode>,
            jsonData: String
        ) {
            // The model is decoded before the status is chosen, because the choice reads
            // model.results: an empty list gives EMPTY_LIST and any entries give STATUS_SUCCESS.
            // If decoding throws, nothing here changes the response.
            response.model = myJson.decodeFromString<CMSearchLivePrograms>(jsonData)

            with(response) {
                requestStatus = if (model.results.isEmpty()) CMSearchStatusCode.EMPTY_LIST
                else CMSearchStatusCode.STATUS_SUCCESS
                hasError = false
            }
        }
    }

    override fun execute(): WasABIResponse<CMSearchLivePrograms, CMSearchStatusCode> {
        val urlParams = mutableMapOf<String, String>()

        urlParams["text"] = textToFind
        urlParams["image_name"] = "all"
        urlParams["fuzzy"] = "false"
        // There is no quality, genre or service filter here. The device model and the channel list
        // narrow the results instead.
        urlParams["device_models"] = modelExternalID

        urlParams["availability_type"] = "all"
        urlParams["order_by"] = "relevance"
        urlParams["search_by"] = "genre,title"
        urlParams["max_results"] = "999"
        urlParams["from"] = "0"
        urlParams["count"] = "100"
        // Channels are joined with commas and no spaces, so ["c1","c2"] becomes "c1,c2". An empty
        // list still sends the parameter, as an empty string.
        urlParams["channels"] = subscribedChannels.joinToString(",")
        urlParams["max_pr_level"] = maxPrLevel.toString()

        val endpoint = "${searchUrlBase}SearchLivePrograms"
        val httpResponse = HTTPUtil.getSync(getGetJSON(endpoint, params = urlParams))

        val basicResponse = httpResponse.toBasic()

        val miniServiceResponse: WasABIResponse<CMSearchLivePrograms, CMSearchStatusCode> =
            WasABIResponse.onError(
                model = CMSearchLivePrograms(),
                requestStatus = CMSearchStatusCode.STATUS_UNDEFINED,
                basicResponse = basicResponse
            )

        // The status is logged before parsing, so it appears even when decoding later fails.
        WasABI.eventsHandler.logDebug("Petition Compass - SearchLivePrograms ${basicResponse.status}")

        if (basicResponse.status.isStatusSuccess()) {
            try {
                httpResponse.data.notNull { jsonData: String ->
                    parseLiveProgramsResponse(response = miniServiceResponse, jsonData = jsonData)
                }
            } catch (e: Exception) {
                // Decoding failures are only printed, and the caller then sees the
                // STATUS_UNDEFINED default.
                e.printStackTrace()
            }
        }

        return miniServiceResponse
    }
}
