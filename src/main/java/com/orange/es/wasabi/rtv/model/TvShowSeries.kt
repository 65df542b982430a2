/*
 * Holds a TV show series' descriptive data as an immutable value whose every property has a
 * default, so any subset of arguments builds an instance.
 */
package com.orange.es.wasabi.rtv.model

/**
 * Lists default to empty; nullable scalars default to empty strings, zero or false, but externalId
 * defaults to null and responseElementType to TvShowSeries.
 */
data class TvShowSeries(
    val attachments: List<Attachment> = listOf(),
    val contentProviderExternalId: String? = "",
    val contentProviderName: String? = "",
    val contributors: List<Contributor> = listOf(),
    val countries: List<Country> = listOf(),
    val description: String? = "",
    val externalId: String? = null,
    val extrafields: List<Extrafield> = listOf(),
    val genres: List<Genre> = listOf(),
    val isMiniSeries: Boolean? = false,
    val name: String? = "",
    val numberOfSeasons: Int? = 0,
    val parentalAdvisories: String? = "",
    val prLevel: Int? = 0,
    val prName: String? = "",
    val responseElementType: String? = "TvShowSeries",
    val seriesCategoryInfoList: List<TvShowCategoryInfo> = listOf(),
    val shortDescription: String? = "",
    val shortName: String? = "",
    val studio: String? = "",
    val year: String? = ""
)
