package com.orange.es.wasabi.refactor.rtv.model.vps

import com.orange.es.wasabi.refactor.rtv.model.CommonDto
import com.orange.es.wasabi.rtv.model.Genre
import json.JsonField

/**
 * Wrapper for a payload whose asset sits under the "response" key; result is non-null, so a body
 * without that key cannot map to this type.
 */
data class VideoAssetResponseDto(
    @JsonField(value = "response")
    val result: VideoAssetDto
) {
    /**
     * Only id is required; every other field is nullable, so a missing or null JSON value stays
     * null here and callers must check it. Some property names differ from their keys: "name"
     * fills title, "prLevel" fills parental.
     */
    data class VideoAssetDto(
        @JsonField(value = "id")
        val id: Long,
        @JsonField(value = "attachments")
        val attachments: List<CommonDto.Attachment>?,
        @JsonField(value = "contributors")
        val contributors: List<CommonDto.Contributor>?,
        @JsonField(value = "mediaFiles")
        val mediaFiles: List<CommonDto.MediaFiles>?,
        @JsonField(value = "description")
        val description: String?,
        @JsonField(value = "duration")
        val duration: Int?,
        @JsonField(value = "name")
        val title: String?,
        @JsonField(value = "prLevel")
        val parental: Int?,
        @JsonField(value = "year")
        val year: Int?,
        @JsonField(value = "extrafields")
        val extraFields: List<CommonDto.ExtraField>?,
        @JsonField(value = "genreEntityList")
        val genreEntityList: List<Genre>?,
        @JsonField(value = "contentProvider")
        val contentProvider: String?,
        @JsonField(value = "windowEnd")
        val windowEnd: Long?
    )
}
