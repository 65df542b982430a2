/*
 * Request body for a client event: a type, VIEW_STOP by default, plus named property value lists.
 */
package com.orange.es.wasabi.refactor.pcw.model

import com.google.gson.annotations.SerializedName

data class ClientEventsRequestDto(
    @SerializedName("type")
    val type: String = "VIEW_STOP",
    @SerializedName("properties")
    val properties: List<KeyValueObjectDto>,
) {

    data class KeyValueObjectDto(
        @SerializedName("name")
        val name: String,
        @SerializedName("values")
        val value: List<Any>,
    )
}
