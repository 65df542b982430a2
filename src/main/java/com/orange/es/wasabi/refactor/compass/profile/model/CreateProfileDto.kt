/*
 * Gson maps a JSON reply into these nested classes: a "response" object holding message, status
 * and an optional "properties" object.
 */
package com.orange.es.wasabi.refactor.compass.profile.model

import com.google.gson.annotations.SerializedName

data class CreateProfileDto(
    @SerializedName("response") val result: ResultCreateDto
) {
    data class ResultCreateDto(
        @SerializedName("message") val message: String,
        @SerializedName("status") val status: String,
        @SerializedName("properties") val properties: PropertiesDto?
    ) {
        /**
         * This object and its profileId are both nullable, so readers must handle a reply that
         * omits either.
         */
        data class PropertiesDto(
            @SerializedName("profileId") val profileId: String?
        )
    }
}
