/*
 * Gson data models for a response whose JSON object holds a "metadata" object and a "response"
 * array. The envelope takes the metadata as RtvResponse.Metadata and turns each element of the
 * array into an ActiveContent. Only field annotations and declared types shape the binding.
 * Nothing is computed or checked here, so callers read the properties directly.
 */
package com.orange.es.wasabi.refactor.rtv.model.myContents.myRentals

import com.orange.es.wasabi.refactor.rtv.model.CommonDto
import com.orange.es.wasabi.refactor.rtv.model.RtvResponse
import com.google.gson.annotations.SerializedName

/**
 * Response envelope that maps the "metadata" and "response" JSON keys. The annotations target the
 * backing field, so the p6 SerializedName binding is read from the field and not from the constructor
 * parameter. activeContentList is non-null and must always be present.
 */
data class ActiveContentDto(@field:SerializedName("metadata")
                            val metadata: RtvResponse.Metadata,
                            @field:SerializedName("response")
                            val activeContentList: List<ActiveContent>) {

    /**
     * One element of the "response" array. Three properties take Kotlin names that differ from
     * their JSON keys: "name" becomes title, "videoExternalId" becomes videoId and
     * "tvShowSeasonExternalId" becomes tvShowSeasonId. Renaming a property is safe because the
     * annotation still holds the key, but editing an annotation string changes which key is read.
     * id is the only property with a non-null type, and every other property is nullable, so
     * callers must handle null. windowStart and windowEnd stay as unparsed strings, and any
     * parsing of them happens outside these models.
     */
    data class ActiveContent(@field:SerializedName("assetExternalId")
                             val assetExternalId: String?,
                             @field:SerializedName("attachment")
                             val attachment: CommonDto.Attachment?,
                             @field:SerializedName("deliveryMode")
                             val deliveryMode: String?,
                             @field:SerializedName("duration")
                             val duration: Long?,
                             @field:SerializedName("id")
                             val id: Long,
                             @field:SerializedName("name")
                             val title: String?,
                             @field:SerializedName("status")
                             val status: String?,
                             @field:SerializedName("videoExternalId")
                             val videoId: String?,
                             @field:SerializedName("windowEnd")
                             val windowEnd: String?,
                             @field:SerializedName("windowStart")
                             val windowStart: String?,
                             @field:SerializedName("template")
                             val template: String?,
                             @field:SerializedName("prLevel")
                             val prLevel: Int?,
                             @field:SerializedName("resumePosition")
                             val resumePosition: Long?,
                             @field:SerializedName("prName")
                             val prName: String?,
                             @field:SerializedName("tvShowSeasonExternalId")
                             val tvShowSeasonId: String?)
}
