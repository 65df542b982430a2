package com.orange.es.wasabi.rtv.model

import json.JsonField

/**
 * Maps "response" to prices, defaulting to an empty list when absent.
 */
data class RMGetPricingMatrix(
    @JsonField("response")
    val prices: List<PricingOption> = emptyList(),
)
