/*
 * Runs one series search against the SearchVideos endpoint and returns the result as a
 * WasABIResponse. execute builds the query from the constructor values and the 4K flag, then sends
 * it through getGetJSON and HTTPUtil.getSync. It keeps the toBasic form of the reply inside a
 * response that starts as the onError default. parseSeriesResponse sets the model and status only
 * when the status is a success and the JSON decodes.
 */
package com.orange.es.wasabi.compass.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.compass.model.CMSearchSeries
import com.orange.es.wasabi.compass.model.CMSearchStatusCode
import com.orange.es.wasabi.toplevel.getGetJSON
import com.orange.es.wasabi.toplevel.isStatusSuccess
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.myJson
import com.orange.es.wasabi.util.notNull
import com.orange.es.wasabi.util.toBasic
import com.orange.es.wasabi.util.toUrlEncode

/**
 * searchUrlBase is concatenated directly with "SearchVideos", so any separator must already be
 * part of it.
 */
class SearchSeries(
    private val searchUrlBase: String,
    private val textToFind: String,
    private val download: Boolean,
    private val availableServices: String,
    private val maxPrLevel: Int?,
    private val genres: String?,
): MiniService<CMSearchSeries, CMSearchStatusCode> {

    companion object {

        private fun parseSeriesResponse(
            response: WasABIResponse<CMSearchSeries, CMSearchStatusCode>,
            jsonData: String
        ) {
            // The status is chosen from model.series after decoding: an empty list gives
            // EMPTY_LIST, and two series give STATUS_SUCCESS. If decoding throws, hasError and the
            // status stay as onError set them.
            response.model = myJson.decodeFromString<CMSearchSeries>(jsonData)

            with(response) {
                requestStatus = if (model.series.isEmpty()) CMSearchStatusCode.EMPTY_LIST
                else CMSearchStatusCode.STATUS_SUCCESS
                hasError = false
            }
        }
    }


    override fun execute(): WasABIResponse<CMSearchSeries, CMSearchStatusCode> {
        val urlParams = mutableMapOf<String, String>()

        urlParams["text"] = textToFind
        urlParams["image_name"] = "all"
        urlParams["fuzzy"] = "false"
        // With the 4K flag off, the search is limited to sd and hd quality.
        if (!WasABI.wamConfig.flag4k) {
            urlParams["quality"] = "sd,hd"
        }

        // This content_type value is what separates series results from movies and episodes on the
        // shared endpoint.
        urlParams["content_type"] = "series"
        urlParams["order_by"] = "relevance"
        urlParams["search_by"] = "genre,title"
        urlParams["max_results"] = "999"
        urlParams["from"] = "0"
        urlParams["count"] = "100"
        urlParams["max_pr_level"] = maxPrLevel.toString()
        if (!genres.isNullOrBlank()) {
            urlParams["genres"] = genres
        }
        // delivery_mode is added only when download is true. Otherwise no delivery filter is sent.
        if (download) {
            urlParams["delivery_mode"] = "download"
        }
        // Example: "S1,S2" is split and each part is encoded. joinToString gives "S1, S2", and the
        // filter removes the space to give "S1,S2".
        if (availableServices.isNotEmpty()) {
            urlParams["services"] = availableServices
                .split(",")
                .map {
                    it.toUrlEncode("UTF-8")
                }
                .joinToString()
                .filter { !it.isWhitespace() }
        }

        val endpoint = "${searchUrlBase}SearchVideos"
        val httpResponse = HTTPUtil.getSync(getGetJSON(endpoint, params = urlParams))

        val basicResponse = httpResponse.toBasic()

        val miniServiceResponse: WasABIResponse<CMSearchSeries, CMSearchStatusCode> =
            WasABIResponse.onError(
                model = CMSearchSeries(),
                requestStatus = CMSearchStatusCode.STATUS_UNDEFINED,
                basicResponse = basicResponse
            )

        if (basicResponse.status.isStatusSuccess()) {
            try {
                httpResponse.data.notNull { jsonData: String ->
                    parseSeriesResponse(response = miniServiceResponse, jsonData = jsonData)
                }
            } catch (e: Exception) {
                // Failures are only printed, so callers must check the returned status rather than
                // expect an exception.
                e.printStackTrace()
            }
        }

        return miniServiceResponse
    }
}
