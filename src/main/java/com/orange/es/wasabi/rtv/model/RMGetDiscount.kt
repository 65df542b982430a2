package com.orange.es.wasabi.rtv.model

import json.JsonField

/**
 * An absent "response" key falls back to a default Discount, so discount is never null.
 */
data class RMGetDiscount(
        @JsonField("response")
        val discount: Discount = Discount()
)
