/*
 * Fetches the extended details of one program, looked up by its external id, with a synchronous
 * GET and decodes the JSON body into the model. It then fills the two cover fields from named
 * attachments. The response starts as an error with undefined status, built from the basic HTTP
 * result, and only a decoded, non-null program turns it into a success. A failing HTTP status, a
 * null body or a decode exception all return that initial error response.
 */
package com.orange.es.wasabi.rtv.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.rtv.model.RMGetExtendedProgram
import com.orange.es.wasabi.rtv.model.RMProgramStatusCode
import com.orange.es.wasabi.toplevel.getGetJSON
import com.orange.es.wasabi.toplevel.isStatusFailure
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.myJson
import com.orange.es.wasabi.util.notNull
import com.orange.es.wasabi.util.toBasic

class RightTVGetExtendedProgram(
    private val rtvUrlBase: String,
    private val program_external_id: String,
    internal val programImgMainAttch: String,
    internal val programImgAuxAttch: String
) : MiniService<RMGetExtendedProgram, RMProgramStatusCode> {

    override fun execute(): WasABIResponse<RMGetExtendedProgram, RMProgramStatusCode> {

        // The external id is the only query parameter sent.
        val map = mutableMapOf<String, String>().apply {
            this["program_external_id"] = program_external_id
        }

        val request = getGetJSON("${rtvUrlBase}GetExtendedProgram", map)
        val httpResponse = HTTPUtil.getSync(request)
        val basicResponse = httpResponse.toBasic()
        
        // Built as a failure up front, so every path that skips the success branch below returns
        // it unchanged.
        val wabiResponse = WasABIResponse.onError(
            RMGetExtendedProgram(),
            RMProgramStatusCode.STATUS_UNDEFINED,
            basicResponse
        )

        if (!isStatusFailure(basicResponse.status)) {
            try {
                httpResponse.data.notNull {
                    // The model is replaced before the program is checked, so a body without a
                    // program returns decoded data while hasError stays true.
                    wabiResponse.model = myJson.decodeFromString<RMGetExtendedProgram>(it)
                    wabiResponse.model.program.notNull {
                        // Takes the value of the first attachment whose name equals the configured
                        // main name, or "" when none matches. For example, attachments named A and
                        // B with main name B give B's value.
                        it.cover = it.attachments.firstOrNull{ it.name==programImgMainAttch }?.value ?:""
                        it.coverAux = it.attachments.firstOrNull{ it.name==programImgAuxAttch }?.value ?:""
                        wabiResponse.requestStatus = RMProgramStatusCode.STATUS_SUCCESS
                        wabiResponse.hasError = false
                    }

                }
            } catch (e: Exception) {
                // Only the exception message is logged; status and error flag keep whatever they
                // held when decoding or mapping failed.
                WasABI.eventsHandler.logError(e.message.toString())
            }
        }
        return wabiResponse
    }
}
