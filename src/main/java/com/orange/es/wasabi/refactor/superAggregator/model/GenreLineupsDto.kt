package com.orange.es.wasabi.refactor.superAggregator.model

import p6.SerializedName

/**
 * Both fields are nullable because the JSON may omit them.
 */
data class GenreLineupsDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
