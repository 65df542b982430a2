/*
 * Gson model of a JSON body whose "response" array is read into content, each item carrying an id,
 * content type, profile rating and rating, all nullable.
 */
package com.orange.es.wasabi.refactor.compass.common.model

import com.google.gson.annotations.SerializedName

data class ContentListDto(
    @SerializedName("response") val content: List<ContentAvailability>?
) {

    data class ContentAvailability(
        @SerializedName("id") val id: Long?,
        @SerializedName("contentType") val contentType: String?,
        @SerializedName("profileRating") val profileRating: Int?,
        @SerializedName("rating") val rating: Double?
    )
}
