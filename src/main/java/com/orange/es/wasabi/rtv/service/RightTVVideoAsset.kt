package com.orange.es.wasabi.rtv.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.rtv.model.RMRaw
import com.orange.es.wasabi.rtv.model.RMRawStatusCode
import com.orange.es.wasabi.toplevel.getGetJSON
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse

/**
 * Service calling GetVideoAsset for the asset given by `video_asset_id`.
 *
 * @param rtvUrlBase URL base for the RightTV interface.
 * @param params parameter map for the request.
 */
class RightTVVideoAsset(private val rtvUrlBase: String, private val params: Map<String, String>) :
    RightTVRaw(rtvUrlBase, params),
    MiniService<RMRaw, RMRawStatusCode> {
    /**
     * The model is keyed by `video_asset_id` from the request map; a missing key gives a null id
     * but the request is still made.
     */
    override fun execute(): WasABIResponse<RMRaw, RMRawStatusCode> {
        val model = RMRaw(params["video_asset_id"])
        // `rtvUrlBase` is concatenated as is and must end with the separator before
        // `GetVideoAsset`.
        val serviceRequest = getGetJSON(rtvUrlBase + "GetVideoAsset", params)
        WasABI.eventsHandler.logDebug("Retrieving service GetVideoAsset with AssetId: ${params["video_asset_id"]}")
        return executeWithParams(model, serviceRequest)
    }
}
