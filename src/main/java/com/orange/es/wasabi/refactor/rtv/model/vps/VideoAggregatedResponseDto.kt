/*
 * Describes, for Gson, the JSON shape of an aggregated video response: one wrapper whose
 * "response" object carries a video's identifiers, text, timing, media lists and genres. Several
 * JSON keys get different Kotlin names, such as "prLevel" to parental and
 * "windowStart"/"windowEnd" to emissionStart/emissionEnd.
 */
package com.orange.es.wasabi.refactor.rtv.model.vps

import com.orange.es.wasabi.refactor.rtv.model.CommonDto
import com.google.gson.annotations.SerializedName

/**
 * The whole payload sits under the single JSON key "response", exposed here as result.
 */
data class VideoAggregatedResponseDto(
    @SerializedName("response")
    val result: VideoAggregatedDto
) {
    /**
     * Every property is nullable, so callers must handle absent keys, for example a video with no
     * "chapters" yields null rather than an empty list.
     */
    data class VideoAggregatedDto(
        @SerializedName("assetExternalId")
        val assetId: String?,
        @SerializedName("externalChannelId")
        val channelId: String?,
        @SerializedName("pricingMatrixId")
        val pricingId: String?,
        @SerializedName("attachments")
        val attachments: List<CommonDto.Attachment>?,
        @SerializedName("chapters")
        val chapters: List<CommonDto.Chapters>?,
        @SerializedName("contentProvider")
        val contentProvider: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("duration")
        val duration: Long?,
        @SerializedName("extrafields")
        val extraFields: List<CommonDto.ExtraField>?,
        @SerializedName("genreEntityList")
        val genres: List<Genre>?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("prLevel")
        val parental: Int?,
        @SerializedName("tvShowReference")
        val tvShowReference: CommonDto.TvShowReference?,
        @SerializedName("uniqueVideos")
        val uniqueVideos: List<CommonDto.UniqueVideos>?,
        @SerializedName("windowEnd")
        val emissionEnd: Long?,
        @SerializedName("windowStart")
        val emissionStart: Long?,
        @SerializedName("year")
        val year: String?
    ) {
        /**
         * Each entry of "genreEntityList"; unlike the enclosing video's fields, its three
         * properties are declared non-nullable.
         */
        data class Genre(
            @SerializedName("externalId")
            val externalId: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("name")
            val name: String
        )
    }
}
