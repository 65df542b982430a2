/*
 * Runs one episode search against the SearchVideos endpoint and wraps the outcome in a
 * WasABIResponse. execute builds the query map from the constructor values and the global WasABI
 * config, then sends it through getGetJSON and HTTPUtil.getSync and converts the reply with
 * toBasic. A default error response is built first. parseEpisodesResponse overwrites its model and
 * status only when the HTTP status counts as success and the body decodes.
 */
package com.orange.es.wasabi.compass.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.compass.model.CMSearchEpisodes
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
 * Each instance holds one fixed query. searchUrlBase is used as a plain prefix, so "SearchVideos"
 * is appended to it with no separator added.
 */
class SearchEpisodes(
    private val searchUrlBase: String,
    private val textToFind: String,
    private val download: Boolean,
    private val availableServices: String,
    private val maxPrLevel: Int?,
    private val genres: String?,
): MiniService<CMSearchEpisodes, CMSearchStatusCode> {

    companion object {

        /**
         * Decodes first and only then reads model.episodes, because the status is derived from the
         * decoded list: zero episodes give EMPTY_LIST, three give STATUS_SUCCESS. If decoding
         * throws, model, status and hasError keep the values onError gave them.
         */
        private fun parseEpisodesResponse(
            response: WasABIResponse<CMSearchEpisodes, CMSearchStatusCode>,
            jsonData: String
        ) {
            response.model = myJson.decodeFromString<CMSearchEpisodes>(jsonData)

            with(response) {
                requestStatus = if (model.episodes.isEmpty()) CMSearchStatusCode.EMPTY_LIST
                else CMSearchStatusCode.STATUS_SUCCESS
                hasError = false
            }
        }
    }

    override fun execute(): WasABIResponse<CMSearchEpisodes, CMSearchStatusCode> {
        val urlParams = mutableMapOf<String, String>()

        urlParams["text"] = textToFind
        urlParams["image_name"] = "all"
        urlParams["fuzzy"] = "false"
        // With the 4K flag off, results are limited to sd and hd quality. With it on, no quality
        // filter is sent.
        if (!WasABI.wamConfig.flag4k) {
            urlParams["quality"] = "sd,hd"
        }

        urlParams["content_type"] = "episode"
        urlParams["order_by"] = "relevance"
        urlParams["search_by"] = "genre,title"
        urlParams["max_results"] = "999"
        urlParams["from"] = "0"
        urlParams["count"] = "100"
        urlParams["max_pr_level"] = maxPrLevel.toString()
        // A null, empty or whitespace-only genres value sends no genres filter.
        if (!genres.isNullOrBlank()) {
            urlParams["genres"] = genres
        }
        if (download) {
            urlParams["delivery_mode"] = "download"
        }
        // Example: "A,B" splits into A and B, and each is encoded. joinToString rejoins them as
        // "A, B", and the whitespace filter turns that into "A,B". The filter also strips any
        // whitespace left inside the encoded names.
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

        val miniServiceResponse: WasABIResponse<CMSearchEpisodes, CMSearchStatusCode> =
            WasABIResponse.onError(
                model = CMSearchEpisodes(),
                requestStatus = CMSearchStatusCode.STATUS_UNDEFINED,
                basicResponse = basicResponse
            )

        // A non-success status skips parsing, so the caller gets the STATUS_UNDEFINED default with
        // the basic response attached.
        if (basicResponse.status.isStatusSuccess()) {
            try {
                httpResponse.data.notNull { jsonData: String ->
                    parseEpisodesResponse(response = miniServiceResponse, jsonData = jsonData)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return miniServiceResponse
    }
}
