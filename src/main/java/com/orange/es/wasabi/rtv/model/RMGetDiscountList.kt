/*
 * Gson maps the "response" array onto a list of discounts.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

data class RMGetDiscountList(
        @SerializedName("response")
        val discounts: List<Discount> = emptyList()
)
