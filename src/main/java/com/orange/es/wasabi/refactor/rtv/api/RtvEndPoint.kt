/*
 * Declares the Retrofit service for the RTV backend: each suspend method maps one relative path to
 * a typed DTO, and callers read the returned Response for the status and body, since non-2xx
 * replies come back there rather than as exceptions. Every method sends client=json by default.
 * Several methods share one path (images/{url}, GetClientData, SetClientData, GetVideoTicketList)
 * and differ only in the DTO the body is parsed into or in their default arguments. Nullable query
 * arguments left null are dropped from the URL, so unset optional filters never reach the server.
 */
package com.orange.es.wasabi.refactor.rtv.api

import com.orange.es.wasabi.refactor.microservice.model.UnifiedListDto
import com.orange.es.wasabi.refactor.rtv.model.BlockedServicesDto
import com.orange.es.wasabi.refactor.rtv.model.ChannelFiltersDto
import com.orange.es.wasabi.refactor.rtv.model.EligibilityResponseDto
import com.orange.es.wasabi.refactor.rtv.model.GetClientDataResponseDto
import com.orange.es.wasabi.refactor.rtv.model.GetMemberListDto
import com.orange.es.wasabi.refactor.rtv.model.HouseholdBouquetsDto
import com.orange.es.wasabi.refactor.rtv.model.HouseholdPackagesDto
import com.orange.es.wasabi.refactor.rtv.model.HouseholdServicesDto
import com.orange.es.wasabi.refactor.rtv.model.HouseholdSubscriptionsDto
import com.orange.es.wasabi.refactor.rtv.model.NrsFileDto
import com.orange.es.wasabi.refactor.rtv.model.RelatedDto
import com.orange.es.wasabi.refactor.rtv.model.TeamsDto
import com.orange.es.wasabi.refactor.rtv.model.TerminalModelListDto
import com.orange.es.wasabi.refactor.rtv.model.UpdatePinResponseDto
import com.orange.es.wasabi.refactor.rtv.model.myContents.myRentals.ActiveContentDto
import com.orange.es.wasabi.refactor.rtv.model.vps.PageResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.VideoAggregatedResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.VideoAssetResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.VideoResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.movies.DiscountResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.movies.ExtendedProgramResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.movies.HouseholdResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.movies.PricingMatrixResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.movies.VideoTicketListResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.series.SeasonResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.series.SeriesEpisodeResponseDto
import com.orange.es.wasabi.refactor.rtv.model.vps.series.SeriesInfoResponseDto
import com.orange.es.wasabi.rtv.model.RMGetRecordingTicketList
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The paths have no leading slash, so Retrofit resolves them against the base URL's own path
 * instead of replacing it. Adding a slash to any annotation would drop that prefix for that call.
 */
interface RtvEndPoint {

    // USER

    @GET("GetMemberList")
    suspend fun getMemberList(@Query(value = "client") json: String = "json") : Response<GetMemberListDto>

    // HOUSEHOLD

    @GET("GetHousehold")
    suspend fun getHousehold(@Query(value = "client") json: String = "json") : Response<HouseholdResponseDto>

    /**
     * No household id is passed to this or the other household list calls. The only argument is
     * the response format, so which household is returned is not chosen by these parameters.
     */
    @GET("GetHouseholdSubscriptions")
    suspend fun getHouseHoldSubscriptions(@Query(value = "client") json: String = "json") : Response<HouseholdSubscriptionsDto>

    /**
     * Same shape as the subscriptions call. Only the path and the DTO the body is read into
     * change.
     */
    @GET("GetHouseholdServiceList")
    suspend fun getHouseholdServiceList(@Query(value = "client") json: String = "json") : Response<HouseholdServicesDto>

    /**
     * Bouquets use the same argument-free request. A caller wanting a different format must
     * override client on each call.
     */
    @GET("GetHouseholdBouquetList")
    suspend fun getHouseholdBouquetList(@Query(value = "client") json: String = "json") : Response<HouseholdBouquetsDto>

    /**
     * Packages follow the same pattern. The body is parsed as HouseholdPackagesDto.
     */
    @GET("GetHouseholdPackageList")
    suspend fun getHouseholdPackageList(@Query(value = "client") json: String = "json") : Response<HouseholdPackagesDto>

    /**
     * Passing null for categoryExternalId omits category_external_id entirely, which differs from
     * sending an empty string.
     */
    @GET("GetTerminalModelList")
    suspend fun getTerminalModelList(
        @Query(value = "category_external_id") categoryExternalId: String?,
        @Query(value = "client") json: String = "json"
    ) : Response<TerminalModelListDto>

