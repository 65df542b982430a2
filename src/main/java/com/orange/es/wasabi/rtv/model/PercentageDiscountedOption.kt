/*
 * Holds a percentage discount option for kotlinx serialization, with nullable fields defaulting to
 * zero, empty or the class name.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

@Serializable
data class PercentageDiscountedOption(
    val discountOptionId: Long? = 0,
    val percentage: Int? = 0,
    val responseElementType: String? = "PercentageDiscountedOption",
    val type: String? = "",
)
