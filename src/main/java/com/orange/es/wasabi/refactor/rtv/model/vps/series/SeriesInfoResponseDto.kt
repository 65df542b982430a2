package com.orange.es.wasabi.refactor.rtv.model.vps.series

import com.orange.es.wasabi.refactor.rtv.model.CommonDto
import com.google.gson.annotations.SerializedName

/**
 * Wraps the payload found under the JSON key "response"; properties are renamed from the wire
 * keys, so a JSON key must change only in its SerializedName, not in the Kotlin name.
 */
data class SeriesInfoResponseDto (@field:SerializedName("response") val result: SeriesInfoDto){
    /**
     * Only id is non-null; every other field may be absent and arrives as null.
     */
    data class SeriesInfoDto(
        @field:SerializedName("externalId") val id: String,
        @field:SerializedName("name") val title: String?,
        @field:SerializedName("extrafields") val extraFields: List<CommonDto.ExtraField>?,
        @field:SerializedName("genres") val categories: List<Genre>?,
        @field:SerializedName("contributors") val actors: List<CommonDto.Contributor>?,
        @field:SerializedName("attachments") val seriesImage: List<CommonDto.Attachment>?,
        @field:SerializedName("description") val synopsis: String?,
        @field:SerializedName("year") val year: Int?,
        @field:SerializedName("prLevel") val parental: Int?,
        @field:SerializedName("numberOfSeasons") val numberSeasons: Int?
    ){
        /**
         * The numeric id is required, while externalId, unlike the series id, may be null.
         */
        data class Genre(
            @field:SerializedName("externalId") val externalId: String?,
            @field:SerializedName("id") val id: Int,
            @field:SerializedName("name") val name: String?,
            @field:SerializedName("parentName") val parentName: String?,
            @field:SerializedName("responseElementType") val responseElementType: String?
        )
    }
}
