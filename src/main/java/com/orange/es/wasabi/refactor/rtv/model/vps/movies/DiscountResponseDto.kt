/*
 * Describes how Gson reads a discount reply: the JSON "response" object holds a "pricingOptions"
 * array, and each entry of that array becomes a DiscountDto.
 */
package com.orange.es.wasabi.refactor.rtv.model.vps.movies

import com.google.gson.annotations.SerializedName

data class DiscountResponseDto(
    @field:SerializedName("response") val discounts: PricingOptionsDto?
) {
    data class PricingOptionsDto(
        @field:SerializedName("pricingOptions") val pricingOptions: List<DiscountDto>?
    ) {
        /**
         * Every field is nullable, so an entry that lacks a key still parses, with that property
         * left null.
         */
        data class DiscountDto(
            @field:SerializedName("id") val id: Long?,
            @field:SerializedName("price") val price: Float?,
            @field:SerializedName("rentalPeriod") val rentalPeriod: Int?,
            @field:SerializedName("rentalPeriodUnit") val rentalPeriodUnit: Int?,
            @field:SerializedName("type") val type: String?,
        )
    }
}
