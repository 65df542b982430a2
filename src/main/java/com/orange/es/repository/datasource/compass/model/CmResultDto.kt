package com.orange.es.repository.datasource.compass.model

import json.JsonField

/**
 * Both fields are nullable, so a partial response still deserializes.
 */
data class CmResultDto(
    @field:JsonField("message") val message: String?,
    @field:JsonField("status") val status: String?,
)
