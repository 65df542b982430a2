/*
 * Login result body read by Gson; code, message and status stay raw, nullable strings.
 */
package com.orange.es.repository.datasource.rtv.model

import com.google.gson.annotations.SerializedName

data class LoginRtvResponseDto(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: String?,
)
