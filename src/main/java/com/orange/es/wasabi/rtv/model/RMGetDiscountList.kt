package com.orange.es.wasabi.rtv.model

import json.JsonField

/**
 * Discounts come from the "response" key; when the key is missing the list is empty.
 */
data class RMGetDiscountList(
        @JsonField("response")
        val discounts: List<Discount> = emptyList()
)
