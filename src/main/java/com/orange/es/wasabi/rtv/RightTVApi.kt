/*
 * Declares the middleware's HTTP endpoints as Retrofit suspend functions, each a plain GET that
 * sends every parameter in the query string. Every method returns Response<ResponseBody>, so
 * Retrofit does not parse the JSON and does not throw on an HTTP error status. The caller must
 * check isSuccessful, read the raw body and close it; only transport failures surface as
 * exceptions. Kotlin fills in the default arguments before the call reaches the Retrofit proxy, so
 * every request except the push-token one carries client=json unless the caller passes something
 * else. Several methods share one endpoint and differ only in which query parameters they send.
 */
package com.orange.es.wasabi.rtv

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import okhttp3.ResponseBody

/**
 * No path starts with a slash, so Retrofit resolves each one relative to the base URL given to the
 * Retrofit builder and appends it to that URL's path.
 */
interface RightTVApi {

    /**
     * Calls GetConfig with only the client parameter. The raw body is handed back as is, so any
     * reading of a time from it happens in the caller.
     */
    @GET("GetConfig")
    suspend fun getServerTime(
        @Query("client")
        json: String = "json"
    ): Response<ResponseBody>

    /**
     * Same endpoint as getVideoAssetExternalId; this variant looks the asset up by video_asset_id
     * rather than external_id.
     */
    @GET("GetVideoAsset")
    suspend fun getVideoAsset(
        @Query("client")
        json: String = "json",
        @Query("video_asset_id")
        assetId: String
    ): Response<ResponseBody>

    /**
     * Same GetVideoAsset endpoint as above, keyed by external_id instead of video_asset_id.
     */
    @GET("GetVideoAsset")
    suspend fun getVideoAssetExternalId(
        @Query("client")
        json: String = "json",
        @Query("external_id")
        externalId: String
    ): Response<ResponseBody>

    /**
     * type and attachmentName are nullable but have no defaults, so each caller must pass them
     * explicitly. A null value makes Retrofit leave that query parameter out entirely rather than
     * send an empty one.
     */
    @GET("GetVideoTicketList")
    suspend fun getVideoTicketList(
        @Query("client")
        json: String = "json",
        @Query("order_by")
        orderBy: String = "date",
        @Query("order")
        order: String = "desc",
        @Query("type")
        type: String?,
        @Query("attachment_name")
        attachmentName: String?
    ): Response<ResponseBody>

    /**
     * Retrofit sends the two Booleans as the literal strings "true" and "false". For example,
     * future=true and past=false give "...&future=true&past=false".
     */
    @GET("DeleteRecording")
    suspend fun deleteRecording(
        @Query("client")
        json: String = "json",
        @Query("recording_id")
        recordingId: String,
        @Query("future")
        future: Boolean,
        @Query("past")
        past: Boolean
    ): Response<ResponseBody>

    @GET("GetHouseholdTerminalCategoryList")
    suspend fun getHouseholdTerminalCategoryList(
        @Query("client")
        json: String = "json"
    ): Response<ResponseBody>

    /**
     * Every identifier defaults to null and is dropped from the query when null, so only position
     * is always sent. The caller picks which identifier (recording_id, program_id or the external
     * pair) names the recording. Passing none sends a request with no identifier at all.
     */
    @GET("MarkRecordingPosition")
    suspend fun sendMarkRecordingPosition(
        @Query("client")
        client: String = "json",
        @Query("recording_id")
        recordingId: Long? = null,
        @Query("program_id")
        programId: Long? = null,
        @Query("program_external_id")
        programExternalId: String? = null,
        @Query("channel_external_id")
        channelId: String? = null,
        @Query("position")
        position: Int
    ): Response<ResponseBody>

    /**
     * Both the asset id and its content provider id are required and are sent under their
     * external_ names.
     */
    @GET("GetDownloadLimitsAndCounters")
    suspend fun getDownloadLimits(
        @Query("client")
        client: String = "json",
        @Query("external_asset_id")
        contentId: String,
        @Query("external_content_provider_id")
        contentProvider: String
    ): Response<ResponseBody>

