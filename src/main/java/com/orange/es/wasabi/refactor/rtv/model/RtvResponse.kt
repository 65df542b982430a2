package com.orange.es.wasabi.refactor.rtv.model

import json.JsonField

/**
 * Generic envelope: response holds the payload type T, while metadata is required and fullLength
 * alone may be null.
 */
data class RtvResponse<T>(
    @JsonField("metadata")
    val metadata: Metadata,
    @JsonField("response")
    val response: T) {

    data class Metadata(
        @JsonField("request")
        val request: String,
        @JsonField("fullLength")
        val fullLength: Long?,
        @JsonField("timestamp")
        val timestamp: Long)
}
