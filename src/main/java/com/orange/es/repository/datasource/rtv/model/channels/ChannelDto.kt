/*
 * Describes the JSON shape of one channel as Gson reads it, including nested lists of attachments
 * and extra name/value fields. Gson fills each object by matching the SerializedName key on each
 * backing field, so property names need not equal the JSON keys.
 */
package com.orange.es.repository.datasource.rtv.model.channels

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson sets fields directly and leaves any key missing from the
 * JSON as null, so callers must handle null on each one. The JSON key extrafields is lower-case
 * while the property is extraFields, so the annotation, not the property name, decides the match.
 */
data class ChannelDto(
    @field:SerializedName("prLevel") val prLevel: Int?,
    @field:SerializedName("attachments") val attachments: List<AttachmentDto>?,
    @field:SerializedName("externalChannelId") val externalChannelId: String?,
    @field:SerializedName("flags") val flags: Int?,
    @field:SerializedName("description") val description: String?,
    @field:SerializedName("bitrate") val bitrate: String?,
    @field:SerializedName("interactiveUrl") val interactiveUrl: String?,
    @field:SerializedName("responseElementType") val responseElementType: String?,
    @field:SerializedName("number") val number: Int?,
    @field:SerializedName("isNpvrAllowed") val isNpvrAllowed: Boolean?,
    @field:SerializedName("simultaneousViewsLimit") val simultaneousViewsLimit: String?,
    @field:SerializedName("affiliation") val affiliation: String?,
    @field:SerializedName("contentDefinition") val contentDefinition: String?,
    @field:SerializedName("id") val id: Long?,
    @field:SerializedName("serviceId") val serviceId: String?,
    @field:SerializedName("identifier") val identifier: String?,
    @field:SerializedName("ip") val ip: String?,
    @field:SerializedName("prName") val prName: String?,
    @field:SerializedName("originalNetworkId") val originalNetworkId: String?,
    @field:SerializedName("encoding") val encoding: String?,
    @field:SerializedName("url") val url: String?,
    @field:SerializedName("transportStreamId") val transportStreamId: String?,
    @field:SerializedName("port") val port: Int?,
    @field:SerializedName("sourceType") val sourceType: String?,
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("extrafields") val extraFields: List<ExtraFieldDto>?,
    @field:SerializedName("category") val category: String?,
    @field:SerializedName("longName") val longName: String?
) {
    // One entry of the channel's attachments list. It is a plain nested class, not inner, so Gson
    // can build it without an enclosing ChannelDto.
    data class AttachmentDto(
        @field:SerializedName("responseElementType") val responseElementType: String?,
        @field:SerializedName("assetId") val assetId: String?,
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("assetName") val assetName: String?,
        @field:SerializedName("value") val value: String?
    )
    // One entry of the extrafields list, holding a name and value pair. Entries with the same name
    // stay as separate list items, in JSON array order.
    data class ExtraFieldDto(
        @field:SerializedName("responseElementType") val responseElementType: String?,
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("value") val value: String?
    )
}
