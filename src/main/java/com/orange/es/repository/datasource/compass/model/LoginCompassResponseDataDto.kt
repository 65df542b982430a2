package com.orange.es.repository.datasource.compass.model

import json.JsonField

/**
 * Every field is nullable; callers must handle a missing code or status.
 */
data class LoginCompassResponseDataDto(
    @field:JsonField("code") val code: String?,
    @field:JsonField("message") val message: String?,
    @field:JsonField("status") val status: String?
)
