/*
 * Requests the resources index for this device. It builds query parameters from DCSParams, the
 * user name and the bouquet, appends them to resourcesIndexUrl and issues a synchronous GET. A
 * successful JSON decode yields DMResourcesIndex with STATUS_SUCCESS. Otherwise an empty
 * DMResourcesIndex is returned with the server's response code and exception.
 */
package com.orange.es.wasabi.dcs.service

import com.orange.es.wasabi.WasABIBasicResponse
import com.orange.es.wasabi.dcs.DCSParams
import com.orange.es.wasabi.dcs.model.DMResourcesIndex
import com.orange.es.wasabi.dcs.model.DMResourcesIndexStatusCode
import com.orange.es.wasabi.toplevel.addToURLGetQueryParams
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.myJson
import com.orange.es.wasabi.util.notNull
import java.net.HttpURLConnection

class DCSResourcesIndex(
    private val dcsParams: DCSParams,
    private val userName: String?,
    private val bouquet: String?
) : MiniService<DMResourcesIndex, DMResourcesIndexStatusCode> {

    override fun execute(): WasABIResponse<DMResourcesIndex, DMResourcesIndexStatusCode> {
        // linkedMapOf keeps insertion order, so the query lists os, version, category, model and
        // swversion first.
        var getParams = linkedMapOf(
            "os" to dcsParams.OS,
            "version" to dcsParams.getOSVersion(),
            "category" to dcsParams.category,
            "model" to dcsParams.getModel(),
            "swversion" to dcsParams.getSWVersion()
        ).also { params ->
            dcsParams.serialId.notNull {
                // serial_number is set inside the notNull block, which places it after swversion
                // and before the fixed entries.
                params["serial_number"] = dcsParams.serialId
            }

            params["connection_type"] = "UNKNOWN"
            // A null user name is sent as an empty value.
            params["username"] = userName.orEmpty()
            // A null bouquet is sent as NA.
            params["bouquet"] = bouquet ?: "NA"
        }

        val urlTmp = addToURLGetQueryParams(dcsParams.resourcesIndexUrl, getParams)

        val resp = HTTPUtil.getSync(urlTmp)
        @Suppress("LocalVariableName")
        val _ret = WasABIBasicResponse(true)
        // Error paths keep the server's real code; only success replaces it with 200.
        _ret.responseCode = resp.responseCode
        var status: DMResourcesIndexStatusCode = DMResourcesIndexStatusCode.STATUS_UNDEFINED
        if (resp.success) {
            try {
                val ro = myJson.decodeFromString(DMResourcesIndex.serializer(), resp.data)
                _ret.status = "SUCCESS"
                _ret.message = "Success!"
                _ret.code = ""
                _ret.responseCode = HttpURLConnection.HTTP_OK
                status = DMResourcesIndexStatusCode.STATUS_SUCCESS
                return WasABIResponse.onSuccess(ro, status, _ret)
            } catch (ex: Exception) {
                status = DMResourcesIndexStatusCode.STATUS_404
            }
        }

        // Only 400 forces STATUS_404; a failed request with any other code stays STATUS_UNDEFINED.
        status = if (resp.responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
            DMResourcesIndexStatusCode.STATUS_404
        } else status
        return WasABIResponse.onError(
            DMResourcesIndex(), status, _ret, resp.exception
        )
    }
}
