package com.orange.es.wasabi.dcs.service

import com.orange.es.wasabi.WasABIBasicResponse
import com.orange.es.wasabi.dcs.model.DMBasic
import com.orange.es.wasabi.dcs.model.DMBasicStatusCode
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.myJson
import java.net.HttpURLConnection

/**
 * Downloads and decodes the DCS basic resource, the same way the other DCS resources are fetched.
 */
class DCSBasic(private val url: String ) : MiniService<DMBasic, DMBasicStatusCode> {

    override fun execute(): WasABIResponse<DMBasic, DMBasicStatusCode> {
        val resp = HTTPUtil.getSync(url)

        // Both paths return this response object; it is filled in only on success, so errors carry
        // its initial state.
        val ret = WasABIBasicResponse(true)
        var status: DMBasicStatusCode = DMBasicStatusCode.STATUS_UNDEFINED
        if (resp.success) {
            try {
                val ro = myJson.decodeFromString(DMBasic.serializer(),resp.data)
                ret.status = "SUCCESS"
                ret.message = "Success!"
                ret.code = ""
                ret.responseCode = HttpURLConnection.HTTP_OK
                status = DMBasicStatusCode.STATUS_SUCCESS
                return WasABIResponse.onSuccess(ro,status,ret)
            } catch (ex: Exception) {
                // A body that fails to decode is reported as STATUS_404, the same as a rejected
                // request.
                status = DMBasicStatusCode.STATUS_404
            }
        }

        // Only exactly 400 maps to STATUS_404; other failure codes keep UNDEFINED, or 404 after a
        // parse error.
        status= if (resp.responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
            DMBasicStatusCode.STATUS_404
        } else status

        // Errors carry an empty DMBasic rather than null, plus the HTTP layer's exception.
        return WasABIResponse.onError(DMBasic(),status,ret, resp.exception)
    }
}
