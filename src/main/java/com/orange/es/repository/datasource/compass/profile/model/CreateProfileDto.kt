package com.orange.es.repository.datasource.compass.profile.model

import json.JsonField

/**
 * Every field is nullable, so a missing or partial "response" object still parses; callers must
 * check each level before reading the profile id.
 */
data class CreateProfileDto(
    @JsonField("response") val result: ResultCreateDto?
) {
    data class ResultCreateDto(
        @JsonField("message") val message: String?,
        @JsonField("status") val status: String?,
        @JsonField("properties") val properties: PropertiesDto?
    ) {
        data class PropertiesDto(
            @JsonField("profileId") val profileId: String?
        )
    }
}
