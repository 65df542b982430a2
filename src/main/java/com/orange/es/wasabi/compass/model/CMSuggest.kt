/*
 * Holds one suggestion entry decoded with kotlinx.serialization, carrying content identifiers,
 * series and channel references, availabilities, categories and images.
 */
package com.orange.es.wasabi.compass.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing JSON key decodes to an empty string or list, except
 * images, which stays null; explicit nulls are also accepted.
 */
@Serializable
data class CMSuggest(
    val availabilities: List<Availability>? = emptyList(),
    val categories: List<Category>? = emptyList(),
    val contentSeq: String? = "",
    val contentType: String? = "",
    val entityType: String? = "",
    val externalId: String? = "",
    val id: String? = "",
    val name: String? = "",
    val prLevel: String? = "",
    val seriesExternalId: String? = "",
    val seriesName: String? = "",
    val year: String? = "",
    val externalChannelId: String? = "",
    val images: List<Image>? = null,
)
