package com.orange.es.wasabi.refactor.rtv.model.vps

import com.orange.es.wasabi.refactor.rtv.model.CommonDto
import serialization.JsonField

/**
 * Wrapper for a JSON body whose payload sits under the "response" key. Unlike the inner fields, it
 * is non-nullable, so a body without that key cannot map to this type.
 */
data class VideoAggregatedResponseDto(
    @JsonField("response")
    val result: VideoAggregatedDto
) {
    /**
     * Kotlin names differ from the JSON keys, e.g. "prLevel" maps to parental and "windowStart" to
     * emissionStart. Every field is nullable, so any key may be absent.
     */
    data class VideoAggregatedDto(
        @JsonField("assetExternalId")
        val assetId: String?,
        @JsonField("externalChannelId")
        val channelId: String?,
        @JsonField("pricingMatrixId")
        val pricingId: String?,
        @JsonField("attachments")
        val attachments: List<CommonDto.Attachment>?,
        @JsonField("chapters")
        val chapters: List<CommonDto.Chapters>?,
        @JsonField("contentProvider")
        val contentProvider: String?,
        @JsonField("description")
        val description: String?,
        @JsonField("duration")
        val duration: Long?,
        @JsonField("extrafields")
        val extraFields: List<CommonDto.ExtraField>?,
        @JsonField("genreEntityList")
        val genres: List<Genre>?,
        @JsonField("name")
        val name: String?,
        @JsonField("prLevel")
        val parental: Int?,
        @JsonField("tvShowReference")
        val tvShowReference: CommonDto.TvShowReference?,
        @JsonField("uniqueVideos")
        val uniqueVideos: List<CommonDto.UniqueVideos>?,
        @JsonField("windowEnd")
        val emissionEnd: Long?,
        @JsonField("windowStart")
        val emissionStart: Long?,
        @JsonField("year")
        val year: String?
    ) {
        /**
         * Every genre field is non-nullable, unlike the parent's fields, so each entry in the
         * genre list needs externalId, id and name present.
         */
        data class Genre(
            @JsonField("externalId")
            val externalId: String,
            @JsonField("id")
            val id: Int,
            @JsonField("name")
            val name: String
        )
    }
}
