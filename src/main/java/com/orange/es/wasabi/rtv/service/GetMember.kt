/*
 * Fetches the current member's id and pin from the GetMember endpoint under rtvUrlBase and wraps
 * them in a WasABIResponse carrying a household status code. execute sends a blocking HTTP GET and
 * starts from an error response that holds an empty RMMember. When the transport status is not a
 * failure, the JSON "response" node is parsed into the member. When it is a failure, known server
 * codes are mapped to a status.
 */
package com.orange.es.wasabi.rtv.service

import com.orange.es.wasabi.rtv.model.RMHouseholdStatusCode
import com.orange.es.wasabi.rtv.model.RMMember
import com.orange.es.wasabi.toplevel.getGetJSON
import com.orange.es.wasabi.toplevel.isCode
import com.orange.es.wasabi.toplevel.isStatusFailure
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.getMyJson
import com.orange.es.wasabi.util.getPrimitiveOrNull
import com.orange.es.wasabi.util.notNull
import com.orange.es.wasabi.util.toBasic
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

class GetMember(private val rtvUrlBase: String) : MiniService<RMMember, RMHouseholdStatusCode> {

    override fun execute(): WasABIResponse<RMMember, RMHouseholdStatusCode> {

        val json = getGetJSON(rtvUrlBase + "GetMember")

        val response = HTTPUtil.getSync(json)
        val basicResponse = response.toBasic()

        // This starts as STATUS_UNDEFINED with an empty member and is returned as is unless a
        // later branch updates it.
        val whResponse = WasABIResponse.onError(RMMember(), RMHouseholdStatusCode.STATUS_UNDEFINED, basicResponse)

        if (!basicResponse.status.isStatusFailure()) {
            try {
                val jsonObject = getMyJson().parseToJsonElement(response.data).jsonObject

                val nodeName = "response"
                // This is set before the node is read, so a missing or non-object response node
                // yields EMPTY_HOUSEHOLD rather than success.
                whResponse.requestStatus = RMHouseholdStatusCode.EMPTY_HOUSEHOLD
                jsonObject[nodeName]?.notNull {
                    if (it is JsonObject) {
                        val memberObject = it.jsonObject

                        // A missing or non-numeric id, or a missing pin, becomes null in the
                        // member rather than aborting the parse.
                        val id = memberObject.getPrimitiveOrNull("id")?.longOrNull
                        val pin = memberObject.getPrimitiveOrNull("pin")?.contentOrNull

                        whResponse.model = RMMember(id, pin)
                        whResponse.hasError = false
                        whResponse.requestStatus = RMHouseholdStatusCode.STATUS_SUCCESS
                    }
                }
            } catch (e: Exception) {
                // A malformed body keeps whatever status was reached: STATUS_UNDEFINED if parsing
                // failed, otherwise EMPTY_HOUSEHOLD. The exception is stored on the response
                // instead of being thrown.
                whResponse.exception = e
            }
        } else {
            // Three different server codes all map to NOT_AUTHENTICATED. Any other failure code
            // leaves STATUS_UNDEFINED.
            if (basicResponse.isCode("NOT_AUTHENTICATED")) {
                whResponse.requestStatus = RMHouseholdStatusCode.NOT_AUTHENTICATED
            }
            if (basicResponse.isCode("HOUSEHOLD_PENDING_INACTIVATION")) {
                whResponse.requestStatus = RMHouseholdStatusCode.NOT_AUTHENTICATED
            }
            if (basicResponse.isCode("INACTIVE_HOUSEHOLD")) {
                whResponse.requestStatus = RMHouseholdStatusCode.NOT_AUTHENTICATED
            }
        }

        return whResponse
    }
}
