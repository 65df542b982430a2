/*
 * Wraps the pricing options read from the JSON "response" field.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

data class RMGetPricingMatrix(
    @SerializedName("response")
    val prices: List<PricingOption> = emptyList(),
)
