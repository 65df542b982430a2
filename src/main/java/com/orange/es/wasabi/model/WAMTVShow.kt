/*
 * Holds a TV show's data, with its seasons as WAMTVShowSeason entries; every property has a
 * default, so it can be built with no arguments.
 */
package com.orange.es.wasabi.model

/**
 * Generated equals and hashCode include the var properties, so changing one alters the hash of an
 * object already stored in a hash-based collection.
 */
data class WAMTVShow(
    val cast: List<String> = emptyList(),
    val category: List<String>? = null,
    var color: Int? = null,
    var contentProvider: String = "",
    val country: String = "",
    val shortDescription: String = "",
    val description: String = "",
    val directors: List<String> = emptyList(),
    val externalId: String = "",
    var imageBack: String = "",
    var imageBackAspectRatio: Float? = null,
    var isSubscribed: Boolean = false,
    val name: String = "",
    val prLevel: Int = 0,
    var seasons: List<WAMTVShowSeason> = emptyList(),
    var services: List<String>? = null,
    var template: String? = null,
    val year: String = "",
    var episodeExternalId: String = "",
    var seasonExternalId: String = "",
    var securityGroups: List<String>? = null,
    val serviceName: String? = null,
    val rating: String? = null,
    var channelImage: String? = null
)
