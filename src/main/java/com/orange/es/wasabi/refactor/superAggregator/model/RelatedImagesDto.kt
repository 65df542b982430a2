/*
 * Describes one related image by id, key, name and uri; every field is nullable.
 */
package com.orange.es.wasabi.refactor.superAggregator.model

import com.google.gson.annotations.SerializedName

data class RelatedImagesDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("uri")
    val uri: String?
)
