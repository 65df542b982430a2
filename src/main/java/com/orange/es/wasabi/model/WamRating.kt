package com.orange.es.wasabi.model

import p6.b_2

/**
 * Model for WAM rating
 *
 * @property imdb The item rating data
 */
data class WamRating(@field:b_2("IMDB") val imdb: Rating) {

    /**
     * Nested rating record; each field binds by b_2 to the capitalised key shown.
     */
    data class Rating(
        @field:b_2("Rating") val rating: String,
        @field:b_2("Votes") val votes: String,
        @field:b_2("URL") val url: String
    )
}
