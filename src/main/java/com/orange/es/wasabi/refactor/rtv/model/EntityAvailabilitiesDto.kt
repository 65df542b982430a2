package com.orange.es.wasabi.refactor.rtv.model

import p6.b_2

/**
 * Every field except products entries is nullable, so a partial payload still deserializes;
 * callers must handle nulls.
 */
data class EntityAvailabilitiesDto(
    @b_2("id")
    val id: String?,
    @b_2("contentType")
    val contentType: String?,
    @b_2("resolution")
    val resolution: String?,
    @b_2("universalId")
    val universalId: Long?,
    @b_2("parentalRating")
    val parentalRating: ParentalRatingDto?,
    @b_2("products")
    val products: List<ProductsDto>?,
    @b_2("startTime")
    val startTime: String?,
    @b_2("endTime")
    val endTime: String?,
    @b_2("channel")
    val channel: ChannelDto?,
    @b_2("ott")
    val ott: OttDto?,
    @b_2("customProperties")
    val customProperties: List<CustomProperties>?,
    @b_2("capabilities")
    val capabilities: List<String>?,
) {

    data class ParentalRatingDto(
        @b_2("id")
        val id: String?,
        @b_2("name")
        val name: String?,
        @b_2("level")
        val level: Long?,
    )

    data class ChannelDto(
        @b_2("id")
        val id: String?,
        @b_2("name")
        val name: String?,
        @b_2("number")
        val number: Long?
    )

    /**
     * Unlike the other fields, both are non-null, yet a missing key may still leave them null at
     * runtime if the parser bypasses Kotlin null checks.
     */
    data class ProductsDto(
        @b_2("businessModelName")
        val businessModelName: String,
        @b_2("id")
        val id: String
    )

    data class OttDto(
        @b_2("name")
        val name: String?,
        @b_2("relatedImages")
        val relatedImages: List<RelatedImageDto>?
    ) {
        data class RelatedImageDto(
            @b_2("id")
            val id: String?,
            @b_2("key")
            val key: String?,
            @b_2("name")
            val name: String?,
            @b_2("uri")
            val uri: String?
        )
    }

    /**
     * The JSON key "key" is read into the property name, so code using this class refers to name,
     * not key.
     */
    data class CustomProperties(
        @b_2("key")
        val name: String?,
        @b_2("value")
        val value: String?,
    ) {
        /**
         * These are known values for name; callers look up a property by comparing name against
         * one of them.
         */
        companion object {
            const val SERVICE_NAME = "ServiceName"
            const val PROGRAM_ID = "ProgramID"
            const val CHANNEL_PROPERTIES = "externalChannelId"
            const val SERVICE = "Service"
        }
    }
}
