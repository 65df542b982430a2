package com.orange.es.wasabi.refactor.rtv.model.vps.movies

import com.orange.es.wasabi.refactor.rtv.model.CommonDto

import serialization.JsonField

/**
 * Unlike the discount response, "response" is non-null here; every inner field may still be
 * missing and stays nullable.
 */
data class ExtendedProgramResponseDto(
    @field:JsonField("response") val extendedProgram: ExtendedProgramDto
) {
    data class ExtendedProgramDto(
        @field:JsonField("id") val id: String?,
        @field:JsonField("extrafields") val extraFields: List<CommonDto.ExtraField>?,
        @field:JsonField("code") val code: String?
    )
}
