package com.orange.es.wasabi.refactor.microservice.model

import p6.b_2

/**
 * Each property is tagged with b_2 and a string matching its wire key, so snake_case keys like
 * profile_id map to camelCase fields. Only client and deviceType are non-null; every other field
 * may be null.
 */
data class GridRequest(
        @b_2("client")
        val client : String,
        @b_2("from")
        val from : Int?,
        @b_2("count")
        val count : Int?,
        @b_2("profile_id")
        val profileId : String?,
        @b_2("device_type")
        val deviceType : String,
        @b_2("services")
        val services : String?,
        @b_2("resolution")
        val resolution: String?,
        @b_2("view")
        val view : String?,
        @b_2("content")
        val content : String?,
        @b_2("genres")
        val genres : String?,
        @b_2("order_by")
        val orderBy : String?,
        @b_2("subscription")
        val subscription : String?,
        @b_2("pricingOption")
        val pricingOption : String?,
        @b_2("pricingOptionCompass")
        val pricingOptionCompass : String?,
        @b_2("version")
        val version : Int?
)
