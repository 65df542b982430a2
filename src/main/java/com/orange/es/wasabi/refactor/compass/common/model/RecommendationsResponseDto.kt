/*
 * Gson model of a recommendations JSON body whose "response" array holds videos, each nesting a
 * list of availabilities that in turn nest category lists, next to separate image lists for the
 * item and its series.
 */
package com.orange.es.wasabi.refactor.compass.common.model

import com.orange.es.wasabi.refactor.rtv.model.CommonDto
import com.google.gson.annotations.SerializedName

data class RecommendationsResponseDto(
    @SerializedName("response") val result: List<VideoRecommendationDto>
) {
    /**
     * The JSON key externalSeriesId is read into seriesId; id is declared non-null, while every
     * other field is nullable.
     */
    data class VideoRecommendationDto(
        @SerializedName("id") val id: String,
        @SerializedName("availabilities") val availabilities: List<AvailabilitiesDto>?,
        @SerializedName("type") val type: String?,
        @SerializedName("contentType") val contentType: String?,
        @SerializedName("seriesImages") val seriesImages: List<CommonDto.Image>?,
        @SerializedName("images") val images: List<CommonDto.Image>?,
        @SerializedName("externalSeriesId") val seriesId: String?
    ) {
        /**
         * One availability pairs a serviceId with a videoId and carries its own nullable category
         * list.
         */
        data class AvailabilitiesDto(
            @SerializedName("categories") val categories: List<CategoryDto>?,
            @SerializedName("serviceId") val serviceId: String?,
            @SerializedName("videoId") val videoId: String?
        ) {
            /**
             * Each category has a categoryId and an externalId, both nullable.
             */
            data class CategoryDto(
                @SerializedName("categoryId") val categoryId: String?,
                @SerializedName("externalId") val externalId: String?
            )
        }
    }
}
