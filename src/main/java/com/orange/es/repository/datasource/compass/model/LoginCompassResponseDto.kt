/*
 * Wraps the login reply's JSON "response" object, null when the key is absent.
 */
package com.orange.es.repository.datasource.compass.model

import com.google.gson.annotations.SerializedName

data class LoginCompassResponseDto(
    @field:SerializedName("response") val response: LoginCompassResponseDataDto?
)
