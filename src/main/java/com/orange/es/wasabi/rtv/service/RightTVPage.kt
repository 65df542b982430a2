/*
 * Requests a page by passing the caller's params unchanged as the query of a GetPage GET. It seeds
 * a raw response with the params' external_id and hands the response and the request to the
 * inherited executeWithParams, which produces the result.
 */
package com.orange.es.wasabi.rtv.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.rtv.model.RMRaw
import com.orange.es.wasabi.rtv.model.RMRawStatusCode
import com.orange.es.wasabi.toplevel.getGetJSON
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse

private const val GET_PAGE = "GetPage"

class RightTVPage(
    private val rtvUrlBase: String,
    private val params: Map<String, String>
) : RightTVRaw(rtvUrlBase, params), MiniService<RMRaw, RMRawStatusCode> {

    override fun execute(): WasABIResponse<RMRaw, RMRawStatusCode> {

        // When the params have no external_id, the lookup yields null and that null goes to RMRaw.
        val response = RMRaw(params["external_id"])
        val request = getGetJSON("${rtvUrlBase}$GET_PAGE", params)
        // A missing external_id is logged as the text "null".
        WasABI.eventsHandler.logInfo("Retrieving service GetPage with external_id: ${params["external_id"].toString()}")
        return executeWithParams(response, request)
    }
}