    /**
     * The PIN goes in the form-encoded POST body while client stays in the query string. For
     * example, updateMemberPin("1234") posts to UpdateMemberPin?client=json with the body
     * new_pin_code=1234.
     */
    @POST("UpdateMemberPin")
    @FormUrlEncoded
    suspend fun updateMemberPin(@Field("new_pin_code") newPinCode: String, @Query(value = "client") json: String = "json") : Response<UpdatePinResponseDto>

    /**
     * The Kotlin parameter norvaRen is sent as the form field parental_pin. The reply is parsed
     * with the same UpdatePinResponseDto as the member PIN update.
     */
    @POST("UpdateNorvaRen")
    @FormUrlEncoded
    suspend fun updateNorvaRen(@Field("parental_pin") norvaRen: String, @Query(value = "client") json: String = "json") : Response<UpdatePinResponseDto>

    // LISTS

    @GET("GetUnifiedList")
    suspend fun getUnifiedList(
        @Query(value = "client") json: String = "json",
        @Query("external_category_id") externalCategoryId: String?,
        @Query("definitions") definitions: String?,
        @Query("filter_empty_categories") filterEmptyCategories: Boolean?,
        @Query("from") from: Int?,
        @Query("count") count: Int?,
        @Query("statuses") status: String?,
        @Query("order") order: String?,
        @Query("order_by") orderBy: String?): Response<UnifiedListDto>

    // NAS FILES
    /**
     * Retrieves data from a NAS file (e.g. channels, filters, eligibilities)
     *
     * @param url Identifier of the file to be downloaded, requested under images/
     */
    @GET("images/{url}")
    suspend fun getNrsFile(@Path(value = "url") url: String, @Query(value = "client") json: String = "json"): Response<NrsFileDto>

    // TODO Channels & Filters returns a different Dto when calling the same endpoint
    @GET("images/{url}")
    suspend fun getChannelFilters(@Path(value = "url") url: String, @Query(value = "client") json: String = "json"): Response<ChannelFiltersDto>

    /**
     * This hits the same images/{url} path as getNrsFile and getChannelFilters. The method the
     * caller picks, not the URL, decides that the body is read as TeamsDto.
     */
    @GET("images/{url}")
    suspend fun getFavoritesTeams(@Path(value = "url") url: String, @Query(value = "client") json: String = "json"): Response<TeamsDto>

    /**
     * Same images path again, with the body parsed as RelatedDto. The url must point to a file
     * whose JSON matches that type, or the conversion fails.
     */
    @GET("images/{url}")
    suspend fun getRelatedContentTeam(@Path(value = "url") url: String, @Query(value = "client") json: String = "json"): Response<RelatedDto>

    // DEVICES & TERMINALS

    @GET("GetClientData")
    suspend fun getClientDataDevices(@Query(value = "client") json: String = "json", @Query(value = "client_code") householdId: String, @Query(value = "key") key: String): Response<GetClientDataResponseDto>

    // ELIGIBILITIES

    @GET("GetClientData")
    suspend fun getClientData(@Query(value = "client") json: String = "json", @Query(value = "client_code") householdId: String, @Query(value = "key") key: String = "service_list"): Response<EligibilityResponseDto>

    /**
     * This is the same GetClientData call as getClientData, but key defaults to blocked_nas
     * instead of service_list. The key alone selects which stored data, and so which DTO, is
     * expected.
     */
    @GET("GetClientData")
    suspend fun getClientDataBlockedNAS(@Query(value = "client") json: String = "json", @Query(value = "client_code") householdId: String, @Query(value = "key") key: String = "blocked_nas"): Response<BlockedServicesDto>

    /**
     * Because value is marked encoded, it is inserted into the URL as given, so the caller must
     * percent-encode it first. A non-String value is turned into text by Retrofit's string
     * conversion, and null drops the value parameter.
     */
    @GET("SetClientData")
    suspend fun setClientData(@Query(value = "client") json: String = "json", @Query(value = "client_code") householdId: String, @Query(value = "key") key: String, @Query(value = "value" , encoded = true) value: Any? = null): Response<Unit>

    /**
     * This overload writes to the same value query parameter, typed as String?. Both overloads
     * default that argument, so calls should pass value or timestamp by name or by type to let
     * Kotlin pick one.
     */
    @GET("SetClientData")
    suspend fun setClientData(@Query(value = "client") json: String = "json", @Query(value = "client_code") householdId: String, @Query(value = "key") key: String, @Query(value = "value" , encoded = true) timestamp: String? = null): Response<Unit>

    // VPS SOLUTION: ASSETS

    @GET("GetPage")
    suspend fun getPage(@Query(value = "client") json: String = "json", @Query("external_id") externalId: String?): Response<PageResponseDto>

