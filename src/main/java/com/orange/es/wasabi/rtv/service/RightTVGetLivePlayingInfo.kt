/*
 * Calls the GetVideo endpoint with the caller's parameter map and hands the request to the
 * inherited executeWithParams, wrapped in an RMRaw built from the external_id entry.
 */
package com.orange.es.wasabi.rtv.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.rtv.model.RMRaw
import com.orange.es.wasabi.rtv.model.RMRawStatusCode
import com.orange.es.wasabi.toplevel.getGetJSON
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse

class RightTVGetLivePlayingInfo(private val rtvUrlBase: String, private val params: MutableMap<String, String>) : RightTVRaw(rtvUrlBase, params), MiniService<RMRaw, RMRawStatusCode> {

	override fun execute(): WasABIResponse<RMRaw, RMRawStatusCode> {
		// If the map has no external_id entry, the lookup yields null, and that null is passed on
		// and logged as is.
		val wasabi = RMRaw(params["external_id"])
		val apiCall = "${rtvUrlBase}GetVideo"
		val request = getGetJSON(apiCall, params)
		WasABI.eventsHandler.logDebug("Retrieving service GetVideo with external_id: " + params["external_id"])
		return executeWithParams(wasabi, request)
	}
}
