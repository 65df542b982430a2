/*
 * Gson-mapped wrapper whose "response" key holds the login result.
 */
package com.orange.es.repository.datasource.rtv.model

import com.google.gson.annotations.SerializedName

data class LoginRtvEnvelopeDto(
    @SerializedName("response") val response: LoginRtvResponseDto?,
)
