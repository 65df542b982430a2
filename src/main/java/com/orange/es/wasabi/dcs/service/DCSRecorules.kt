/*
 * Fetches recording rules with a synchronous GET and uses Gson to parse the body as a JSON object
 * keyed by string, each value a DMRecorules.Recorule, then wraps that map in DMRecorules. Failures
 * return an empty DMRecorules with the request's exception and a status chosen from the HTTP code.
 */
package com.orange.es.wasabi.dcs.service

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orange.es.wasabi.WasABIBasicResponse
import com.orange.es.wasabi.dcs.model.DMRecorules
import com.orange.es.wasabi.dcs.model.DMRecorulesStatusCode
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse
import java.net.HttpURLConnection

class DCSRecorules(private val url: String ) : MiniService<DMRecorules, DMRecorulesStatusCode> {



    override fun execute(): WasABIResponse<DMRecorules, DMRecorulesStatusCode> {
        val resp = HTTPUtil.getSync(url)

        val ret = WasABIBasicResponse(true)
        var status: DMRecorulesStatusCode = DMRecorulesStatusCode.STATUS_FATAL_ERROR
        // An empty body skips parsing, so a 200 with no content ends as STATUS_FATAL_ERROR.
        if (resp.success && resp.data.isNotEmpty()) {
            try {
                // The TypeToken keeps the generic map type that Gson needs, which type erasure
                // would otherwise lose.
                val typeToken = object : TypeToken<Map<String, DMRecorules.Recorule>>() {}
                val map =  Gson().fromJson<Map<String, DMRecorules.Recorule>>(resp.data,typeToken.type)
                val ro = DMRecorules(map)
                ret.status = "SUCCESS"
                ret.message = "Success!"
                ret.code = ""
                ret.responseCode = HttpURLConnection.HTTP_OK
                status = DMRecorulesStatusCode.STATUS_SUCCESS
                return WasABIResponse.onSuccess(ro,status,ret)
            } catch (ex: Exception) {
                status = DMRecorulesStatusCode.STATUS_404
            }
        }

        // The range is inclusive: 404 and 500 give STATUS_404, while 503 keeps the earlier status.
        status = if ((resp.responseCode >= 400) && (resp.responseCode <= 500)) {
             DMRecorulesStatusCode.STATUS_404
         } else status

         return WasABIResponse.onError(DMRecorules(),status,ret, resp.exception)
    }
}
