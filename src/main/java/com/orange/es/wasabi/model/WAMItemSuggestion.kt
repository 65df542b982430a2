/*
 * Pairs a suggestion's name with an image string, both required.
 */
package com.orange.es.wasabi.model

data class WAMItemSuggestion(
    val name: String,
    val image: String
)
