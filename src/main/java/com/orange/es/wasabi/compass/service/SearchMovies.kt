/*
 * Runs one movie search against the SearchVideos endpoint and returns the result as a
 * WasABIResponse. execute turns the constructor values and the 4K config flag into query
 * parameters, then sends them through getGetJSON and HTTPUtil.getSync. The reply is reduced with
 * toBasic into an error-default response. parseMoviesResponse replaces that response's model and
 * status only after a success status and a successful decode.
 */
package com.orange.es.wasabi.compass.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.compass.model.CMSearchStatusCode
import com.orange.es.wasabi.compass.model.CMSearchVideos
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
 * The query is fixed at construction. execute can be called again, and each call sends the same
 * request.
 */
class SearchMovies(
    private val searchUrlBase: String,
    private val textToFind: String,
    private val download: Boolean,
    private val availableServices: String,
    private val maxPrLevel: Int?,
    private val genres: String?,
): MiniService<CMSearchVideos, CMSearchStatusCode> {

    companion object {

        private fun parseMoviesResponse(
            response: WasABIResponse<CMSearchVideos, CMSearchStatusCode>,
            jsonData: String
        ) {
            // The status check reads model.results, so it must run after decoding: no results give
            // EMPTY_LIST, and five results give STATUS_SUCCESS. A decode exception leaves the
            // onError values in place.
            response.model = myJson.decodeFromString<CMSearchVideos>(jsonData)

            with(response) {
                requestStatus = if (model.results.isEmpty()) CMSearchStatusCode.EMPTY_LIST
                else CMSearchStatusCode.STATUS_SUCCESS
                hasError = false
            }
        }
    }

    override fun execute(): WasABIResponse<CMSearchVideos, CMSearchStatusCode> {
        val urlParams = mutableMapOf<String, String>()

        urlParams["text"] = textToFind
        urlParams["image_name"] = "all"
        urlParams["fuzzy"] = "false"
        // Without the 4K flag, only sd and hd quality are requested. With it, the quality
        // parameter is omitted.
        if (!WasABI.wamConfig.flag4k) {
            urlParams["quality"] = "sd,hd"
        }

        // Only the content_type value sets this search apart from the episode and series searches,
        // which use the same endpoint.
        urlParams["content_type"] = "movie"
        urlParams["order_by"] = "relevance"
        urlParams["search_by"] = "genre,title"
        urlParams["max_results"] = "999"
        urlParams["from"] = "0"
        urlParams["count"] = "100"
        urlParams["max_pr_level"] = maxPrLevel.toString()
        // genres is sent only when it holds a non-blank value.
        if (!genres.isNullOrBlank()) {
            urlParams["genres"] = genres
        }
        if (download) {
            urlParams["delivery_mode"] = "download"
        }
        // Example: "X,Y" is split and each part is encoded. joinToString yields "X, Y", and the
        // whitespace filter gives "X,Y". An empty string sends no services filter at all.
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

        val miniServiceResponse: WasABIResponse<CMSearchVideos, CMSearchStatusCode> =
            WasABIResponse.onError(
                model = CMSearchVideos(),
                requestStatus = CMSearchStatusCode.STATUS_UNDEFINED,
                basicResponse = basicResponse
            )

        // Without a success status the body is never read, and the STATUS_UNDEFINED default is
        // returned.
        if (basicResponse.status.isStatusSuccess()) {
            try {
                httpResponse.data.notNull { jsonData: String ->
                    parseMoviesResponse(response = miniServiceResponse, jsonData = jsonData)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return miniServiceResponse
    }
}
