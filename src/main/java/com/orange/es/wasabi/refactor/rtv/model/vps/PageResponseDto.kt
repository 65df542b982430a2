/*
 * Describes the Gson-mapped shape of a page response: a metadata block plus the page itself, whose
 * attachments, extra fields and security groups reuse shared CommonDto types.
 */
package com.orange.es.wasabi.refactor.rtv.model.vps

import com.orange.es.wasabi.refactor.rtv.model.CommonDto
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "response" is read into the property page, so callers use page rather than the wire
 * name.
 */
data class PageResponseDto(
    @field:SerializedName("metadata") val metadata: Metadata,
    @field:SerializedName("response") val page: PageDto
) {
    data class Metadata(
        @field:SerializedName("fullLength") val fullLength: Int?,
        @field:SerializedName("request") val request: String?,
        @field:SerializedName("timestamp") val timestamp: Long?
    )

    /**
     * The JSON key "name" fills title, and every field is nullable, so a key absent from the JSON
     * leaves its field null.
     */
    data class PageDto(
        @field:SerializedName("id") val id: Long?,
        @field:SerializedName("attachments") val attachments: List<CommonDto.Attachment>?,
        @field:SerializedName("extrafields") val extraFields: List<CommonDto.ExtraField>?,
        @field:SerializedName("description") val description: String?,
        @field:SerializedName("name") val title: String?,
        @field:SerializedName("securityGroups") val securityGroups: List<CommonDto.SecurityGroups>?,
        @field:SerializedName("template") val template: String?,
        @field:SerializedName("externalId") val externalId: String?
    )
}
