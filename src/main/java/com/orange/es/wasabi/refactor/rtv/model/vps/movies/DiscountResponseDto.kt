package com.orange.es.wasabi.refactor.rtv.model.vps.movies

import serialization.JsonField

/**
 * The whole "response" wrapper may be absent, so callers must handle a null discounts object
 * before reading any pricing option.
 */
data class DiscountResponseDto(
    @field:JsonField("response") val discounts: PricingOptionsDto?
) {
    data class PricingOptionsDto(
        @field:JsonField("pricingOptions") val pricingOptions: List<DiscountDto>?
    ) {
        data class DiscountDto(
            @field:JsonField("id") val id: Long?,
            @field:JsonField("price") val price: Float?,
            @field:JsonField("rentalPeriod") val rentalPeriod: Int?,
            @field:JsonField("rentalPeriodUnit") val rentalPeriodUnit: Int?,
            @field:JsonField("type") val type: String?,
        )
    }
}
