package com.orange.es.wasabi.refactor.rtv.model

import com.google.gson.annotations.SerializedName

/**
 * The list is read from the "response" key and defaults to empty, but may still be null.
 */
data class HouseholdBouquetsDto(
    @SerializedName("response")
    val bouquets: List<BouquetDto>? = emptyList()
) {
    /**
     * These fields carry no SerializedName annotation, so they map by their property names.
     */
    data class BouquetDto(
        val defaultPackageId: Long? = 0,
        val externalId: String? = "",
        val extrafields: List<CommonDto.ExtraField>? = emptyList(),
        val id: Int? = 0,
        val name: String? = "",
        val providerName: String? = "",
        val responseElementType: String? = ""
    )
}
