package com.orange.es.wasabi.refactor.compass.common.model

import p6.b_2

/**
 * Every field is nullable, so an absent "response" key yields a null list rather than a parse
 * failure.
 */
data class ContentListDto(
    @b_2("response") val content: List<ContentAvailability>?
) {

    data class ContentAvailability(
        @b_2("id") val id: Long?,
        @b_2("contentType") val contentType: String?,
        @b_2("profileRating") val profileRating: Int?,
        @b_2("rating") val rating: Double?
    )
}
