/*
 * Maps a parental rating's id, name and integer level; each may be null when absent.
 */
package com.orange.es.wasabi.refactor.superAggregator.model

import com.google.gson.annotations.SerializedName

data class ParentalRatingDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("level")
    val level: Int?
)
