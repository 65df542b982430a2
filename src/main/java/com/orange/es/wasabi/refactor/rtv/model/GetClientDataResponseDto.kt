package com.orange.es.wasabi.refactor.rtv.model

import json.JsonField

/**
 * The payload arrives as a single string under the "response" key, not as a structured object.
 */
data class GetClientDataResponseDto(
    @JsonField("response")
    val response: String?
)
