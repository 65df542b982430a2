package com.orange.es.wasabi.refactor.microservice.model

import com.orange.es.wasabi.refactor.rtv.model.CommonDto
import json.JsonField

/**
 * Every property is nullable, so any JSON key may be absent without failing the mapping.
 * Attachments reuse CommonDto.Attachment, so changes to that type affect this one.
 */
data class TvShowDto(
        @field:JsonField("contentProviderName") val contentProviderName: String?,
        @field:JsonField("prLevel") val prLevel: Int?,
        @field:JsonField("seasonExternalId") val seasonExternalId: String?,
        @field:JsonField("seriesExternalId") val seriesExternalId: String?,
        @field:JsonField("seasonNumber") val seasonNumber: Int?,
        @field:JsonField("externalId") val externalId: String?,
        @field:JsonField("attachments") val attachments: List<CommonDto.Attachment>?
)
