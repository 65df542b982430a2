/*
 * Models one TV show season as an immutable value, combining its media, credits, genres, ratings
 * and the external ids of the season and its series, with a default for every property.
 */
package com.orange.es.wasabi.rtv.model

/**
 * As a data class, equality, hashCode and copy cover all 22 properties; nullable fields default to
 * empty strings or zero, responseElementType to "VideoTvShowSeason", and lists to empty.
 */
data class VideoTvShowSeason(
    val attachments: List<Attachment> = listOf(),
    val contentProviderExternalId: String? = "",
    val contentProviderName: String? = "",
    val contributors: List<Contributor> = listOf(),
    val countries: List<Country> = listOf(),
    val description: String? = "",
    val externalId: String? = "",
    val extrafields: List<Extrafield> = listOf(),
    val genres: List<Genre> = listOf(),
    val name: String? = "",
    val parentalAdvisories: String? = "",
    val prLevel: Int? = 0,
    val prName: String? = "",
    val responseElementType: String? = "VideoTvShowSeason",
    val seasonCategoryInfoList: List<TvShowCategoryInfo> = listOf(),
    val seasonNumber: Int? = 0,
    val seriesExternalId: String? = "",
    val seriesName: String? = "",
    val shortDescription: String? = "",
    val shortName: String? = "",
    val studio: String? = "",
    val year: String? = ""
)
