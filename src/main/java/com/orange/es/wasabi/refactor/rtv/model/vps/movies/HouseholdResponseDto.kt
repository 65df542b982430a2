package com.orange.es.wasabi.refactor.rtv.model.vps.movies

import com.orange.es.wasabi.refactor.rtv.model.CommonDto

import serialization.JsonField

/**
 * The "response" object is required, but each household field is nullable, so a missing balance or
 * spending limit arrives as null, never zero.
 */
data class HouseholdResponseDto(
    @field:JsonField("response") val household: HouseholdDto
) {
    data class HouseholdDto(
        @field:JsonField("id") val id: Long?,
        @field:JsonField("extrafields") val extraFields: List<CommonDto.ExtraField>?,
        @field:JsonField("internalPrepaidBalance") val prepaidBalance: Double?,
        @field:JsonField("norvaRen") val norvaRen: String?,
        @field:JsonField("spendingLimit") val spendingLimit: Double?,
        @field:JsonField("username") val username: String?
    )
}
