package com.orange.es.wasabi.refactor.rtv.model.vps.movies

import p6.b_2

/**
 * Defaults to an empty list only where the "response" key is absent; whether an explicit null
 * survives depends on how the deserializer handles Kotlin defaults.
 */
data class PricingMatrixResponseDto(
    @b_2("response")
    val prices: List<PricingMatrixDto> = emptyList()
) {
    /**
     * Every field is nullable, so absent keys deserialize to null rather than failing.
     */
    data class PricingMatrixDto(
        @b_2("id")
        val id: Long?,
        @b_2("price")
        val price: Float?,
        @b_2("type")
        val type: String?,
        @b_2("rentalPeriod")
        val rentalPeriod: Int?,
        @b_2("rentalPeriodUnit")
        val rentalPeriodUnit: Int?,
        @b_2("estOnlineAvailabilityPeriod")
        val estPeriod: String?,
        @b_2("stOnlineAvailabilityPeriodUnit")
        val estPeriodUnit: String?
    )
}
