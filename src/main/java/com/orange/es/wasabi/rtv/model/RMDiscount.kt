/*
 * Serializable holder for pricing options, which default to an empty list.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

@Serializable
data class RMDiscount(val pricingOptions: List<RMPricingOption> = ArrayList())
