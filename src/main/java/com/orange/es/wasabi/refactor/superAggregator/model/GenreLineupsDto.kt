/*
 * Gson model for a genre's id and name; each is null when missing from the JSON.
 */
package com.orange.es.wasabi.refactor.superAggregator.model

import com.google.gson.annotations.SerializedName

data class GenreLineupsDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
