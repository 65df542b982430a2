/*
 * Holds optional episode, season and series numbers, identifiers and names, made serializable by
 * kotlinx.serialization.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when any of these keys are absent.
 */
@Serializable
data class TvShowReference(
    val episodeNumber: Int? = null,
    val responseElementType: String? = "TvShowReference",
    val seasonExternalId: String? = null,
    val seasonName: String? = null,
    val seasonNumber: Int? = null,
    val seriesExternalId: String? = null,
    val seriesName: String? = null,
)
