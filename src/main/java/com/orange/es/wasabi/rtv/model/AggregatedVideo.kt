/*
 * Models one aggregated video record for Gson mapping, bundling nested metadata lists, series and
 * show references, a parental rating and an availability window.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * build through, keeping defaults like empty lists or the "AggregatedVideo" tag for keys absent
 * from the JSON. Only extraFields reads a differently spelled key, "extrafields".
 */
data class AggregatedVideo(
    val allowedTerminalCategories: List<TerminalCategory> = listOf(),
    val assetExternalId: String? = "",
    val attachments: List<Attachment> = listOf(),
    val awards: List<Award> = listOf(),
    val categoryExternalId: String? = "",
    val chapters: List<AssetChapter> = listOf(),
    val contentProvider: String? = "",
    val contentProviderExternalId: String? = "",
    val description: String? = "",
    val duration: Long? = 0L,
    val externalChannelId: String? = "",
    @SerializedName("extrafields")
    val extraFields: List<Extrafield> = listOf(),
    val genreEntityList: List<Genre> = listOf(),
    val genres: List<Long> = listOf(),
    val name: String? = "",
    val prLevel: Int? = 0,
    val prName: String? = "",
    val responseElementType: String? = "AggregatedVideo",
    val reviews: List<Review> = listOf(),
    val series: Series? = Series(),
    val shortName: String? = "",
    val tvShowReference: TvShowReference? = TvShowReference(),
    val uniqueVideos: List<UniqueVideoInfo> = listOf(),
    val windowEnd: Long? = 0,
    val windowStart: Long? = 0,
    val year: String? = "",
    val hasPreRoll: Boolean = false
)
