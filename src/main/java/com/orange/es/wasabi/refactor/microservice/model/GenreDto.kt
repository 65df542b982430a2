package com.orange.es.wasabi.refactor.microservice.model

import json.JsonField

/**
 * Genre entry whose name may be absent or null in JSON.
 */
data class GenreDto(
    @JsonField("name")
    val name: String?
)
