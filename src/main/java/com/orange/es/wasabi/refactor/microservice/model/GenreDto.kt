/*
 * Maps a genre's JSON name field, which may be null.
 */
package com.orange.es.wasabi.refactor.microservice.model

import com.google.gson.annotations.SerializedName

data class GenreDto(
    @SerializedName("name")
    val name: String?
)
