/*
 * Maps a pricing-matrix JSON reply with Gson: the top-level "response" array becomes a list of
 * price entries. Each entry has an id, a price, a type, a rental period and an availability
 * period.
 */
package com.orange.es.wasabi.refactor.rtv.model.vps.movies

import com.google.gson.annotations.SerializedName

data class PricingMatrixResponseDto(
    @SerializedName("response")
    val prices: List<PricingMatrixDto> = emptyList()
) {
    /**
     * Every field is nullable, so a key missing from the JSON stays null. The unit of the
     * availability period is read from either of two spellings of its key.
     */
    data class PricingMatrixDto(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("price")
        val price: Float?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("rentalPeriod")
        val rentalPeriod: Int?,
        @SerializedName("rentalPeriodUnit")
        val rentalPeriodUnit: Int?,
        @SerializedName("estOnlineAvailabilityPeriod")
        val estPeriod: String?,
        @SerializedName(value = "stOnlineAvailabilityPeriodUnit", alternate = ["estOnlineAvailabilityPeriodUnit"])
        val estPeriodUnit: String?
    )
}
