package com.orange.es.wasabi.refactor.rtv.model

import serialization.JsonField

/**
 * Binds the JSON "response" array; every field is nullable with a default, so absent keys still
 * yield a usable object.
 */
data class HouseholdPackagesDto(
    @JsonField("response")
    val packages: List<PackageSubscriptionDto>? = emptyList(),
) {
    data class PackageSubscriptionDto(
        val externalId: String? = "",
        val id: Long? = 0,
        val name: String? = "",
        val responseElementType: String? = "PackageSubscription",
        val subscriptionExpiration: String? = ""
    )
}
