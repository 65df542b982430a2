/*
 * Fetches wording strings with a synchronous GET and decodes the body as a flat JSON object of
 * string keys to string values, wrapped in DMWording. Decode failures and 400 responses map to
 * STATUS_404, and other failures keep STATUS_UNDEFINED. Every error returns an empty DMWording
 * with the request's exception.
 */
package com.orange.es.wasabi.dcs.service

import com.orange.es.wasabi.WasABIBasicResponse
import com.orange.es.wasabi.dcs.model.DMWording
import com.orange.es.wasabi.dcs.model.DMWordingStatusCode
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.myJson
import java.net.HttpURLConnection
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

class DCSWording(private val url: String ) : MiniService<DMWording, DMWordingStatusCode> {

    override fun execute(): WasABIResponse<DMWording, DMWordingStatusCode> {
        val resp = HTTPUtil.getSync(url)

        val ret = WasABIBasicResponse(true)
        var status: DMWordingStatusCode = DMWordingStatusCode.STATUS_UNDEFINED
        if (resp.success) {
            try {
                // A body such as {"title":"Hi"} yields a one-entry map, while a nested object as a
                // value makes decoding throw.
                val jsonMap = myJson.decodeFromString(MapSerializer(String.serializer(),String.serializer()),resp.data)
                val ro = DMWording(jsonMap)
                ret.status = "SUCCESS"
                ret.message = "Success!"
                ret.code = ""
                ret.responseCode = HttpURLConnection.HTTP_OK
                status = DMWordingStatusCode.STATUS_SUCCESS
                return WasABIResponse.onSuccess(ro,status,ret)
            } catch (ex: Exception) {
                status = DMWordingStatusCode.STATUS_404
            }
        }

        // A 400 response is reported as STATUS_404, the same status as the decode-failure case
        // above.
        status = if (resp.responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
            DMWordingStatusCode.STATUS_404
        } else status

        return WasABIResponse.onError(DMWording(),status,ret, resp.exception)
    }
}
