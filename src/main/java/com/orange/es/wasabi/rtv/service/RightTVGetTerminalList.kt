/*
 * Fetches the terminal list with a synchronous GET that has no parameters, and maps the outcome to
 * a terminal status code. Failures are mapped from the backend error code. Successes are parsed by
 * walking the raw JSON tree down to response.terminals and decoding each element into an
 * RMTerminal. Any path that matches no rule keeps the STATUS_UNDEFINED default from onError.
 */
package com.orange.es.wasabi.rtv.service

import com.orange.es.wasabi.rtv.model.RMGetTerminals
import com.orange.es.wasabi.rtv.model.RMTerminal
import com.orange.es.wasabi.rtv.model.RMTerminalStatusCode
import com.orange.es.wasabi.toplevel.getGetJSON
import com.orange.es.wasabi.toplevel.isCode
import com.orange.es.wasabi.toplevel.isStatusFailure
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.myJson
import com.orange.es.wasabi.util.toBasic
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

class RightTVGetTerminalList(private val rtvUrlBase: String) : MiniService<RMGetTerminals, RMTerminalStatusCode> {

    override fun execute(): WasABIResponse<RMGetTerminals, RMTerminalStatusCode> {

        val apiCall = rtvUrlBase + "GetTerminalList"
        val request = getGetJSON(apiCall)
        val response = HTTPUtil.getSync(request)
        val terminalListResponse = response.toBasic()
        val getTerminals = RMGetTerminals()
        val wasabi = WasABIResponse.onError(getTerminals, RMTerminalStatusCode.STATUS_UNDEFINED, terminalListResponse)
        if (isStatusFailure(terminalListResponse.status)) {
            // Three distinct backend codes collapse into NOT_AUTHENTICATED. Any other failure code
            // except ERROR_408 keeps STATUS_UNDEFINED.
            if (isCode(terminalListResponse, "NOT_AUTHENTICATED") || isCode(terminalListResponse, "HOUSEHOLD_PENDING_INACTIVATION") || isCode(terminalListResponse, "INACTIVE_HOUSEHOLD")) {
                wasabi.requestStatus = RMTerminalStatusCode.NOT_AUTHENTICATED
            } else if (isCode(terminalListResponse, "ERROR_408")) {
                wasabi.requestStatus = RMTerminalStatusCode.TIME_OUT
            }
        } else { // If the request was a success, then parse the results
            try { // Parsing list of results
                // The expected shape is {"response": {"terminals": [...]}}. If either level is
                // missing or has another type, nothing is set and the status stays
                // STATUS_UNDEFINED.
                val terminalList = myJson.parseToJsonElement(response.data).jsonObject
                if (terminalList["response"] is JsonObject) {
                    val terminals = terminalList["response"]?.jsonObject
                    if (terminals!!.containsKey("terminals") && terminals["terminals"] is JsonArray) {
                        val terminalsJS = terminals["terminals"]?.jsonArray
                        // EMPTY_LIST is set as soon as the array is found, and it is raised to
                        // STATUS_SUCCESS only after every element has decoded.
                        wasabi.requestStatus = RMTerminalStatusCode.EMPTY_LIST
                        if (terminalsJS!!.size > 0) {
                            for (element in terminalsJS) {
                                // Each element is turned back into a string and decoded. If, say,
                                // the second of three fails, the exception is swallowed below, the
                                // first terminal stays in the list and the status remains
                                // EMPTY_LIST.
                                val terminal = myJson.decodeFromString(RMTerminal.serializer(), element.jsonObject.toString())
                                getTerminals.terminals.add(terminal)
                            }
                            wasabi.requestStatus = RMTerminalStatusCode.STATUS_SUCCESS
                            wasabi.hasError = false
                        }
                    }
                }
            } catch (e: Exception) { }
        }
        return wasabi
    }
}
