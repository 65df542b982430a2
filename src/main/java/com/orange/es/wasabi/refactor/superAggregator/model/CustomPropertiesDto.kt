/*
 * Gson model for one key/value pair; either field stays null when it is absent from the JSON.
 */
package com.orange.es.wasabi.refactor.superAggregator.model

import com.google.gson.annotations.SerializedName

data class CustomPropertiesDto(
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    val value: String?
)
