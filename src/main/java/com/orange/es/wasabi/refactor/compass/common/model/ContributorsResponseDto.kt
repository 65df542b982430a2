/*
 * Gson model of a JSON body whose "response" array lists contributors, each with a required name
 * and an optional image list reusing CommonDto.Image.
 */
package com.orange.es.wasabi.refactor.compass.common.model

import com.orange.es.wasabi.refactor.rtv.model.CommonDto
import com.google.gson.annotations.SerializedName

data class ContributorsResponseDto(
    @SerializedName("response") val result: List<ContributorDto>
) {
    data class ContributorDto(
        @SerializedName("name") val name: String,
        @SerializedName("images") val images: List<CommonDto.Image>?
    )
}
