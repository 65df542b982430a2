package com.orange.es.repository.datasource.compass.model

import json.JsonField

/**
 * The JSON key "response" maps to result; the field stays null when the key is missing.
 */
data class CmRegisterEventDto(
    @field:JsonField("response") val result: CmResultDto?,
)
