package com.orange.es.wasabi.compass

import bo.z
import fo.f
import fo.s
import fo.t
import okhttp3.ResponseBody

/**
 * Every call is a GET whose parameters travel in the query string, and each one returns the raw
 * response body so that callers parse the JSON themselves.
 */
interface CompassAPI {

    @f("AddToWishList")
    suspend fun addToWishList(
        @t("client") json: String = "json",
        @t("external_content_id") externalId: String,
        @t("blend") blend: String? = null
    ): z<ResponseBody>

    @f("GetContentList")
    suspend fun getContentList(
        @t("client") json: String = "json",
        @t("from") from: Int = 0,
        @t("count") count: Int = 1,
        @t("content_id_list") content_id_list: String
    ): z<ResponseBody>


    @f("GetExploredContentList")
    suspend fun getExploredContentList(
        @t("client") json: String = "json",
        @t("entity_type") entity_type: String = "cast",
        @t("external_entity_id") external_entity_id: String,
        @t("max_results") max_results: Int = 100,
        @t("max_pr_level") max_pr_level: Int? = 8,
        @t("subscription") subscription: Boolean = false,
        @t("quality") quality: String,
        @t("filter_viewed_content") filter_viewed_content: Boolean = false,
        @t("services") services: String,
        @t("content_type") content_type: String = "movie,season"
    ): z<ResponseBody>


    @f("GetProfile")
    suspend fun getProfile(
        @t("client") json: String = "json",
    ): z<ResponseBody>

    @f("GetProfileChannelList")
    suspend fun getProfileChannelList(
        @t("client") json: String = "json",
    ): z<ResponseBody>

    /**
     * The endpoint path is supplied by the caller at runtime, so one method can serve several
     * recommendation services that share this query shape.
     */
    @f("{url_recommendation}")
    suspend fun getVideoRecommendationList(
        @s("url_recommendation") url_recommendation: String,
        @t("client") json: String,
        @t("type") type: String,
        @t("subscription") subscription: Boolean,
        @t("filter_viewed_content") filter_viewed_content: Boolean?,
        @t("max_results") max_results: String,
        @t("blend") blend: String,
        @t("params") params: String,
        @t("max_pr_level") max_pr_level: String,
        @t("quality") quality: String,
        @t("services") services: String,
        @t("channels") channelsId: String,
        @t("start_time") startTime: Long?,
        @t("end_time") endTime: Long?,
        @t("device_models") deviceModels: String,
        @t("random") random: Boolean?,
        @t("genres") genres: String,
        @t("content_type") content_type: String
    ): z<ResponseBody>

    @f("OptInProfile")
    suspend fun optInProfile(
        @t("client") json: String = "json",
    ): z<ResponseBody>

    @f("OptOutProfile")
    suspend fun optOutProfile(
        @t("client") json: String = "json",
    ): z<ResponseBody>

    /**
     * Only client and type are always sent; every other field defaults to null and is dropped, so
     * a caller sets just the fields its event type uses.
     */
    @f("RegisterEvent")
    suspend fun registerEvent(
        @t("client") json: String = "json",
        @t("type") type: String = "rate",
        @t("rating") rating: Int? = null,
        @t("program_id") programId: Long? = null,
        @t("recommended") recommended: Boolean? = null,
        @t("device_model") deviceModel: String? = null,
        @t("external_content_id") external_content_id: String? = null,
        @t("is_paid") isPaid: Boolean? = null,
        @t("engine") engine: String? = null,
        @t("blend") blend: String? = null,
        @t("add_to_series_record") addSeries: Boolean? = null,
        @t("add_to_list") addToList: Boolean? = null
    ): z<ResponseBody>

    @f("RemoveFromWishList")
    suspend fun removeFromWishList(
        @t("client") json: String = "json",
        @t("external_content_id") externalId: String,
    ): z<ResponseBody>

    /**
     * Each list element becomes a separate repeated property parameter; an empty list sends none.
     */
    @f("UpdateProfile")
    suspend fun updateProfile(
        @t("client") json: String = "json",
        @t("name") name: String,
        @t("property") properties: List<String>
    ): z<ResponseBody>

    @f("UpdateProfileChannelList")
    suspend fun updateProfileChannelList(
        @t("client") json: String = "json",
        @t("channels") channels: String
    ): z<ResponseBody>
}
