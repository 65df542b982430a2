/*
 * Turns a serialized series search result into one search-row item shown as a series folder. Every
 * field has a default, so fields missing from the payload decode as empty values, and map reads
 * only what it needs.
 */
package com.orange.es.wasabi.compass.model

import com.orange.es.wasabi.model.WAMElementTemplate
import com.orange.es.wasabi.model.WAMSearchRowItem
import kotlinx.serialization.Serializable

@Serializable
data class CMSearchSeriesResult(
    val availabilities: List<Availability>? = listOf(),
    val categories: List<Category>? = listOf(),
    val contentSeq: String? = "",
    val contentType: String? = "",
    val entityType: String? = "",
    val externalId: String = "",
    val genres: List<Genre>? = listOf(),
    val id: String? = "",
    val images: List<Image> = listOf(),
    val parentImages: List<Image>? = listOf(),
    val prLevel: String? = "",
    val ratersCount: String? = "",
    val rating: String? = "",
    val seriesExternalId: String? = "",
    val seriesName: String = "",
    val year: String? = "",
    val is4K: Boolean? = false,
) {

    /**
     * Non-empty parentImages win over images. Param is the first non-empty availability
     * externalId; for ids "", "A1" it is "A1", and if none is found it falls back to externalId.
     * Services drops blank ids, and null availabilities yield an empty list. is4K is true only
     * when some category externalId appears in categoryFilteringExternalId.
     */
    fun map(serviceColors: Map<String, String>?, categoryFilteringExternalId: List<String>) = WAMSearchRowItem(
        images = if (parentImages?.isNotEmpty() == true) parentImages else images,
        name = seriesName,
        param = availabilities?.mapNotNull { it.externalId }?.firstOrNull { it.isNotEmpty() }
            ?: externalId,
        services = availabilities?.mapNotNull { it.serviceExternalId }?.filter { it.isNotEmpty() }
            ?: emptyList(),
        template = WAMElementTemplate.SeriesFolder,
        seriesExternalId = seriesExternalId ?: externalId,
        seriesName = seriesName,
        serviceColors = serviceColors,
        is4K = categories?.any { category ->
            category.externalId in categoryFilteringExternalId
        } ?: false,
    )
}
