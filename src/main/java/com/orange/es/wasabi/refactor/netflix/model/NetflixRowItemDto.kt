/*
 * Holds one row item's title, deep link and image URL, each nullable.
 */
package com.orange.es.wasabi.refactor.netflix.model

data class NetflixRowItemDto(
    val title: String?,
    val deepLink: String?,
    val urlImage: String?
)
