package com.orange.es.repository.datasource.compass.profile.model

import json.JsonField

/**
 * The "response" wrapper and both fields may be absent, so callers must null-check before reading
 * status or message.
 */
data class DefaultResponseDto(
    @JsonField("response") val result: ResultDto?
) {
    data class ResultDto(
        @JsonField("message") val message: String?,
        @JsonField("status") val status: String?
    )
}
