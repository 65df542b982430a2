/*
 * Holds a household's package subscriptions, which Gson reads from the JSON "response" array into
 * nested entries.
 */
package com.orange.es.wasabi.refactor.rtv.model

import com.google.gson.annotations.SerializedName

data class HouseholdPackagesDto(
    @SerializedName("response")
    val packages: List<PackageSubscriptionDto>? = emptyList(),
) {
    /**
     * Defaults fill keys missing from the JSON, while explicit JSON nulls remain null.
     */
    data class PackageSubscriptionDto(
        val externalId: String? = "",
        val id: Long? = 0,
        val name: String? = "",
        val responseElementType: String? = "PackageSubscription",
        val subscriptionExpiration: String? = ""
    )
}
