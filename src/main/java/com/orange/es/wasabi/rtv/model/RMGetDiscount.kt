/*
 * Gson maps the "response" JSON object onto a single Discount.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

data class RMGetDiscount(
        @SerializedName("response")
        val discount: Discount = Discount()
)
