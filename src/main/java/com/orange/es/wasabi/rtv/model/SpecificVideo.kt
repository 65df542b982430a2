package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the class can be built with no arguments and any field absent
 * from the source data keeps its default. Nullable scalars default to empty or zero rather than
 * null; lists default to empty. extraFields is read from the key "extrafields" via SerializedName, not
 * its property name. year and tvShowReference are non-nullable, unlike most fields.
 */
data class SpecificVideo(
    val adsInfo: String? = "",
    val advisories: String? = "",
    val allowedTerminalCategories: List<TerminalCategory> = listOf(),
    val assetExternalId: String? = "",
    val assetId: Long? = 0,
    val attachments: List<Attachment> = listOf(),
    val awards: List<Award> = listOf(),
    val broadcastTime: Int? = 0,
    val categoryId: Long? = 0,
    val chapters: List<AssetChapter> = listOf(),
    val contentProvider: String? = "",
    val contentProviderExternalId: String? = "",
    val definition: String? = "",
    val description: String? = "",
    val discountId: String? = "",
    val duration: Long? = 0,
    val encodings: List<Encoding> = listOf(),
    val episodeId: String? = "",
    val externalChannelId: String? = "",
    val externalId: String? = "",
    @SerializedName("extrafields")
    val extraFields: List<Extrafield> = listOf(),
    val flags: Int? = 0,
    val genreEntityList: List<Genre> = listOf(),
    val genres: List<Long> = listOf(),
    val id: Long? = 0,
    val isSecured: Boolean? = false,
    val keywords: String? = "",
    val metadata: List<Metadata> = listOf(),
    val name: String? = "",
    val plannedPublishDate: String? = "",
    val prLevel: Int? = 0,
    val prName: String? = "",
    val pricingMatrixId: Long? = 0,
    val rentalPeriod: String? = "",
    val rentalPeriodUnit: String? = "",
    val responseElementType: String? = "",
    val reviewerRating: String? = "",
    val reviews: List<Review> = listOf(),
    val securityGroups: List<SecurityGroup> = listOf(),
    val seriesName: String? = "",
    val seriesNumberOfEpisodes: String? = "",
    val seriesSeason: String? = "",
    val shortName: String? = "",
    val simultaneousViewsLimit: String? = "",
    val status: Int? = 0,
    val template: String? = "",
    val tvShowReference: TvShowReference = TvShowReference(),
    val type: String? = "",
    val windowEnd: Long? = 0,
    val windowStart: Long? = 0,
    val year: String = ""
)
