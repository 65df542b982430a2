package com.orange.es.wasabi.refactor.superAggregator.model

import serialization.JsonField

/**
 * Maps one lineup element by the JSON keys in its JsonField annotations. Every field is nullable
 * except customProperties, so callers must handle missing values; customProperties alone is
 * declared non-null and may be used without a null check.
 */
data class LineUpsElementDto(
    @JsonField("id")
    val id: String?,
    @JsonField("name")
    val name: String?,
    @JsonField("universalId")
    val universalId: String?,
    @JsonField("contentType")
    val contentType: String?,
    @JsonField("resolution")
    val resolution: String?,
    @JsonField("shortDescription")
    val shortDescription: String?,
    @JsonField("relatedImages")
    val relatedImages: List<RelatedImagesDto>?,
    @JsonField("ott")
    val ott: OttDto?,
    @JsonField("customProperties")
    val customProperties: List<CustomPropertiesDto>,
    @JsonField("parentalRating")
    val parentalRating: ParentalRatingDto?,
    @JsonField("genres")
    val genres: List<GenreLineupsDto>?,
    @JsonField("displayOrder")
    val displayOrder: Int?,
    @JsonField("products")
    val products: List<ProductDto>?,
    @JsonField("vodContentId")
    val vodContentId: String?,
    @JsonField("tvSeriesId")
    val tvSeriesId: String?,
    @JsonField("numberOfSeasons")
    val numberOfSeasons: Int?
)
