/*
 * Removes a terminal from the RightTV service by posting its serial number as a form body in one
 * synchronous call. execute logs the HTTP status and returns success, INVALID_TERMINAL for that
 * error code, or STATUS_UNDEFINED for any other failure, always carrying the raw basic response
 * and an empty RMUnregisterTerminal model.
 */
package com.orange.es.wasabi.rtv.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.rtv.model.RMTerminalStatusCode
import com.orange.es.wasabi.rtv.model.RMUnregisterTerminal
import com.orange.es.wasabi.toplevel.getPostJSONMap
import com.orange.es.wasabi.toplevel.isCode
import com.orange.es.wasabi.toplevel.isStatusSuccess
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.toBasic

internal class RightTVUnregisterTerminal(private val rtvUrlBase: String, private val serialNumber: String) : MiniService<RMUnregisterTerminal, RMTerminalStatusCode> {
    override fun execute(): WasABIResponse<RMUnregisterTerminal, RMTerminalStatusCode> {
        val getMap = getPostJSONMap().apply {
            this["serial_number"] = serialNumber
        }

        // The endpoint name is appended directly to rtvUrlBase, so the base must end with its
        // separator.
        val basicRawResponse = HTTPUtil.postFormBodySync(rtvUrlBase.plus("UnregisterTerminal"), getMap).toBasic()
        val model = RMUnregisterTerminal()

        WasABI.eventsHandler.logDebug("Petition RTV - UnregisterTerminal ${basicRawResponse.status}")
        if (basicRawResponse.status.isStatusSuccess())
            return WasABIResponse.onSuccess(model, RMTerminalStatusCode.STATUS_SUCCESS, basicResponse = basicRawResponse)

        // Unlike registration, no error code here is turned into a success.
        val statusCode = if (basicRawResponse.isCode("INVALID_TERMINAL")) RMTerminalStatusCode.INVALID_TERMINAL
        else RMTerminalStatusCode.STATUS_UNDEFINED

        return WasABIResponse.onError(model, requestStatus = statusCode, basicResponse = basicRawResponse)
    }
}
