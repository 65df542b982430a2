/*
 * Declares, as a Retrofit interface, three suspend GET calls to a content service, for content
 * lists, the profile wish list and video recommendations. Each call returns the raw Retrofit
 * Response, so callers must check the HTTP status and the body themselves. Every call sends
 * client=json unless overridden.
 */
package com.orange.es.wasabi.refactor.compass.common.api

import com.orange.es.wasabi.refactor.compass.common.model.ContentListDto
import com.orange.es.wasabi.refactor.compass.common.model.RecommendationsResponseDto
import com.orange.es.wasabi.refactor.compass.common.model.WishLisVideoResponseDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CompassEndPoint {

    /**
     * With from=0 and count=1 as defaults, only one item is requested unless the caller passes a
     * larger count. The ids go in as a single string, so the caller joins them, and a null idList
     * drops the parameter.
     */
    @GET("GetContentList")
    suspend fun getContentList(
        @Query("client") json: String = "json",
        @Query("from") from: Int = 0,
        @Query("count") count: Int = 1,
        @Query("content_id_list") idList: String?
    ): Response<ContentListDto>

    /**
     * The defaults ask for movies and seasons in "dec" order by the time they were added. A null
     * count omits the parameter, which leaves the page size to the server.
     */
    @GET("GetProfileWishList")
    suspend fun getProfileWishList(
        @Query("client") json: String = "json",
        @Query("content_type") contentType: String = "movie,season",
        @Query("order_by") orderBy: String = "add_to_wish_list_time",
        @Query("order") order: String = "dec",
        @Query("from") from: Int = 0,
        @Query("count") count: Int? = null,
        @Query("device_models") modelExternalId: String?
    ): Response<WishLisVideoResponseDto>

    /**
     * Null arguments are left out of the query, and subscription is the only flag that is always
     * sent.
     */
    @GET("GetVideoRecommendationList")
    suspend fun getVideoRecommendationList(
        @Query("client") json: String = "json",
        @Query("type") type: String?,
        @Query("subscription") subscription: Boolean,
        @Query("filter_viewed_content") filterViewedContent: Boolean?,
        @Query("max_results") maxResults: String?,
        @Query("blend") blend: String?,
        @Query("params") params: String?,
        @Query("max_pr_level") prLevel: String?,
        @Query("quality") quality: String?,
        @Query("services") services: String?,
        @Query("channels") channelsId: String? = null,
        @Query("start_time") startTime: Long?,
        @Query("end_time") endTime: Long?,
        @Query("device_models") deviceModels: String? = null,
        @Query("random") random: Boolean?,
        @Query("genres") genres: String?,
        @Query("content_type") contentType: String?
    ): Response<RecommendationsResponseDto>

}
