package com.orange.es.repository.datasource.compass.mapper

import com.orange.es.repository.datasource.compass.model.LoginCompassResponseDataDto

import app.login2.WamCompassLogin
import app.status.LoginStatus

import java.net.URLDecoder
import java.util.Locale

/**
 * A null or blank status always gives STATUS_UNDEFINED. The code is only checked when the status
 * is not "SUCCESS", and the comparison ignores case.
 */
private fun getStatusCode(status: String?, code: String?): LoginStatus {
    status?.takeIf { it.isNotBlank() }?.let {
        return when {
            it.uppercase(Locale.ROOT) == "SUCCESS" -> LoginStatus.SUCCESS_WITH_PROFILE
            code?.uppercase(Locale.ROOT) == "INVALID_CREDENTIALS" -> LoginStatus.INVALID_CREDENTIALS
            code?.uppercase(Locale.ROOT) == "MISSING_PARAMETER" -> LoginStatus.MISSING_PARAMETER
            else -> LoginStatus.STATUS_UNDEFINED
        }
    }
    return LoginStatus.STATUS_UNDEFINED
}

/**
 * substringAfter returns the whole message when "identity=" is missing, so the entire message is
 * then URL-decoded. A null message gives an empty cookie.
 */
fun LoginCompassResponseDataDto.toWamCompassLogin() = WamCompassLogin().also {
    it.message = this.message
    it.cookie = URLDecoder.decode(this.message?.substringAfter("identity=").orEmpty(), "UTF-8")
    it.statusCode = getStatusCode(this.status, this.code)
}
