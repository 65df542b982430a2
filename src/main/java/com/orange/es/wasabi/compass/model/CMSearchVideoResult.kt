/*
 * Holds one video search hit read from JSON, with every field defaulting to an empty value or
 * list. map turns it into a WAMSearchRowItem for a results row: it picks an id from the
 * availabilities, gathers their service ids and sets is4K when any category matches a list from
 * the caller.
 */
package com.orange.es.wasabi.compass.model

import com.orange.es.wasabi.model.WAMElementTemplate
import com.orange.es.wasabi.model.WAMSearchRowItem
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class CMSearchVideoResult(
    @SerializedName("availabilities") val availabilities: List<Availability> = emptyList(),
    @SerializedName("categories") val categories: List<Category> = emptyList(),
    @SerializedName("contentSeq") val contentSeq: String = "",
    @SerializedName("contentType") val contentType: String = "",
    @SerializedName("entityType") val entityType: String = "",
    @SerializedName("externalId") val externalId: String = "",
    @SerializedName("genres") val genres: List<Genre> = emptyList(),
    @SerializedName("id") val id: String = "",
    @SerializedName("images") val images: List<Image> = emptyList(),
    @SerializedName("name") val name: String = "",
    @SerializedName("prLevel") val prLevel: String = "",
    @SerializedName("seasonName") val seasonName: String = "",
    @SerializedName("seriesExternalId") val seriesExternalId: String = "",
    @SerializedName("seriesName") val seriesName: String = "",
    val ratersCount: String? = "",
    val rating: String? = "",
    @SerializedName("sourceChannelId") val sourceChannelId: String = "",
    val year: String? = ""
) {

    /**
     * serviceColors is passed through unchanged. An empty categoryFilteringExternalId always gives
     * is4K false.
     */
    fun map(
        serviceColors: Map<String, String>?,
        categoryFilteringExternalId: List<String>
    ): WAMSearchRowItem {
        val posters = images
        val title = name
        // First non-empty availability id, falling back to the external id
        val itemId = availabilities
            .mapNotNull(Availability::externalId).firstOrNull(String::isNotEmpty) ?: externalId
        // Keeps each non-empty service id in availability order, duplicates included, so ids "a",
        // "" and "b" give ["a", "b"].
        val epgRefsId = availabilities.mapNotNull(Availability::serviceExternalId)
            .filter(String::isNotEmpty)
        // Every row gets VOD_SERVICE, whatever contentType or entityType says.
        val itemType = WAMElementTemplate.VOD_SERVICE
        // Only true when at least one category's externalId is in the list. No categories gives
        // false.
        val isFilteredCategory =
            categories.any { it.externalId in categoryFilteringExternalId }

        return WAMSearchRowItem(
            images = posters,
            name = title,
            param = itemId,
            services = epgRefsId,
            template = itemType,
            serviceColors = serviceColors,
            is4K = isFilteredCategory
        )
    }
}