    /**
     * All three identifiers are required. Together they tie the download to one video, one
     * terminal model and one device serial number.
     */
    @GET("GetVideoDownloadInfo")
    suspend fun getVideoDownloadInfo(
        @Query("client")
        client: String = "json",
        @Query("video_external_id")
        videoExternalId: String,
        @Query("model_external_id")
        modelExternalId: String,
        @Query("serial_number")
        serialNumber: String
    ): Response<ResponseBody>

    /**
     * recordSeason goes out as recursive=true or recursive=false. allow_scheduling_over_quota is
     * always sent and is false unless the caller overrides it.
     */
    @GET("OrderRecording")
    suspend fun orderRecording(
        @Query("client")
        json: String = "json",
        @Query("program_id")
        programId: String,
        @Query("recursive")
        recordSeason: Boolean,
        @Query("allow_scheduling_over_quota")
        allowSchedulingOverQuota: Boolean = false
    ): Response<ResponseBody>

    /**
     * One of three methods on GetRecordingTicketList; this one filters by series_ticket_id and
     * sends no order_by.
     */
    @GET("GetRecordingTicketList")
    suspend fun getRecordingTicketListBySerie(
        @Query("client")
        json: String = "json",
        @Query("order")
        order: String = "desc",
        @Query("series_ticket_id")
        seriesTicketId: String
    ): Response<ResponseBody>

    /**
     * Lists all recordings, ordered by date in descending order unless the caller overrides the
     * defaults.
     */
    @GET("GetRecordingTicketList")
    suspend fun getAllRecordingTicketList(
        @Query("client")
        json: String = "json",
        @Query("order")
        order: String = "desc",
        @Query("order_by")
        order_by: String = "date"
    ): Response<ResponseBody>

    /**
     * startDate and endDate are sent as plain decimal numbers. The conversion adds no unit or time
     * zone, so the caller must use whatever scale the server expects.
     */
    @GET("GetRecordingTicketList")
    suspend fun getRecordingTicketListByDate(
        @Query("client")
        json: String = "json",
        @Query("order")
        order: String = "desc",
        @Query("order_by")
        order_by: String = "date",
        @Query("start_date")
        startDate: Long,
        @Query("end_date")
        endDate: Long
    ): Response<ResponseBody>

    @GET("GetSeriesTicketList")
    suspend fun getSeriesTicketList(
        @Query("client")
        json: String = "json"
    ): Response<ResponseBody>

    @GET("GetVideoTvShowSeries")
    suspend fun getVideoTvShowSeries(
        @Query("client")
        json: String = "json",
        @Query("series_external_id")
        seriesExternalId: String
    ): Response<ResponseBody>

    @GET("GetVideoTvShowSeasonList")
    suspend fun getVideoTvShowSeasonList(
        @Query("client")
        json: String = "json",
        @Query("series_external_id")
        seriesExternalId: String
    ): Response<ResponseBody>

    @GET("GetVideoTvShowEpisodeList")
    suspend fun getVideoTvShowEpisodeList(
        @Query("client")
        json: String = "json",
        @Query("season_external_id")
        seasonExternalId: String
    ): Response<ResponseBody>

    @GET("GetAggregatedVideo")
    suspend fun getAggregatedVideo(
        @Query("client")
        client: String = "json",
        @Query("external_asset_id")
        externalId: String
    ): Response<ResponseBody>

    /**
     * Hits GetUnifiedList, not a dedicated banner endpoint. Only external_category_id is required;
     * the status, definition list and empty-category filter are fixed by defaults.
     */
    @GET("GetUnifiedList")
    suspend fun getBannerApps(
        @Query("client")
        json: String = "json",
        @Query("statuses")
        status: String = "published",
        @Query("definitions")
        definitions: String = "SD;HD;4K",
        @Query("filter_empty_categories")
        filter: Boolean = false,
        @Query("external_category_id")
        externalId: String
    ): Response<ResponseBody>

