package com.orange.es.wasabi.refactor.compass.search.model

import com.orange.es.wasabi.compass.model.Availability
import com.orange.es.wasabi.compass.model.Category
import com.orange.es.wasabi.compass.model.Genre
import com.orange.es.wasabi.compass.model.Image
import serialization.JsonField

/**
 * Response body of a video search: paging metadata plus the result list. Every property is
 * nullable yet defaulted, so absent keys get the default while an explicit JSON null may still
 * arrive as null; callers must handle both.
 */
data class SearchVideoDto(
    @JsonField("metadata") val metadata: Metadata? = Metadata(),
    @JsonField("response") val response: List<SearchVideoInfo>? = emptyList()
) {
    /**
     * fullLength defaults to 0 when missing, which reads the same as a search with no matches.
     */
    data class Metadata(@JsonField("fullLength") val fullLength: Int? = 0)

    /**
     * Numeric-looking fields such as ratersCount, rating and year are kept as strings, defaulting
     * to "" rather than a number.
     */
    data class SearchVideoInfo(
        @JsonField("availabilities") val availabilities: List<Availability>? = emptyList(),
        @JsonField("categories") val categories: List<Category>? = emptyList(),
        @JsonField("contentSeq") val contentSeq: String? = "",
        @JsonField("contentType") val contentType: String? = "",
        @JsonField("entityType") val entityType: String? = "",
        @JsonField("externalId") val externalId: String? = "",
        @JsonField("genres") val genres: List<Genre>? = emptyList(),
        @JsonField("id") val id: String? = "",
        @JsonField("images") val images: List<Image>? = emptyList(),
        @JsonField("name") val name: String? = "",
        @JsonField("parentImages") val parentImages: List<Image>? = emptyList(),
        @JsonField("prLevel") val prLevel: String? = "",
        @JsonField("seasonName") val seasonName: String? = "",
        @JsonField("seriesExternalId") val seriesExternalId: String? = "",
        @JsonField("seriesName") val seriesName: String? = "",
        @JsonField("ratersCount") val ratersCount: String? = "",
        @JsonField("rating") val rating: String? = "",
        @JsonField("sourceChannelId") val sourceChannelId: String? = "",
        @JsonField("year") val year: String? = ""
    )
}
