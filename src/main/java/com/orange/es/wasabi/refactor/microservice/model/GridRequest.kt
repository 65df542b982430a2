package com.orange.es.wasabi.refactor.microservice.model

import com.google.gson.annotations.SerializedName

/**
 * Each property is tagged with SerializedName and a string matching its wire key, so snake_case keys like
 * profile_id map to camelCase fields. Only client and deviceType are non-null; every other field
 * may be null.
 */
data class GridRequest(
        @SerializedName("client")
        val client : String,
        @SerializedName("from")
        val from : Int?,
        @SerializedName("count")
        val count : Int?,
        @SerializedName("profile_id")
        val profileId : String?,
        @SerializedName("device_type")
        val deviceType : String,
        @SerializedName("services")
        val services : String?,
        @SerializedName("resolution")
        val resolution: String?,
        @SerializedName("view")
        val view : String?,
        @SerializedName("content")
        val content : String?,
        @SerializedName("genres")
        val genres : String?,
        @SerializedName("order_by")
        val orderBy : String?,
        @SerializedName("subscription")
        val subscription : String?,
        @SerializedName("pricingOption")
        val pricingOption : String?,
        @SerializedName("pricingOptionCompass")
        val pricingOptionCompass : String?,
        @SerializedName("version")
        val version : Int?
)
