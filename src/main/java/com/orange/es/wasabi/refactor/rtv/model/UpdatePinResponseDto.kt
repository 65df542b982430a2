package com.orange.es.wasabi.refactor.rtv.model

import json.JsonField

/**
 * The response field is non-nullable, so the wrapper expects a response object to be present.
 */
data class UpdatePinResponseDto(
    @field:JsonField("response")
    val response: UpdatePinDto
)
