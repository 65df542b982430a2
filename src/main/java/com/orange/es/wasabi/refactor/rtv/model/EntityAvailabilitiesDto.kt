/*
 * Describes an entity's availability as Gson maps it from JSON: content type, resolution, start
 * and end times as raw strings, channel, OTT provider with images, parental rating, products,
 * custom key-value properties and capabilities. Nested types mirror nested JSON objects and lists,
 * and each field is bound to its key by SerializedName. Almost every field is nullable, so absent
 * keys read as null.
 */
package com.orange.es.wasabi.refactor.rtv.model

import com.google.gson.annotations.SerializedName

data class EntityAvailabilitiesDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("contentType")
    val contentType: String?,
    @SerializedName("resolution")
    val resolution: String?,
    @SerializedName("universalId")
    val universalId: Long?,
    @SerializedName("parentalRating")
    val parentalRating: ParentalRatingDto?,
    @SerializedName("products")
    val products: List<ProductsDto>?,
    @SerializedName("startTime")
    val startTime: String?,
    @SerializedName("endTime")
    val endTime: String?,
    @SerializedName("channel")
    val channel: ChannelDto?,
    @SerializedName("ott")
    val ott: OttDto?,
    @SerializedName("customProperties")
    val customProperties: List<CustomProperties>?,
    @SerializedName("capabilities")
    val capabilities: List<String>?,
) {

    data class ParentalRatingDto(
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("level")
        val level: Long?,
    )

    data class ChannelDto(
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("number")
        val number: Long?
    )

    /**
     * Unlike the sibling types, both fields are typed non-null, and neither has a default value.
     */
    data class ProductsDto(
        @SerializedName("businessModelName")
        val businessModelName: String,
        @SerializedName("id")
        val id: String
    )

    data class OttDto(
        @SerializedName("name")
        val name: String?,
        @SerializedName("relatedImages")
        val relatedImages: List<RelatedImageDto>?
    ) {
        data class RelatedImageDto(
            @SerializedName("id")
            val id: String?,
            @SerializedName("key")
            val key: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("uri")
            val uri: String?
        )
    }

    /**
     * The JSON field key is read into the property called name, so each list entry is one
     * key-value pair.
     */
    data class CustomProperties(
        @SerializedName("key")
        val name: String?,
        @SerializedName("value")
        val value: String?,
    ) {
        /**
         * These compile-time constants are reached through the class, as in
         * CustomProperties.SERVICE_NAME, and are usable in comparisons with name.
         */
        companion object {
            const val SERVICE_NAME = "ServiceName"
            const val PROGRAM_ID = "ProgramID"
            const val CHANNEL_PROPERTIES = "externalChannelId"
            const val SERVICE = "Service"
        }
    }
}
