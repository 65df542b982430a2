package com.orange.es.wasabi.rtv.model.dto

import json.JsonField

abstract class RightTVListResponse<T> {
    /**
     * Starts as an empty list rather than null and is read-only from Kotlin code.
     */
    @JsonField("response")
    val response: List<T> = emptyList()
}
