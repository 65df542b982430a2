/*
 * Fetches RightTV video data for a set of external video ids through the GetSpecificVideoList
 * endpoint. execute builds the query map and request pair, then hands them, with an empty RMRaw
 * model, to the executeWithParams inherited from RightTVRaw, which was given the constructor
 * params.
 */
package com.orange.es.wasabi.rtv.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.rtv.model.RMRaw
import com.orange.es.wasabi.rtv.model.RMRawStatusCode
import com.orange.es.wasabi.toplevel.getGetJSON
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse

internal class RightTVSpecificVideo(private val rtvUrlBase: String,
                                      private val video_external_ids: List<String>,
                                      private val params: Map<String, String> = emptyMap()) : RightTVRaw(rtvUrlBase, params), MiniService<RMRaw, RMRawStatusCode> {

    override fun execute(): WasABIResponse<RMRaw, RMRawStatusCode> {
        val model = RMRaw("")
        val getMap = mutableMapOf<String, String>()
        // All ids travel as one value joined by semicolons, e.g. ["a", "b"] becomes "a;b".
        getMap["video_external_ids"] = video_external_ids.joinToString(";")

        val requestPair = getGetJSON(rtvUrlBase.plus("GetSpecificVideoList"), getMap)
        WasABI.eventsHandler.logDebug("Retrieving service GetSpecificVideoList with external_ids: $video_external_ids")
        return executeWithParams(model, requestPair)
    }
}
