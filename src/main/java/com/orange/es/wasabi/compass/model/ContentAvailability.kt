/*
 * Holds one content item's availability record as a kotlinx.serialization model, with a default
 * for every field so that decoding accepts missing keys.
 */
package com.orange.es.wasabi.compass.model

import kotlinx.serialization.Serializable

/**
 * Scalar fields are nullable but default to zero or empty rather than null, so an absent key gives
 * the default while an explicit JSON null gives null; list fields are non-nullable.
 */
@Serializable
data class ContentAvailability(
    val broadcastAvailabilities: List<BroadcastAvailability> = emptyList(),
    val contentProperties: List<CustomProperty> = emptyList(),
    val contentSeq: Int? = 0,
    val contentType: String? = "",
    val externalContentId: String? = "",
    val externalSeasonId: String? = "",
    val externalSeriesId: String? = "",
    val genres: List<Genre> = emptyList(),
    val id: Long? = 0,
    val images: List<Image> = emptyList(),
    val name: String? = "",
    val prLevel: Int? = 0,
    val prName: String? = "",
    val profileRating: Int? = 0,
    val ratersCount: Int? = 0,
    val rating: Double? = 0.0,
    val seasonName: String? = "",
    val seriesName: String? = "",
    val serviceAvailabilities: List<ServiceAvailability> = emptyList()
)
