/*
 * Declares a Retrofit interface with two suspend GET calls to a search service, one for videos and
 * one for cast members. Each call returns the raw Retrofit Response, so callers read the status
 * and body themselves. Defaults supply the client, image name and ordering when a caller leaves
 * them out.
 */
package com.orange.es.wasabi.refactor.compass.search.api

import com.orange.es.wasabi.refactor.compass.common.model.ContributorsResponseDto
import com.orange.es.wasabi.refactor.compass.search.model.SearchVideoDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchCompassEndPoint {


    /**
     * Retrofit leaves out any query parameter whose value is null, so the many null defaults keep
     * those filters off the request. Counts such as maxResults and count are sent as strings, so
     * the caller is responsible for their format.
     */
    @GET("SearchVideos")
    suspend fun searchVideos(@Query("client") client: String? = "json",
                             @Query("quality") quality: String?,
                             @Query("image_name") imageName: String? = "all",
                             @Query("text") text: String?,
                             @Query("search_by") searchBy: String?,
                             @Query("max_pr_level") maxPrLevel: String?,
                             @Query("order_by") orderBy: String? = "relevance",
                             @Query("max_results") maxResults: String?,
                             @Query("categories") categories: String? = null,
                             @Query("language_code") languageCode: String? = null,
                             @Query("fuzzy") fuzzy: Boolean? = null,
                             @Query("genres") genres: String? = null,
                             @Query("services") services: String? = null,
                             @Query("device_models") deviceModels: String? = null,
                             @Query("source_channel_ids") sourceChannelIds: String? = null,
                             @Query("delivery_mode") deliveryMode: String? = null,
                             @Query("content_type") contentType: String? = null,
                             @Query("from") from: String? = null,
                             @Query("count") count: String? = null): Response<SearchVideoDto>



    /**
     * Every parameter here is non-null, so all of them are always sent. The searched name travels
     * as "text". By default fuzzy matching is on, at most 25 results are asked for, and roles is
     * one comma-separated value.
     */
    @GET("SearchCast")
    suspend fun searchCast(@Query("client") json: String = "json",
                           @Query("text") name: String,
                           @Query("image_name") imageName: String = "all",
                           @Query("fuzzy") fuzzy: Boolean = true,
                           @Query("order_by") orderBy: String = "relevance",
                           @Query("max_results") maxResults: Int = 25,
                           @Query("roles") roles: String = "Actor,Director"):Response<ContributorsResponseDto>

}
