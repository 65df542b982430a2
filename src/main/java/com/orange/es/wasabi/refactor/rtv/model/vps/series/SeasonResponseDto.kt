/*
 * Holds the Gson-parsed season list, where the JSON array under "response" fills result with one
 * SeasonDto per entry.
 */
package com.orange.es.wasabi.refactor.rtv.model.vps.series

import com.google.gson.annotations.SerializedName

data class SeasonResponseDto(
    @SerializedName("response") val result: List<SeasonDto>
) {

    /**
     * The JSON key externalId is stored here as id.
     */
    data class SeasonDto(
        @SerializedName("externalId") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("year") val year: Int,
        @SerializedName("parental") val parental: Int,
        @SerializedName("seasonNumber") val seasonNumber: Int
    )
}
