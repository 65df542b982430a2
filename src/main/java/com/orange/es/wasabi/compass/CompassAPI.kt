/*
 * Declares a Retrofit service whose suspend methods each send an HTTP GET to a named endpoint.
 * Every argument goes out as a query parameter, except in one method where it becomes a path
 * segment. Each method returns the raw Response with an unparsed ResponseBody, so callers must
 * check the status code and decode the body themselves. Most methods default the client parameter
 * to json. Retrofit leaves out any query parameter whose value is null, so nullable arguments act
 * as optional filters.
 */
package com.orange.es.wasabi.compass

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.ResponseBody

interface CompassAPI {

    /**
     * The blend parameter defaults to null and is then left out; a null externalId likewise drops
     * external_content_id from the request.
     */
    @GET("AddToWishList")
    suspend fun addToWishList(
        @Query("client") json: String = "json",
        @Query("external_content_id") externalId: String?,
        @Query("blend") blend: String? = null
    ): Response<ResponseBody>

    /**
     * Paging starts at from and returns count entries, so with the defaults 0 and 1 only one entry
     * is requested unless count is raised.
     */
    @GET("GetContentList")
    suspend fun getContentList(
        @Query("client") json: String = "json",
        @Query("from") from: Int = 0,
        @Query("count") maxResults: Int = 1,
        @Query("content_id_list") contentIds: String
    ): Response<ResponseBody>


    /**
     * The defaults ask for up to 100 movies and seasons for a cast entity, with max_pr_level 8;
     * passing maxPrLevel as null leaves that limit out.
     */
    @GET("GetExploredContentList")
    suspend fun getExploredContentList(
        @Query("client") json: String = "json",
        @Query("entity_type") entity_type: String = "cast",
        @Query("external_entity_id") externalId: String?,
        @Query("max_results") max_results: Int = 100,
        @Query("max_pr_level") maxPrLevel: Int? = 8,
        @Query("subscription") subscription: Boolean = false,
        @Query("quality") quality: String?,
        @Query("filter_viewed_content") filter_viewed_content: Boolean = false,
        @Query("services") services: String?,
        @Query("content_type") content_type: String = "movie,season"
    ): Response<ResponseBody>


    @GET("GetProfile")
    suspend fun getProfile(
        @Query("client") json: String = "json",
    ): Response<ResponseBody>

    @GET("GetProfileChannelList")
    suspend fun getProfileChannelList(
        @Query("client") json: String = "json",
    ): Response<ResponseBody>

    /**
     * The endpoint is chosen at run time through the path value, which Retrofit URL-encodes as a
     * single segment. No argument has a default, and subscription is the only parameter that is
     * always sent.
     */
    @GET("{url_recommendation}")
    suspend fun getVideoRecommendationList(
        @Path("url_recommendation") url_recommendation: String?,
        @Query("client") json: String?,
        @Query("type") type: String?,
        @Query("subscription") subscription: Boolean,
        @Query("filter_viewed_content") filter_viewed_content: Boolean?,
        @Query("max_results") max_results: String?,
        @Query("blend") blend: String?,
        @Query("params") params: String?,
        @Query("max_pr_level") max_pr_level: String?,
        @Query("quality") quality: String?,
        @Query("services") services: String?,
        @Query("channels") channelsId: String?,
        @Query("start_time") startTime: Long?,
        @Query("end_time") endTime: Long?,
        @Query("device_models") deviceModels: String?,
        @Query("random") random: Boolean?,
        @Query("genres") genres: String?,
        @Query("content_type") content_type: String?
    ): Response<ResponseBody>

    @GET("OptInProfile")
    suspend fun optInProfile(
        @Query("client") json: String = "json",
    ): Response<ResponseBody>

    @GET("OptOutProfile")
    suspend fun optOutProfile(
        @Query("client") json: String = "json",
    ): Response<ResponseBody>

    /**
     * Without overrides this sends only type=rate besides client, because every field left null is
     * left out.
     */
    @GET("RegisterEvent")
    suspend fun registerEvent(
        @Query("client") json: String = "json",
        @Query("type") type: String? = "rate",
        @Query("rating") rating: Int? = null,
        @Query("program_id") programId: Long? = null,
        @Query("recommended") recommended: Boolean? = null,
        @Query("device_model") deviceModel: String? = null,
        @Query("external_content_id") externalContentId: String? = null,
        @Query("is_paid") isPaid: Boolean? = null,
        @Query("engine") engine: String? = null,
        @Query("blend") blend: String? = null,
        @Query("add_to_series_record") addSeries: Boolean? = null,
        @Query("add_to_list") addToList: Boolean? = null
    ): Response<ResponseBody>

    @GET("RemoveFromWishList")
    suspend fun removeFromWishList(
        @Query("client") json: String = "json",
        @Query("external_content_id") externalId: String?,
    ): Response<ResponseBody>

    /**
     * Each element of properties becomes its own property query pair, so two elements yield
     * property=a&property=b, while a null or empty list sends none.
     */
    @GET("UpdateProfile")
    suspend fun updateProfile(
        @Query("client") json: String = "json",
        @Query("name") name: String?,
        @Query("property") properties: List<String>?
    ): Response<ResponseBody>

    @GET("UpdateProfileChannelList")
    suspend fun updateProfileChannelList(
        @Query("client") json: String = "json",
        @Query("channels") channels: String?
    ): Response<ResponseBody>
}
