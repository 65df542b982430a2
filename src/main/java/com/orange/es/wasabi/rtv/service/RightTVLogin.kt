/*
 * Logs in with a username and password by posting a form body synchronously, optionally binding a
 * terminal serial number. On success it takes the session value from the cookie named identity set
 * for the request URL, and reports whether a terminal was included. On failure it maps the HTTP
 * response code or the backend error code to a login status code. The result is built only at the
 * end, through onSuccess or onError.
 */
package com.orange.es.wasabi.rtv.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.rtv.model.RMLogin
import com.orange.es.wasabi.rtv.model.RMLoginStatusCode
import com.orange.es.wasabi.toplevel.getPostJSONMap
import com.orange.es.wasabi.toplevel.isCode
import com.orange.es.wasabi.toplevel.isStatusSuccess
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.toBasic
import java.net.HttpURLConnection

private const val LOGIN = "Login"

class RightTVLogin(private val rtvUrlBase: String,
                   private val username: String,
                   private val password: String,
                   private val serialId: String? = null)
    : MiniService<RMLogin, RMLoginStatusCode> {

    override fun execute(): WasABIResponse<RMLogin, RMLoginStatusCode> {
        val params = getPostJSONMap()
        params["username"] = username
        params["password"] = password
        // serial_number is sent only when serialId is non-null. The same null check picks between
        // the two success statuses below.
        serialId?.let { params["serial_number"] = serialId }

        val apiCall = "$rtvUrlBase$LOGIN?username=$username"
        val request = HTTPUtil.postFormBodySync(apiCall, params)
        val response = request.toBasic()
        val model = RMLogin()
        WasABI.eventsHandler.logDebug("Petition RTV - $LOGIN ${response.status}")

        if (isStatusSuccess(response.status)) {
            HTTPUtil.getCookiesFromRequest(request.httpUrl).forEach { cookie ->
                if (cookie.name.compareTo("identity") == 0) {
                    val identity = cookie.value
                    model.cookie = identity
                }
            }
            val loginStatusCode = if (serialId == null) RMLoginStatusCode.SUCCESS_WITHOUT_TERMINAL else RMLoginStatusCode.SUCCESS_WITH_TERMINAL
            return WasABIResponse.onSuccess(model, loginStatusCode, response)
        } else {
            val loginStatusCode = when {
                // Order matters here. An HTTP 408 response code is checked before any backend
                // error code, and the first matching branch decides the status.
                request.responseCode == HttpURLConnection.HTTP_CLIENT_TIMEOUT -> RMLoginStatusCode.TIME_OUT
                isCode(response, "INVALID_CREDENTIALS") -> RMLoginStatusCode.INVALID_CREDENTIALS
                isCode(response, "MISSING_PARAMETER") -> RMLoginStatusCode.MISSING_PARAMETER
                isCode(response, "INVALID_TERMINAL") -> RMLoginStatusCode.INVALID_TERMINAL
                isCode(response, "NOT_AUTHENTICATED") -> RMLoginStatusCode.NOT_AUTHENTICATED
                isCode(response, "GEOBLOCKED") -> RMLoginStatusCode.GEO_BLOCKED
                isCode(response, "INVALID_OPERATOR_NETWORK") -> RMLoginStatusCode.INVALID_OPERATOR_NETWORK
                else -> RMLoginStatusCode.STATUS_UNDEFINED
            }
            return WasABIResponse.onError(model, loginStatusCode, response)
        }
    }
}
