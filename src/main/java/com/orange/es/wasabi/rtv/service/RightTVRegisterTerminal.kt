/*
 * Registers a device terminal with the RightTV service by posting its serial number, model
 * external id and name as a form body, then turns the reply into a WasABIResponse. The single
 * synchronous execute call builds the body, posts it, logs the HTTP status and maps the outcome to
 * an RMTerminalStatusCode, always with an empty RMRegisterTerminal model and the raw basic
 * response attached.
 */
package com.orange.es.wasabi.rtv.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.rtv.model.RMRegisterTerminal
import com.orange.es.wasabi.rtv.model.RMTerminalStatusCode
import com.orange.es.wasabi.toplevel.getPostJSONMap
import com.orange.es.wasabi.toplevel.isCode
import com.orange.es.wasabi.toplevel.isStatusSuccess
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.toBasic

internal class RightTVRegisterTerminal(private val rtvUrlBase: String,
                                         private val serialId: String,
                                         private val modelExternalId: String,
                                         private val name: String) : MiniService<RMRegisterTerminal, RMTerminalStatusCode> {
    override fun execute(): WasABIResponse<RMRegisterTerminal, RMTerminalStatusCode> {

        val getMap = getPostJSONMap().apply {
            this["serial_number"] = serialId
            this["model_external_id"] = modelExternalId
            this["name"] = name
        }

        // The endpoint name is appended directly onto rtvUrlBase, so the base must already end
        // with its path separator.
        val basicRawResponse = HTTPUtil.postFormBodySync(rtvUrlBase.plus("RegisterTerminal"), getMap).toBasic()
        val model = RMRegisterTerminal()

        WasABI.eventsHandler.logDebug("Petition RTV - RegisterTerminal ${basicRawResponse.status}")
        if (basicRawResponse.status.isStatusSuccess())
            return WasABIResponse.onSuccess(model, RMTerminalStatusCode.STATUS_SUCCESS, basicResponse = basicRawResponse)

        // A terminal that is already registered counts as success, so repeating a registration is
        // not reported as an error; the HTTP success status is checked before any code.
        if (basicRawResponse.isCode("TERMINAL_EXISTS"))
            return WasABIResponse.onSuccess(model, RMTerminalStatusCode.TERMINAL_EXISTS, basicResponse = basicRawResponse)

        // The remaining known codes become error statuses, and any other code maps to
        // STATUS_UNDEFINED.
        val statusCode = when {
            basicRawResponse.isCode("MAX_TERMINALS_EXCEEDED") -> RMTerminalStatusCode.MAX_TERMINALS_EXCEEDED
            basicRawResponse.isCode("TERMINAL_NAME_ALREADY_EXISTS") -> RMTerminalStatusCode.TERMINAL_NAME_EXISTS
            else -> RMTerminalStatusCode.STATUS_UNDEFINED
        }
        return WasABIResponse.onError(model, requestStatus = statusCode, basicResponse = basicRawResponse)
    }
}
