package com.orange.es.wasabi.refactor.rtv.model.myContents.myRentals

import com.orange.es.wasabi.refactor.rtv.model.CommonDto
import com.orange.es.wasabi.refactor.rtv.model.RtvResponse
import p6.JsonField

/**
 * Response envelope that maps the "metadata" and "response" JSON keys. The annotations target the
 * backing field, so the p6 JsonField binding is read from the field and not from the constructor
 * parameter. activeContentList is non-null and must always be present.
 */
data class ActiveContentDto(@field:JsonField("metadata")
                            val metadata: RtvResponse.Metadata,
                            @field:JsonField("response")
                            val activeContentList: List<ActiveContent>) {

    /**
     * One active rental. Property names differ from their JSON keys in several places, such as
     * "name" to title and "videoExternalId" to videoId, so the annotation string is the contract.
     * Only id is non-null. The window bounds stay as raw strings.
     */
    data class ActiveContent(@field:JsonField("assetExternalId")
                             val assetExternalId: String?,
                             @field:JsonField("attachment")
                             val attachment: CommonDto.Attachment?,
                             @field:JsonField("deliveryMode")
                             val deliveryMode: String?,
                             @field:JsonField("duration")
                             val duration: Long?,
                             @field:JsonField("id")
                             val id: Long,
                             @field:JsonField("name")
                             val title: String?,
                             @field:JsonField("status")
                             val status: String?,
                             @field:JsonField("videoExternalId")
                             val videoId: String?,
                             @field:JsonField("windowEnd")
                             val windowEnd: String?,
                             @field:JsonField("windowStart")
                             val windowStart: String?,
                             @field:JsonField("template")
                             val template: String?,
                             @field:JsonField("prLevel")
                             val prLevel: Int?,
                             @field:JsonField("resumePosition")
                             val resumePosition: Long?,
                             @field:JsonField("prName")
                             val prName: String?,
                             @field:JsonField("tvShowSeasonExternalId")
                             val tvShowSeasonId: String?)
}
