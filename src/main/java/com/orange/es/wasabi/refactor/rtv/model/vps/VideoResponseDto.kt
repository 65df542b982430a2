package com.orange.es.wasabi.refactor.rtv.model.vps

import com.orange.es.wasabi.refactor.rtv.model.CommonDto
import json.JsonField

/**
 * Wrapper for a payload whose video sits under the "response" key; result is non-null, so a body
 * without that key cannot map to this type.
 */
data class VideoResponseDto(
    @JsonField(value = "response")
    val result: VideoDto
) {
    /**
     * The id is read from "assetId", not "id", so it shares no key with VideoAssetDto. All other
     * fields are nullable, and lists may be null as well as empty.
     */
    data class VideoDto(
        @JsonField(value = "assetId")
        val id: Long,
        @JsonField(value = "discountId")
        val discountId: String?,
        @JsonField(value = "tvShowReference")
        val tvShowReference: CommonDto.TvShowReference?,
        @JsonField(value = "pricingMatrixId")
        val pricingMatrixId: Long?,
        @JsonField(value = "definition")
        val definition: String?,
        @JsonField(value = "externalChannelId")
        val externalChannelId: String?,
        @JsonField(value = "attachments")
        val attachments: List<CommonDto.Attachment>?,
        @JsonField(value = "securityGroups")
        val securityGroups: List<CommonDto.SecurityGroups>?,
        @JsonField(value = "extrafields")
        val extraFields: List<CommonDto.ExtraField>?,
        @JsonField(value = "contentProvider")
        val contentProvider: String?,
        @JsonField(value = "template")
        val template: String?,
        @JsonField(value = "assetExternalId")
        val assetExternalId: String?,
        @JsonField(value = "metadata")
        val metadata: List<CommonDto.Metadata>?
    )
}
