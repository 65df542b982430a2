package com.orange.es.repository.datasource.compass.model

import json.JsonField

/**
 * Wraps the payload under the "response" key; null if that key is absent.
 */
data class LoginCompassResponseDto(
    @field:JsonField("response") val response: LoginCompassResponseDataDto?
)
