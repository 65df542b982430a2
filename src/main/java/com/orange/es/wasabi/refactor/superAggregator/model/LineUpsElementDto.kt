package com.orange.es.wasabi.refactor.superAggregator.model

import com.google.gson.annotations.SerializedName

/**
 * Maps one lineup element by the JSON keys in its SerializedName annotations. Every field is nullable
 * except customProperties, so callers must handle missing values; customProperties alone is
 * declared non-null and may be used without a null check.
 */
data class LineUpsElementDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("universalId")
    val universalId: String?,
    @SerializedName("contentType")
    val contentType: String?,
    @SerializedName("resolution")
    val resolution: String?,
    @SerializedName("shortDescription")
    val shortDescription: String?,
    @SerializedName("relatedImages")
    val relatedImages: List<RelatedImagesDto>?,
    @SerializedName("ott")
    val ott: OttDto?,
    @SerializedName("customProperties")
    val customProperties: List<CustomPropertiesDto>,
    @SerializedName("parentalRating")
    val parentalRating: ParentalRatingDto?,
    @SerializedName("genres")
    val genres: List<GenreLineupsDto>?,
    @SerializedName("displayOrder")
    val displayOrder: Int?,
    @SerializedName("products")
    val products: List<ProductDto>?,
    @SerializedName("vodContentId")
    val vodContentId: String?,
    @SerializedName("tvSeriesId")
    val tvSeriesId: String?,
    @SerializedName("numberOfSeasons")
    val numberOfSeasons: Int?
)
