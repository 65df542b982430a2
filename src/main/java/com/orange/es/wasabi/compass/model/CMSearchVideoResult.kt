package com.orange.es.wasabi.compass.model

import com.orange.es.wasabi.model.WAMElementTemplate
import com.orange.es.wasabi.model.WAMSearchRowItem
import annotations.JsonField
import kotlinx.serialization.Serializable

@Serializable
data class CMSearchVideoResult(
    @JsonField("availabilities") val availabilities: List<Availability> = emptyList(),
    @JsonField("categories") val categories: List<Category> = emptyList(),
    @JsonField("contentSeq") val contentSeq: String = "",
    @JsonField("contentType") val contentType: String = "",
    @JsonField("entityType") val entityType: String = "",
    @JsonField("externalId") val externalId: String = "",
    @JsonField("genres") val genres: List<Genre> = emptyList(),
    @JsonField("id") val id: String = "",
    @JsonField("images") val images: List<Image> = emptyList(),
    @JsonField("name") val name: String = "",
    @JsonField("prLevel") val prLevel: String = "",
    @JsonField("seasonName") val seasonName: String = "",
    @JsonField("seriesExternalId") val seriesExternalId: String = "",
    @JsonField("seriesName") val seriesName: String = "",
    val ratersCount: String? = "",
    val rating: String? = "",
    @JsonField("sourceChannelId") val sourceChannelId: String = "",
    val year: String? = ""
) {

    /**
     * serviceColors is passed through unchanged, null included.
     */
    fun map(
        serviceColors: Map<String, String>?,
        categoryFilteringExternalId: List<String>
    ): WAMSearchRowItem {
        val posters = images
        val title = name
        // First non-empty availability id, falling back to the external id
        val itemId = availabilities
            .map(Availability::contentId).firstOrNull(String::isNotEmpty) ?: externalId
        // Keeps every non-empty availability external id in order, duplicates included; an empty
        // availabilities list yields an empty list.
        val epgRefsId = availabilities.map(Availability::externalId)
            .filter(String::isNotEmpty)
        val itemType = WAMElementTemplate.VOD_SERVICE
        // True when any category's externalId appears in the filter list; an empty filter list or
        // no categories gives false.
        val isFilteredCategory =
            categories.any { it.externalId in categoryFilteringExternalId }

        return WAMSearchRowItem(
            images = posters,
            itemLabel = title,
            itemId = itemId,
            externalIdList = epgRefsId,
            itemType = itemType,
            serviceColors = serviceColors,
            isFilteredCategory = isFilteredCategory
        )
    }
}
