/*
 * Immutable ad image entry holding a URL and a duration, compared by value.
 */
package com.orange.es.wasabi.model

data class WAMPlayerAdImage(
        val imageUrl: String,
        val duration: Long
)