    /**
     * Every parameter after externalVideoId is nullable and left out of the query when null, so
     * one method covers different kinds of order. Because paymentMode is marked encoded = true,
     * Retrofit sends it unchanged, and the caller must already have percent-encoded any reserved
     * characters in it.
     */
    @GET("OrderVideo")
    suspend fun orderVideo(
        @Query("client")
        json: String = "json",
        @Query("external_video_id")
        externalVideoId: String,
        @Query("viewing_method")
        viewingMethod: String?,
        @Query("pricing_id")
        pricingId: String?,
        @Query(value = "payment_mode", encoded = true)
        paymentMode: String?,
        @Query("discounted_option_id")
        discountId: String?,
        @Query("subscription")
        subscription: Boolean?,
        @Query("model_external_id")
        modelExternalId: String?,
        @Query("terminal_identifier")
        terminalId: String?
    ): Response<ResponseBody>

    /**
     * videoExternalIds is a single query value. Several ids have to be joined into one string by
     * the caller before this call.
     */
    @GET("GetSpecificVideoList")
    suspend fun getSpecificVideoList(
        @Query("client")
        json: String = "json",
        @Query("video_external_ids")
        videoExternalIds: String
    ): Response<ResponseBody>

    @GET("RechargeInternalPrepaid")
    suspend fun rechargeInternalPrepaid(
        @Query("client")
        json: String = "json",
        @Query("option_id")
        optionId: String
    ): Response<ResponseBody>

    @GET("GetVideo")
    suspend fun getVideo(
        @Query("client")
        json: String = "json",
        @Query("external_id")
        externalId: String
    ): Response<ResponseBody>

    @GET("GetPricingMatrix")
    suspend fun getPricingMatrix(
        @Query("client")
        json: String = "json",
        @Query("pricing_matrix_id")
        pricingMatrixId: String
    ): Response<ResponseBody>

    @GET("GetRechargeOptionList")
    suspend fun getRechargeOptionList(
        @Query("client")
        json: String = "json"
    ): Response<ResponseBody>

    @GET("GetDiscountList")
    suspend fun getDiscountList(
        @Query("client")
        json: String = "json"
    ): Response<ResponseBody>

    @GET("GetDiscount")
    suspend fun getDiscount(
        @Query("client")
        json: String = "json",
        @Query("external_id")
        discountId: String
    ): Response<ResponseBody>

    @GET("GetHouseholdBouquetList")
    suspend fun getHouseholdBouquetList(
        @Query("client")
        json: String = "json"
    ): Response<ResponseBody>

    @GET("GetHousehold")
    suspend fun getHousehold(
        @Query("client")
        json: String = "json"
    ): Response<ResponseBody>

    @GET("GetHouseholdSubscribedChannelList")
    suspend fun getHouseholdSubscribedChannelList(
        @Query("client")
        json: String = "json"
    ): Response<ResponseBody>

    /**
     * programId is nullable with no default, so callers must pass it, and a null leaves out
     * program_external_id. filter_deleted is sent as true unless overridden.
     */
    @GET("GetExtendedProgram")
    suspend fun getExtendedProgram(
        @Query("client")
        client: String = "json",
        @Query("program_external_id")
        programId: String?,
        @Query("channel_external_id")
        channelId: String? = null,
        @Query("filter_deleted")
        filterDeleted: Boolean = true
    ): Response<ResponseBody>

    /**
     * Same GetExtendedProgram endpoint as getExtendedProgram, but program_external_id is required
     * here and the numeric program_id can be added alongside it.
     */
    @GET("GetExtendedProgram")
    suspend fun getProgramInfo(
        @Query("client")
        client: String = "json",
        @Query("program_id")
        programId: Long? = null,
        @Query("program_external_id")
        externalProgramId: String,
        @Query("channel_external_id")
        externalChannelId: String? = null,
        @Query("filter_deleted")
        filteredDeleted: Boolean = true
    ): Response<ResponseBody>

    @GET("GetPackageList")
    suspend fun getPackageList(
        @Query("client")
        json: String = "json"
    ): Response<ResponseBody>

    /**
     * This is the only method without a client parameter, so the request carries just gcm_reg_id
     * and package_id.
     */
    @GET("RegisterExternalToken")
    suspend fun registerPushNotificationsToken(
        @Query("gcm_reg_id")
        token: String,
        @Query("package_id")
        packageId: String
    ): Response<ResponseBody>

    @GET("GetPage")
    suspend fun getPage(
        @Query("client")
        json: String = "json",
        @Query("external_id")
        externalId: String
    ): Response<ResponseBody>
}
