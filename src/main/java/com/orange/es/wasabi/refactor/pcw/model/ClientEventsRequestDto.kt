package com.orange.es.wasabi.refactor.pcw.model

import json.JsonField

/**
 * type defaults to VIEW_STOP, so callers pass only properties for that event.
 */
data class ClientEventsRequestDto(
    @JsonField("type")
    val type: String = "VIEW_STOP",
    @JsonField("properties")
    val properties: List<KeyValueObjectDto>,
) {

    /**
     * The Kotlin field is value, but it serializes under the JSON key "values".
     */
    data class KeyValueObjectDto(
        @JsonField("name")
        val name: String,
        @JsonField("values")
        val value: List<Any>,
    )
}
