/*
 * Holds the Gson model for an extended program reply, where the JSON "response" object carries an
 * id, a code and a list of shared extra fields.
 */
package com.orange.es.wasabi.refactor.rtv.model.vps.movies

import com.orange.es.wasabi.refactor.rtv.model.CommonDto

import com.google.gson.annotations.SerializedName

data class ExtendedProgramResponseDto(
    @field:SerializedName("response") val extendedProgram: ExtendedProgramDto
) {
    data class ExtendedProgramDto(
        @field:SerializedName("id") val id: String?,
        @field:SerializedName("extrafields") val extraFields: List<CommonDto.ExtraField>?,
        @field:SerializedName("code") val code: String?
    )
}
