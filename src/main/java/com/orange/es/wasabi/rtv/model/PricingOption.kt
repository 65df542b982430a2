/*
 * Plain data holder for one pricing option's price and its rental, download and online
 * availability periods with their units.
 */
package com.orange.es.wasabi.rtv.model

/**
 * Every field is nullable and defaults to null, except responseElementType, which defaults to the
 * class name.
 */
data class PricingOption(
    val allowedViews: String? = null,
    val downloadPeriod: String? = null,
    val downloadPeriodUnit: String? = null,
    val estOnlineAvailabilityPeriod: String? = null,
    val estOnlineAvailabilityPeriodUnit: String? = null,
    val id: Long? = null,
    val name: String? = null,
    val price: Float? = null,
    val rentalPeriod: Long? = null,
    val rentalPeriodUnit: Long? = null,
    val responseElementType: String? = "PricingOption",
    val type: String? = null
)
