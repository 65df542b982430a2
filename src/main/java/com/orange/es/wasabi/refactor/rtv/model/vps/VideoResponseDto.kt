/*
 * Models the JSON for one video's commercial and technical data as Gson reads it: the outer class
 * unwraps the "response" key, and the nested class holds the asset reference, pricing, definition,
 * channel, security groups, extra fields and metadata lists.
 */
package com.orange.es.wasabi.refactor.rtv.model.vps

import com.orange.es.wasabi.refactor.rtv.model.CommonDto
import com.google.gson.annotations.SerializedName

/**
 * Uses the same "response" wrapper shape as the asset response, here holding a VideoDto.
 */
data class VideoResponseDto(
    @SerializedName(value = "response")
    val result: VideoDto
) {
    /**
     * The JSON "assetId" key fills id, a non-null Long; every other field is nullable, so missing
     * keys stay null.
     */
    data class VideoDto(
        @SerializedName(value = "assetId")
        val id: Long,
        @SerializedName(value = "discountId")
        val discountId: String?,
        @SerializedName(value = "tvShowReference")
        val tvShowReference: CommonDto.TvShowReference?,
        @SerializedName(value = "pricingMatrixId")
        val pricingMatrixId: Long?,
        @SerializedName(value = "definition")
        val definition: String?,
        @SerializedName(value = "externalChannelId")
        val externalChannelId: String?,
        @SerializedName(value = "attachments")
        val attachments: List<CommonDto.Attachment>?,
        @SerializedName(value = "securityGroups")
        val securityGroups: List<CommonDto.SecurityGroups>?,
        @SerializedName(value = "extrafields")
        val extraFields: List<CommonDto.ExtraField>?,
        @SerializedName(value = "contentProvider")
        val contentProvider: String?,
        @SerializedName(value = "template")
        val template: String?,
        @SerializedName(value = "assetExternalId")
        val assetExternalId: String?,
        @SerializedName(value = "metadata")
        val metadata: List<CommonDto.Metadata>?
    )
}
