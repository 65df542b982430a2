/*
 * Describes the JSON shape of a video search reply for Gson: a metadata block with a count, plus a
 * list of result items, each field mapped by @SerializedName.
 */
package com.orange.es.wasabi.refactor.compass.search.model

import com.orange.es.wasabi.compass.model.Availability
import com.orange.es.wasabi.compass.model.Category
import com.orange.es.wasabi.compass.model.Genre
import com.orange.es.wasabi.compass.model.Image
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin adds a no-argument constructor; keys
 * missing from the JSON keep these defaults, while a key sent as explicit null still yields null,
 * which is why each type stays nullable.
 */
data class SearchVideoDto(
    @SerializedName("metadata") val metadata: Metadata? = Metadata(),
    @SerializedName("response") val response: List<SearchVideoInfo>? = emptyList()
) {
    /**
     * fullLength is taken as sent and is not checked against the size of response.
     */
    data class Metadata(@SerializedName("fullLength") val fullLength: Int? = 0)

    /**
     * rating, ratersCount and year are typed String, so callers must parse them themselves.
     */
    data class SearchVideoInfo(
        @SerializedName("availabilities") val availabilities: List<Availability>? = emptyList(),
        @SerializedName("categories") val categories: List<Category>? = emptyList(),
        @SerializedName("contentSeq") val contentSeq: String? = "",
        @SerializedName("contentType") val contentType: String? = "",
        @SerializedName("entityType") val entityType: String? = "",
        @SerializedName("externalId") val externalId: String? = "",
        @SerializedName("genres") val genres: List<Genre>? = emptyList(),
        @SerializedName("id") val id: String? = "",
        @SerializedName("images") val images: List<Image>? = emptyList(),
        @SerializedName("name") val name: String? = "",
        @SerializedName("parentImages") val parentImages: List<Image>? = emptyList(),
        @SerializedName("prLevel") val prLevel: String? = "",
        @SerializedName("seasonName") val seasonName: String? = "",
        @SerializedName("seriesExternalId") val seriesExternalId: String? = "",
        @SerializedName("seriesName") val seriesName: String? = "",
        @SerializedName("ratersCount") val ratersCount: String? = "",
        @SerializedName("rating") val rating: String? = "",
        @SerializedName("sourceChannelId") val sourceChannelId: String? = "",
        @SerializedName("year") val year: String? = ""
    )
}
