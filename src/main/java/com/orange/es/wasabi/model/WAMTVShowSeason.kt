/*
 * Holds one season of a show and supplies name and number as overrides of SeasonModel. Every
 * constructor argument has a default, so an instance can be built with no arguments.
 */
package com.orange.es.wasabi.model

import com.orange.es.wasabi.model.common.SeasonModel

/**
 * episodes is a var, so the list can be swapped after construction. services and rating default to
 * null rather than empty, so callers must handle the null case for those two alone.
 */
data class WAMTVShowSeason (

    val cast: List<String> = emptyList(),
    val category: String = "",
    val contentProvider: String = "",
    val country: String = "",
    val description: String = "",
    val directors: List<String> = emptyList(),
    var episodes: List<WAMTVShowEpisode> = emptyList(),
    val externalId: String = "",
    override val name: String = "",
    override val number: String = "",
    val prLevel: Int = 0,
    val seriesExternalId: String = "",
    val services: List<String>? = null,
    val year: String = "",
    val rating: String? = null

) : SeasonModel()
