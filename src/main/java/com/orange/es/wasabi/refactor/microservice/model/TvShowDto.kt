/*
 * Binds TV show data from Gson JSON keys that match the property names; every property is
 * nullable, so an absent key leaves null.
 */
package com.orange.es.wasabi.refactor.microservice.model

import com.orange.es.wasabi.refactor.rtv.model.CommonDto
import com.google.gson.annotations.SerializedName

/**
 * Attachments reuse CommonDto.Attachment, so their shape follows that class.
 */
data class TvShowDto(
        @field:SerializedName("contentProviderName") val contentProviderName: String?,
        @field:SerializedName("prLevel") val prLevel: Int?,
        @field:SerializedName("seasonExternalId") val seasonExternalId: String?,
        @field:SerializedName("seriesExternalId") val seriesExternalId: String?,
        @field:SerializedName("seasonNumber") val seasonNumber: Int?,
        @field:SerializedName("externalId") val externalId: String?,
        @field:SerializedName("attachments") val attachments: List<CommonDto.Attachment>?
)
