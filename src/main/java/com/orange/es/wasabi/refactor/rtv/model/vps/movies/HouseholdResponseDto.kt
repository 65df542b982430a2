/*
 * Holds the Gson model for a household reply: the JSON "response" object maps to HouseholdDto,
 * whose extra fields use the shared CommonDto.ExtraField type.
 */
package com.orange.es.wasabi.refactor.rtv.model.vps.movies

import com.orange.es.wasabi.refactor.rtv.model.CommonDto

import com.google.gson.annotations.SerializedName

data class HouseholdResponseDto(
    @field:SerializedName("response") val household: HouseholdDto
) {
    data class HouseholdDto(
        @field:SerializedName("id") val id: Long?,
        @field:SerializedName("extrafields") val extraFields: List<CommonDto.ExtraField>?,
        @field:SerializedName("internalPrepaidBalance") val prepaidBalance: Double?,
        @field:SerializedName("norvaRen") val norvaRen: String?,
        @field:SerializedName("spendingLimit") val spendingLimit: Double?,
        @field:SerializedName("username") val username: String?
    )
}
