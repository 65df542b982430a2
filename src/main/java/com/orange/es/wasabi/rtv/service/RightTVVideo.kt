package com.orange.es.wasabi.rtv.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.rtv.model.RMRaw
import com.orange.es.wasabi.rtv.model.RMRawStatusCode
import com.orange.es.wasabi.toplevel.getGetJSON
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse

/**
 * Service calling GetVideo for the item given by `external_id`.
 *
 * @param rtvUrlBase URL base for the RightTV interface.
 * @param params parameter map for the request.
 */
class RightTVVideo(private val rtvUrlBase: String, private val params: Map<String, String>) :
    RightTVRaw(rtvUrlBase, params),
    MiniService<RMRaw, RMRawStatusCode> {
    /**
     * The model is keyed by the `external_id` entry of the same map that is sent as the query; if
     * the key is missing, the model id is null while the request still goes out.
     */
    override fun execute(): WasABIResponse<RMRaw, RMRawStatusCode> {
        val model = RMRaw(params["external_id"])
        // The endpoint name is appended directly, so `rtvUrlBase` must already end with its path
        // separator.
        val serviceRequest = getGetJSON(rtvUrlBase + "GetVideo", params)
        WasABI.eventsHandler.logDebug("Retrieving service GetVideo with external_id: ${params["external_id"]}")
        return executeWithParams(model, serviceRequest)
    }
}
