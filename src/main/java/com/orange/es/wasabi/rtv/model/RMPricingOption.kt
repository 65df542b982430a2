/*
 * Holds one pricing option as a serializable value: view count, periods each paired with a unit
 * code, price, name and type strings.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so the generated serializer treats each field as optional and a
 * missing key decodes to null.
 */
@Serializable
data class RMPricingOption(
    val allowedViews: Long? = null,
    val downloadPeriod: Long? = null,
    val downloadPeriodUnit: Long? = null,
    val estOnlineAvailabilityPeriod: Long? = null,
    val estOnlineAvailabilityPeriodUnit: Long? = null,
    val id: Long? = null,
    val name: String? = null,
    val price: Float? = null,
    val rentalPeriod: Long? = null,
    val rentalPeriodUnit: Long? = null,
    val responseElementType: String? = null,
    val type: String? = null
)
