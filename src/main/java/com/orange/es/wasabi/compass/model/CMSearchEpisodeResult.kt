/*
 * Holds one episode hit from a search response, with missing fields defaulting to empty values,
 * and maps it to a series-episode WAMSearchRowItem that takes the given service colours.
 */
package com.orange.es.wasabi.compass.model

import com.orange.es.wasabi.model.WAMElementTemplate
import com.orange.es.wasabi.model.WAMSearchRowItem
import kotlinx.serialization.Serializable

/**
 * In map, param is the first non-empty availability externalId, else the episode's own externalId:
 * ids "" then "A7" give "A7", while a null or empty list falls back. Parent images win when
 * non-empty. Services drop null and empty ids, and a null availabilities list yields none. Null
 * seriesName and seasonName become "".
 */
@Serializable
data class CMSearchEpisodeResult(
    val availabilities: List<Availability>? = emptyList(),
    val categories: List<Category>? = emptyList(),
    val contentSeq: String? = "",
    val contentType: String? = "",
    val entityType: String? = "",
    val externalId: String = "",
    val genres: List<Genre>? = emptyList(),
    val id: String? = "",
    val images: List<Image> = emptyList(),
    val name: String = "",
    val parentImages: List<Image>? = emptyList(),
    val prLevel: String? = "",
    val ratersCount: String? = "",
    val rating: String? = "",
    val seasonName: String? = "",
    val seriesExternalId: String? = "",
    val seriesName: String? = "",
    val sourceChannelId: String? = "",
    val year: String? = "",
) {
    /**
     * Converts this episode result into a series-episode search row item.
     */

    fun map(serviceColors: Map<String, String>?) =
        WAMSearchRowItem(
            images = if (parentImages.isNullOrEmpty()) images else parentImages,
            name = name,
            param = availabilities?.mapNotNull(Availability::externalId)
                ?.firstOrNull { it.isNotEmpty() } ?: externalId,
            services = availabilities?.mapNotNull(Availability::serviceExternalId)?.filter { it.isNotEmpty() }
                ?: emptyList(),
            template = WAMElementTemplate.__SeriesEpisode__,
            seriesExternalId = seriesExternalId,
            seriesName = seriesName ?: "",
            serviceColors = serviceColors,
            season = seasonName ?: ""
        )
}
