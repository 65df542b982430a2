/*
 * Turns an RTV login response into a StatusResult, with the title taken from the message and the
 * status taken from the code.
 */
package com.orange.es.repository.datasource.rtv.mapper

import com.orange.es.repository.datasource.rtv.model.LoginRtvResponseDto
import app.status.LoginStatus
import app.status.ResponseStatus
import app.status.StatusResult
import java.net.URLDecoder

private const val IDENTITY = "identity="
private const val UTF_8 = "UTF-8"

/**
 * On success the title is the URL-decoded text after "identity=", or the whole message if that
 * marker is absent.
 */
fun LoginRtvResponseDto.toWamRtvLogin(): StatusResult =
    StatusResult(
        title = if (isStatusSuccess(status)) message?.substringAfter(IDENTITY)?.let {
            URLDecoder.decode(it, UTF_8)
        } else {
            null
        },
        statusCode = getStatusCode()
    )

/**
 * A null or blank code gives SUCCESS_WITHOUT_TERMINAL. Any other code must exactly match a
 * LoginStatus name, or valueOf throws.
 */
private fun LoginRtvResponseDto.getStatusCode(): LoginStatus {
    return this.code.takeUnless { it.isNullOrBlank() }?.let {
        LoginStatus.valueOf(it)
    } ?: LoginStatus.SUCCESS_WITHOUT_TERMINAL
}

fun isStatusSuccess(status: String?) =
    status.takeUnless { it.isNullOrBlank() }?.let {
        ResponseStatus.valueOf(it)
    } == ResponseStatus.SUCCESS
