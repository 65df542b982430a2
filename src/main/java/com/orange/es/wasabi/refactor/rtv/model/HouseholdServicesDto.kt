/*
 * Holds a household's service subscriptions, which Gson reads from the JSON "response" array;
 * entries carry model, service name and expiration.
 */
package com.orange.es.wasabi.refactor.rtv.model

import com.google.gson.annotations.SerializedName

data class HouseholdServicesDto(
    @SerializedName("response")
    val services: List<ServiceSubscriptionDto>? = emptyList(),
) {
    data class ServiceSubscriptionDto(
        val externalId: String? = "",
        val id: Int? = 0,
        val model: String? = "",
        val responseElementType: String? = "",
        val serviceName: String? = "",
        val subscriptionExpiration: String? = ""
    )
}
