/*
 * Gson reads a reply whose "response" object, exposed as result, carries nullable message and
 * status strings.
 */
package com.orange.es.repository.datasource.compass.profile.model

import com.google.gson.annotations.SerializedName

data class DefaultResponseDto(
    @SerializedName("response") val result: ResultDto?
) {
    data class ResultDto(
        @SerializedName("message") val message: String?,
        @SerializedName("status") val status: String?
    )
}
