package com.orange.es.repository.datasource.rtv.model.channels

import serialization.JsonField

data class ChannelDto(
    @field:JsonField("prLevel") val prLevel: Int?,
    @field:JsonField("attachments") val attachments: List<AttachmentDto>?,
    @field:JsonField("externalChannelId") val externalChannelId: String?,
    @field:JsonField("flags") val flags: Int?,
    @field:JsonField("description") val description: String?,
    @field:JsonField("bitrate") val bitrate: String?,
    @field:JsonField("interactiveUrl") val interactiveUrl: String?,
    @field:JsonField("responseElementType") val responseElementType: String?,
    @field:JsonField("number") val number: Int?,
    @field:JsonField("isNpvrAllowed") val isNpvrAllowed: Boolean?,
    @field:JsonField("simultaneousViewsLimit") val simultaneousViewsLimit: String?,
    @field:JsonField("affiliation") val affiliation: String?,
    @field:JsonField("contentDefinition") val contentDefinition: String?,
    @field:JsonField("id") val id: Long?,
    @field:JsonField("serviceId") val serviceId: String?,
    @field:JsonField("identifier") val identifier: String?,
    @field:JsonField("ip") val ip: String?,
    @field:JsonField("prName") val prName: String?,
    @field:JsonField("originalNetworkId") val originalNetworkId: String?,
    @field:JsonField("encoding") val encoding: String?,
    @field:JsonField("url") val url: String?,
    @field:JsonField("transportStreamId") val transportStreamId: String?,
    @field:JsonField("port") val port: Int?,
    @field:JsonField("sourceType") val sourceType: String?,
    @field:JsonField("name") val name: String?,
    @field:JsonField("extrafields") val extraFields: List<ExtraFieldDto>?,
    @field:JsonField("category") val category: String?,
    @field:JsonField("longName") val longName: String?
) {
    // Nested entries keep the same rule: all values nullable, keys taken from the annotations.
    data class AttachmentDto(
        @field:JsonField("responseElementType") val responseElementType: String?,
        @field:JsonField("assetId") val assetId: String?,
        @field:JsonField("name") val name: String?,
        @field:JsonField("assetName") val assetName: String?,
        @field:JsonField("value") val value: String?
    )
    // Note the JSON key is "extrafields" in lower case while the property is extraFields; the
    // mapping depends on that annotation string, not the Kotlin name.
    data class ExtraFieldDto(
        @field:JsonField("responseElementType") val responseElementType: String?,
        @field:JsonField("name") val name: String?,
        @field:JsonField("value") val value: String?
    )
}
