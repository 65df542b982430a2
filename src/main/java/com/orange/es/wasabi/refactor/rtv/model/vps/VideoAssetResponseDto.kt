/*
 * Models the JSON for one video asset as Gson reads it: the outer class unwraps the "response"
 * key, and the nested class holds the asset's id, descriptive fields, attached lists and
 * availability end.
 */
package com.orange.es.wasabi.refactor.rtv.model.vps

import com.orange.es.wasabi.refactor.rtv.model.CommonDto
import com.orange.es.wasabi.rtv.model.Genre
import com.google.gson.annotations.SerializedName

/**
 * The asset fields sit one level down, under the JSON "response" key.
 */
data class VideoAssetResponseDto(
    @SerializedName(value = "response")
    val result: VideoAssetDto
) {
    /**
     * Every field except id is nullable, so absent keys stay null; JSON "name" maps to title and
     * "prLevel" maps to parental.
     */
    data class VideoAssetDto(
        @SerializedName(value = "id")
        val id: Long,
        @SerializedName(value = "attachments")
        val attachments: List<CommonDto.Attachment>?,
        @SerializedName(value = "contributors")
        val contributors: List<CommonDto.Contributor>?,
        @SerializedName(value = "mediaFiles")
        val mediaFiles: List<CommonDto.MediaFiles>?,
        @SerializedName(value = "description")
        val description: String?,
        @SerializedName(value = "duration")
        val duration: Int?,
        @SerializedName(value = "name")
        val title: String?,
        @SerializedName(value = "prLevel")
        val parental: Int?,
        @SerializedName(value = "year")
        val year: Int?,
        @SerializedName(value = "extrafields")
        val extraFields: List<CommonDto.ExtraField>?,
        @SerializedName(value = "genreEntityList")
        val genreEntityList: List<Genre>?,
        @SerializedName(value = "contentProvider")
        val contentProvider: String?,
        @SerializedName(value = "windowEnd")
        val windowEnd: Long?
    )
}
