package com.orange.es.wasabi.refactor.rtv.model.vps.series

import p6.b_2

data class SeasonResponseDto(
    @b_2("response") val result: List<SeasonDto>
) {

    /**
     * Property names differ from the annotation strings: id is tagged externalId, and the others
     * match.
     */
    data class SeasonDto(
        @b_2("externalId") val id: String,
        @b_2("name") val name: String,
        @b_2("year") val year: Int,
        @b_2("parental") val parental: Int,
        @b_2("seasonNumber") val seasonNumber: Int
    )
}
