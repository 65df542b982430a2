/*
 * Holds one video asset's metadata as an immutable value: text fields, numeric ids and times,
 * lists of related entities, and nested series and show references, with a default for every field
 * so an instance can be built from any subset.
 */
package com.orange.es.wasabi.rtv.model

/**
 * Each scalar or nested field is nullable but defaults to a non-null value, such as an empty
 * string, zero or a default Series; an explicit null still stays null. Lists are non-null and
 * default empty. Because every parameter has a default, the JVM also gets a no-argument
 * constructor.
 */
data class VideoAsset(
    val advisories: String? = "",
    val allowedTerminalCategories: List<TerminalCategory> = listOf(),
    val attachments: List<Attachment> = listOf(),
    val awards: List<Award> = listOf(),
    val broadcastTime: Int? = 0,
    val chapters: List<AssetChapter> = listOf(),
    val contentProvider: String? = "",
    val contentProviderExternalId: String? = "",
    val contributors: List<Contributor> = listOf(),
    val countries: List<Country> = listOf(),
    val description: String? = "",
    val duration: Int? = 0,
    val episodeId: String? = "",
    val externalChannelId: String? = "",
    val externalId: String? = "",
    val extrafields: List<Extrafield> = listOf(),
    val genreEntityList: List<Genre> = listOf(),
    val genres: List<Long> = listOf(),
    val id: Long? = 0,
    val keywords: String? = "",
    val mediaFiles: List<MediaFile> = listOf(),
    val name: String? = "",
    val prLevel: Int? = 0,
    val prName: String? = "",
    val responseElementType: String? = "VideoAsset",
    val reviewerRating: String? = "",
    val reviews: List<Review> = listOf(),
    val series: Series? = Series(),
    val shortDescription: String? = "",
    val shortName: String? = "",
    val studio: String? = "",
    val tvShowReference: TvShowReference? = TvShowReference(),
    val windowEnd: Long? = 0,
    val windowStart: Long? = 0,
    val year: Int? = 0
)
