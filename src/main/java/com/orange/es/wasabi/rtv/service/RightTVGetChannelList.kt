/*
 * Loads the channel list for a bouquet and device model from the GetChannelList endpoint and
 * prepares each channel for display. execute builds the query parameters, performs a blocking GET,
 * and decodes the whole body straight into RMGetChannelList using the shared JSON configuration.
 * It then derives each channel's logo from its attachments and sets fromRTV. Failure statuses
 * return the initial STATUS_UNDEFINED error response without inspecting server codes.
 */
package com.orange.es.wasabi.rtv.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.rtv.model.RMChannelStatusCode
import com.orange.es.wasabi.rtv.model.RMGetChannelList
import com.orange.es.wasabi.toplevel.getGetJSON
import com.orange.es.wasabi.toplevel.isStatusFailure
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.getMyJson
import com.orange.es.wasabi.util.notNull
import com.orange.es.wasabi.util.toBasic

class RightTVGetChannelList(private val rtvUrlBase: String, private val bouquetExternalID: String, private val modelExternalId: String, private val logoFieldName: String, private val maxPrLevel: Int?) :
    MiniService<RMGetChannelList, RMChannelStatusCode> {

    override fun execute(): WasABIResponse<RMGetChannelList, RMChannelStatusCode> {
        // LinkedHashMap keeps insertion order, so iterating it yields the keys in the order
        // written here.
        val params = LinkedHashMap<String, String>().also {
            it["bouquet_external_id"] = bouquetExternalID
            it["model_external_id"] = modelExternalId
            it["filter_unsupported_channels"] = "true"
            // max_pr_level is added only when a limit is given. A null maxPrLevel omits the key
            // entirely.
            maxPrLevel?.let { max -> it["max_pr_level"] = max.toString() }
        }

        val json = getGetJSON(rtvUrlBase + "GetChannelList", params)

        val response = HTTPUtil.getSync(json)
        val basicResponse = response.toBasic()
        val whResponse = WasABIResponse.onError(RMGetChannelList(), RMChannelStatusCode.STATUS_UNDEFINED, basicResponse)

        if (!basicResponse.status.isStatusFailure()) {
            try {
                response.data.notNull { jsonData ->
                    whResponse.model = getMyJson().decodeFromString(RMGetChannelList.serializer(), jsonData)

                    // A body that decodes but lists no channels is reported as EMPTY_LIST, and
                    // hasError is not cleared.
                    if (whResponse.model.channels.isEmpty()) {
                        whResponse.requestStatus = RMChannelStatusCode.EMPTY_LIST
                    } else {
                        whResponse.model.channels.forEach { channel ->
                            channel.logo = channel.attachments.firstOrNull { it.name == logoFieldName }?.value ?: ""
                            channel.fromRTV = true
                        }

                        whResponse.requestStatus = RMChannelStatusCode.STATUS_SUCCESS
                        whResponse.hasError = false
                    }
                }
            } catch (e: Exception) {
                // Decoding errors are only logged, so the caller sees STATUS_UNDEFINED and no
                // stored exception.
                WasABI.eventsHandler.log(e.message.toString())
            }
        }

        return whResponse
    }
}
