package com.orange.es.wasabi.model

import com.google.gson.annotations.SerializedName

/**
 * Model for WAM rating
 *
 * @property imdb The item rating data
 */
data class WamRating(@field:SerializedName("IMDB") val imdb: Rating) {

    /**
     * Nested rating record; each field binds by SerializedName to the capitalised key shown.
     */
    data class Rating(
        @field:SerializedName("Rating") val rating: String,
        @field:SerializedName("Votes") val votes: String,
        @field:SerializedName("URL") val url: String
    )
}
