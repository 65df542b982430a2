/*
 * Login reply code, message and status strings, each null when Gson finds no key.
 */
package com.orange.es.repository.datasource.compass.model

import com.google.gson.annotations.SerializedName

data class LoginCompassResponseDataDto(
    @field:SerializedName("code") val code: String?,
    @field:SerializedName("message") val message: String?,
    @field:SerializedName("status") val status: String?
)
