package com.orange.es.wasabi.refactor.compass.common.model

import com.orange.es.wasabi.refactor.rtv.model.CommonDto
import p6.b_2

/**
 * Only "id" is non-null in each recommendation. Every other field can be missing and must be
 * checked before use.
 */
data class RecommendationsResponseDto(
    @b_2("response") val result: List<VideoRecommendationDto>
) {
    data class VideoRecommendationDto(
        @b_2("id") val id: String,
        @b_2("availabilities") val availabilities: List<AvailabilitiesDto>?,
        @b_2("type") val type: String?,
        @b_2("contentType") val contentType: String?,
        @b_2("seriesImages") val seriesImages: List<CommonDto.Image>?,
        @b_2("images") val images: List<CommonDto.Image>?,
        @b_2("externalSeriesId") val seriesId: String?
    ) {
        /**
         * One recommendation may have several availabilities, each pairing a serviceId with a
         * videoId.
         */
        data class AvailabilitiesDto(
            @b_2("categories") val categories: List<CategoryDto>?,
            @b_2("serviceId") val serviceId: String?,
            @b_2("videoId") val videoId: String?
        ) {
            data class CategoryDto(
                @b_2("categoryId") val categoryId: String?,
                @b_2("externalId") val externalId: String?
            )
        }
    }
}
