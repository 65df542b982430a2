package com.orange.es.wasabi.refactor.compass.common.model

import com.orange.es.wasabi.refactor.rtv.model.CommonDto
import p6.b_2

/**
 * The list is non-null, so callers never null-check it. Contributor images may still be absent.
 */
data class ContributorsResponseDto(
    @b_2("response") val result: List<ContributorDto>
) {
    data class ContributorDto(
        @b_2("name") val name: String,
        @b_2("images") val images: List<CommonDto.Image>?
    )
}
