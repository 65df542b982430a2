/*
 * Declares the suspending reads behind video, series, household and pricing data: single videos
 * and their assets, series info with seasons and episodes, pages, aggregated videos, extended
 * programs, active content listings, pricing matrices and rent discounts. Every result arrives
 * wrapped in Result2, and several parameters default to null so callers can omit them.
 */
package com.orange.es.wasabi.refactor.rtv.datasource

import app.result2.Result2
import com.orange.es.wasabi.refactor.rtv.model.myContents.myRentals.ActiveContentDto
import com.orange.es.wasabi.refactor.rtv.model.vps.PageResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.VideoAggregatedResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.VideoAssetResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.VideoResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.movies.DiscountResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.movies.ExtendedProgramResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.movies.HouseholdResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.movies.PricingMatrixResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.series.SeasonResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.series.SeriesEpisodeResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.series.SeriesInfoResponseDto

interface IRtvVideoDataSource {
    suspend fun getVideo(externalVideoId: String): Result2<VideoResponseDto>
    /**
     * Both ids default to null, so a call may supply either, both or neither. The contract does
     * not say which one takes precedence.
     */
    suspend fun getVideoAsset(assetId: String? = null, externalId: String? = null): Result2<VideoAssetResponseDto>
    suspend fun getSeriesInfo(seriesId: String): Result2<SeriesInfoResponseDto>
    /**
     * Series navigation goes from a series id to its seasons, then from each season's own id to
     * its episodes. getEpisodes expects a season id, not the series id.
     */
    suspend fun getSeasons(seriesId: String): Result2<SeasonResponseDto>
    suspend fun getEpisodes(seasonId: String): Result2<SeriesEpisodeResponseDto>
    suspend fun getPage(externalId: String): Result2<PageResponseDto>
    suspend fun getHousehold(): Result2<HouseholdResponseDto>
    suspend fun getAggregatedVideo(externalVideoId: String): Result2<VideoAggregatedResponseDto>
    suspend fun getExtendedProgram(programId: String, channelId: String? = null): Result2<ExtendedProgramResponseDto>
    /**
     * The two filter strings are required, while paging (from, count) and type default to null,
     * leaving their handling to the implementation.
     */
    suspend fun getActiveContent(
        estFilter: String,
        estExpiredFilter: String,
        from: Int? = null,
        count: Int? = null,
        type: String? = null
    ): Result2<ActiveContentDto>
    suspend fun getPricingMatrix(pricingMatrixId: String): Result2<PricingMatrixResponseDto>
    suspend fun getRentDiscount(discountId: String): Result2<DiscountResponseDto>
}