    /**
     * Unlike getPage, externalId is non-null here, so external_id is always sent.
     */
    @GET("GetVideo")
    suspend fun getVideo(@Query(value = "client") json: String = "json", @Query("external_id") externalId: String): Response<VideoResponseDto>

    /**
     * Both ids are optional and any null one is left out. This lets a caller look an asset up by
     * video_asset_id, by external_id, or by both.
     */
    @GET("GetVideoAsset")
    suspend fun getVideoAsset(
        @Query(value = "client") json: String = "json",
        @Query("video_asset_id") assetId: String? = null,
        @Query("external_id") externalId: String? = null): Response<VideoAssetResponseDto>

    /**
     * The content id travels as external_asset_id. getActiveContent reuses this GetVideoTicketList
     * path with its own filters and a different DTO.
     */
    @GET("GetVideoTicketList")
    suspend fun getVideoTicketList(@Query(value = "client") json: String = "json", @Query("external_asset_id") contentId: String) : Response<VideoTicketListResponseDto>

    /**
     * This uses the same external_asset_id query name as the ticket list, so one asset id can feed
     * both calls.
     */
    @GET("GetAggregatedVideo")
    suspend fun getAggregatedVideo(@Query(value = "client") json: String = "json", @Query("external_asset_id") assetId: String): Response<VideoAggregatedResponseDto>

    /**
     * pricingMatrixId is required and sent as pricing_matrix_id.
     */
    @GET("GetPricingMatrix")
    suspend fun getPricingMatrix(@Query(value = "client") json: String = "json", @Query("pricing_matrix_id")  pricingMatrixId: String): Response<PricingMatrixResponseDto>

    /**
     * The Kotlin name discountId is sent as the generic external_id parameter.
     */
    @GET("GetDiscount")
    suspend fun getDiscount(@Query(value = "client") json: String = "json", @Query("external_id")  discountId: String): Response<DiscountResponseDto>

    // VPS SOLUTION: SERIES

    @GET("GetVideoTvShowEpisodeList")
    suspend fun getEpisodes(@Query(value = "client") json: String = "json", @Query("season_external_id") seasonId: String): Response<SeriesEpisodeResponseDto>

    /**
     * Seasons are keyed by series_external_id, while episodes are keyed by season_external_id. The
     * id therefore moves from series to season to episode across the three calls.
     */
    @GET("GetVideoTvShowSeasonList")
    suspend fun getSeasons(@Query(value = "client") json: String = "json", @Query("series_external_id") seriesId: String): Response<SeasonResponseDto>

    /**
     * This uses the same series_external_id parameter as getSeasons. The only difference is the
     * path and the SeriesInfoResponseDto body.
     */
    @GET("GetVideoTvShowSeries")
    suspend fun getSeriesInfo(@Query(value = "client") json: String = "json", @Query("series_external_id") seriesId: String): Response<SeriesInfoResponseDto>

    // RECORDINGS

    @GET("GetExtendedProgram")
    suspend fun getExtendedProgram(
        @Query(value = "client") client: String = "json",
        @Query("program_id") programId: Long? = null,
        @Query("program_external_id") externalProgramId: String,
        @Query("channel_external_id") externalChannelId: String? = null,
        @Query("filter_deleted") filteredDeleted: Boolean = true): Response<ExtendedProgramResponseDto>

    /**
     * Every filter defaults to null, and only non-null ones are sent. For example, passing just
     * seriesTicketId = 5 requests GetRecordingTicketList?client=json&series_ticket_id=5.
     */
    @GET("GetRecordingTicketList")
    suspend fun getRecordingTicketList(@Query(value = "client") json: String = "json",
                                       @Query("series_ticket_id") seriesTicketId: Long? = null,
                                       @Query("order") order: String? = null,
                                       @Query("order_by") orderBy: String? = null,
                                       @Query("end_date") endDate: Long? = null,
                                       @Query("start_date") startDate: Long? = null): Response<RMGetRecordingTicketList>

    // MY CONTENTS - MY RENTALS

    @GET("GetVideoTicketList")
    suspend fun getActiveContent(
        @Query(value = "client") json: String = "json",
        @Query("est_filter") estFilter: String? = null,
        @Query("est_expired_filter") estExpiredFilter: String? = null,
        @Query("order_by") orderBy: String = "date",
        @Query("order") order: String = "desc",
        @Query(value = "type") type: String = "transaction",
        @Query("from") from: Int? = null,
        @Query("count") count: Int? = null,
        @Query("attachment_name") attachmentName: String = "COVER4_1"): Response<ActiveContentDto>

}
