package com.orange.es.wasabi.refactor.pcw.model

import json.JsonField

/**
 * All top-level fields are non-null, so a response missing any of them cannot map to this class.
 */
data class PcwItemDto(
    @JsonField("content")
    val content: Content,
    @JsonField("lastViewTime")
    val lastViewTime: String,
    @JsonField("status")
    val status: String,
    @JsonField("viewDuration")
    val viewDuration: Int,
    @JsonField("viewPercentage")
    val viewPercentage: Int,
    @JsonField("viewSource")
    val viewSource: String
) {
    /**
     * Series, season and episode fields are nullable because they are absent for content that is
     * not part of a series.
     */
    data class Content(
        @JsonField("duration")
        val duration: Int,
        @JsonField("episodeNumber")
        val episodeNumber: Int?,
        @JsonField("id")
        val id: String,
        @JsonField("images")
        val images: List<Image>?,
        @JsonField("name")
        val name: String,
        @JsonField("seasonName")
        val seasonName: String?,
        @JsonField("seasonNumber")
        val seasonNumber: Int?,
        @JsonField("seriesId")
        val seriesId: String?,
        @JsonField("seriesImages")
        val seriesImages: List<Image>?,
        @JsonField("seriesName")
        val seriesName: String?,
        @JsonField("type")
        val type: String,
        @JsonField("U7DAssetId")
        val u7dAssetId: String? = null,
        @JsonField("channelExternalId")
        val channelExternalId: String? = null,
        @JsonField("programExternalId")
        val programExternalId: String? = null,
    ) {
        data class Image(
            @JsonField("name")
            val name: String,
            @JsonField("path")
            val path: String
        )
    }
}
