package com.orange.es.wasabi.refactor.rtv.model.vps

import com.orange.es.wasabi.refactor.rtv.model.CommonDto
import json.JsonField

/**
 * Maps a page response envelope: "metadata" and "response" are required, non-null properties,
 * while every inner field is nullable, so absent JSON keys inside them must yield null rather than
 * a failure.
 */
data class PageResponseDto(
    @field:JsonField("metadata") val metadata: Metadata,
    @field:JsonField("response") val page: PageDto
) {
    data class Metadata(
        @field:JsonField("fullLength") val fullLength: Int?,
        @field:JsonField("request") val request: String?,
        @field:JsonField("timestamp") val timestamp: Long?
    )

    data class PageDto(
        @field:JsonField("id") val id: Long?,
        @field:JsonField("attachments") val attachments: List<CommonDto.Attachment>?,
        @field:JsonField("extrafields") val extraFields: List<CommonDto.ExtraField>?,
        @field:JsonField("description") val description: String?,
        @field:JsonField("name") val title: String?,
        @field:JsonField("securityGroups") val securityGroups: List<CommonDto.SecurityGroups>?,
        @field:JsonField("template") val template: String?,
        @field:JsonField("externalId") val externalId: String?
    )
}
