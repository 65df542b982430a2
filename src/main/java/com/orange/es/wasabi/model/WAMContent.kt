/*
 * Pairs an external content id with a rating; the companion names the values 1, 3 and 5.
 */
package com.orange.es.wasabi.model

data class WAMContent(
        val externalContentId: String,
        val profileRating: Int
) {
    companion object {
        const val DISLIKE = 1

        const val EMPTY = 3

        const val LIKE = 5
    }
}
