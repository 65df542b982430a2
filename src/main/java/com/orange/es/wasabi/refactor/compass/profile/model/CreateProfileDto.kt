package com.orange.es.wasabi.refactor.compass.profile.model

import json.JsonField

/**
 * Response body is wrapped under "response"; properties and profileId may both be absent, so
 * callers must handle null.
 */
data class CreateProfileDto(
    @JsonField("response") val result: ResultCreateDto
) {
    data class ResultCreateDto(
        @JsonField("message") val message: String,
        @JsonField("status") val status: String,
        @JsonField("properties") val properties: PropertiesDto?
    ) {
        data class PropertiesDto(
            @JsonField("profileId") val profileId: String?
        )
    }
}
