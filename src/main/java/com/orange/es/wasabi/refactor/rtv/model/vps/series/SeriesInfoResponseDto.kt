package com.orange.es.wasabi.refactor.rtv.model.vps.series

import com.orange.es.wasabi.refactor.rtv.model.CommonDto
import json.JsonField

/**
 * Wraps the payload found under the JSON key "response"; properties are renamed from the wire
 * keys, so a JSON key must change only in its JsonField, not in the Kotlin name.
 */
data class SeriesInfoResponseDto (@field:JsonField("response") val result: SeriesInfoDto){
    /**
     * Only id is non-null; every other field may be absent and arrives as null.
     */
    data class SeriesInfoDto(
        @field:JsonField("externalId") val id: String,
        @field:JsonField("name") val title: String?,
        @field:JsonField("extrafields") val extraFields: List<CommonDto.ExtraField>?,
        @field:JsonField("genres") val categories: List<Genre>?,
        @field:JsonField("contributors") val actors: List<CommonDto.Contributor>?,
        @field:JsonField("attachments") val seriesImage: List<CommonDto.Attachment>?,
        @field:JsonField("description") val synopsis: String?,
        @field:JsonField("year") val year: Int?,
        @field:JsonField("prLevel") val parental: Int?,
        @field:JsonField("numberOfSeasons") val numberSeasons: Int?
    ){
        /**
         * The numeric id is required, while externalId, unlike the series id, may be null.
         */
        data class Genre(
            @field:JsonField("externalId") val externalId: String?,
            @field:JsonField("id") val id: Int,
            @field:JsonField("name") val name: String?,
            @field:JsonField("parentName") val parentName: String?,
            @field:JsonField("responseElementType") val responseElementType: String?
        )
    }
}
