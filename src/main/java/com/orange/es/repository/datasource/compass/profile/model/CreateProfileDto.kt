/*
 * Gson reads a JSON reply into these nested classes: "response" holds message and status, and its
 * "properties" object holds profileId.
 */
package com.orange.es.repository.datasource.compass.profile.model

import com.google.gson.annotations.SerializedName

data class CreateProfileDto(
    @SerializedName("response") val result: ResultCreateDto?
) {
    data class ResultCreateDto(
        @SerializedName("message") val message: String?,
        @SerializedName("status") val status: String?,
        @SerializedName("properties") val properties: PropertiesDto?
    ) {
        data class PropertiesDto(
            @SerializedName("profileId") val profileId: String?
        )
    }
}
