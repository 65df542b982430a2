/*
 * Gson model of one viewed item. It holds viewing data (last view time, status, duration,
 * percentage and source) and a Content that describes the item. Content in turn holds lists of
 * Image name and path pairs.
 */
package com.orange.es.wasabi.refactor.pcw.model

import com.google.gson.annotations.SerializedName

data class PcwItemDto(
    @SerializedName("content")
    val content: Content,
    @SerializedName("lastViewTime")
    val lastViewTime: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("viewDuration")
    val viewDuration: Int,
    @SerializedName("viewPercentage")
    val viewPercentage: Int,
    @SerializedName("viewSource")
    val viewSource: String
) {
    /**
     * Gson does not check Kotlin nullability. A key missing from the JSON can leave null in a
     * field declared non-null here.
     */
    data class Content(
        @SerializedName("duration")
        val duration: Int,
        @SerializedName("episodeNumber")
        val episodeNumber: Int?,
        @SerializedName("id")
        val id: String,
        @SerializedName("images")
        val images: List<Image>?,
        @SerializedName("name")
        val name: String,
        @SerializedName("seasonName")
        val seasonName: String?,
        @SerializedName("seasonNumber")
        val seasonNumber: Int?,
        @SerializedName("seriesId")
        val seriesId: String?,
        @SerializedName("seriesImages")
        val seriesImages: List<Image>?,
        @SerializedName("seriesName")
        val seriesName: String?,
        @SerializedName("type")
        val type: String,
        @SerializedName("U7DAssetId")
        val u7dAssetId: String? = null,
        @SerializedName("channelExternalId")
        val channelExternalId: String? = null,
        @SerializedName("programExternalId")
        val programExternalId: String? = null,
    ) {
        data class Image(
            @SerializedName("name")
            val name: String,
            @SerializedName("path")
            val path: String
        )
    }
}
