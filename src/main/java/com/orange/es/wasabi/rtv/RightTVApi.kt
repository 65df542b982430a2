package com.orange.es.wasabi.rtv

import bo.z
import fo.f
import fo.t
import okhttp3.ResponseBody

/**
 * Every call returns the raw response body wrapped in z, so decoding and error handling are left
 * to the caller. Each method except registerPushNotificationsToken sends client=json unless the
 * caller overrides it.
 */
interface RightTVApi {

    /**
     * Despite the method name this calls GetConfig; the server time must be read out of the config
     * response.
     */
    @f("GetConfig")
    suspend fun getServerTime(
        @t("client")
        json: String = "json"
    ): z<ResponseBody>

    /**
     * Two methods share GetVideoAsset: one looks up by internal asset id, the other by external
     * id.
     */
    @f("GetVideoAsset")
    suspend fun getVideoAsset(
        @t("client")
        json: String = "json",
        @t("video_asset_id")
        assetId: String
    ): z<ResponseBody>

    @f("GetVideoAsset")
    suspend fun getVideoAssetExternalId(
        @t("client")
        json: String = "json",
        @t("external_id")
        externalId: String
    ): z<ResponseBody>

    @f("GetVideoTicketList")
    suspend fun getVideoTicketList(
        @t("client")
        json: String = "json",
        @t("order_by")
        orderBy: String = "date",
        @t("order")
        order: String = "desc",
        @t("type")
        type: String,
        @t("attachment_name")
        attachmentName: String
    ): z<ResponseBody>

    /**
     * future and past are both required; each flag is sent as true or false.
     */
    @f("DeleteRecording")
    suspend fun deleteRecording(
        @t("client")
        json: String = "json",
        @t("recording_id")
        recordingId: String,
        @t("future")
        future: Boolean,
        @t("past")
        past: Boolean
    ): z<ResponseBody>

    @f("GetHouseholdTerminalCategoryList")
    suspend fun getHouseholdTerminalCategoryList(
        @t("client")
        json: String = "json"
    ): z<ResponseBody>

    /**
     * Any of recording_id, program_id or the external program/channel pair may identify the
     * target; null arguments are left out of the query, so the caller passes only the identifiers
     * it has.
     */
    @f("MarkRecordingPosition")
    suspend fun sendMarkRecordingPosition(
        @t("client")
        client: String = "json",
        @t("recording_id")
        recordingId: Long? = null,
        @t("program_id")
        programId: Long? = null,
        @t("program_external_id")
        externalProgramId: String? = null,
        @t("channel_external_id")
        externalChannelId: String? = null,
        @t("position")
        position: Int
    ): z<ResponseBody>

    @f("GetDownloadLimitsAndCounters")
    suspend fun getDownloadLimits(
        @t("client")
        client: String = "json",
        @t("external_asset_id")
        contentId: String,
        @t("external_content_provider_id")
        contentProvider: String
    ): z<ResponseBody>

    @f("GetVideoDownloadInfo")
    suspend fun getVideoDownloadInfo(
        @t("client")
        client: String = "json",
        @t("video_external_id")
        videoExternalId: String,
        @t("model_external_id")
        modelExternalId: String,
        @t("serial_number")
        serialNumber: String
    ): z<ResponseBody>

    /**
     * allow_scheduling_over_quota is always sent, false unless the caller asks otherwise.
     */
    @f("OrderRecording")
    suspend fun orderRecording(
        @t("client")
        json: String = "json",
        @t("program_id")
        programId: String,
        @t("recursive")
        recursive: Boolean,
        @t("allow_scheduling_over_quota")
        allowSchedulingOverQuota: Boolean = false
    ): z<ResponseBody>

    /**
     * Three methods share GetRecordingTicketList and differ only in which filters they send:
     * series ticket, none, or a start/end date range.
     */
    @f("GetRecordingTicketList")
    suspend fun getRecordingTicketListBySerie(
        @t("client")
        json: String = "json",
        @t("order")
        order: String = "desc",
        @t("series_ticket_id")
        seriesTicketId: String
    ): z<ResponseBody>

    @f("GetRecordingTicketList")
    suspend fun getAllRecordingTicketList(
        @t("client")
        json: String = "json",
        @t("order")
        order: String = "desc",
        @t("order_by")
        order_by: String = "date"
    ): z<ResponseBody>

    /**
     * startDate and endDate are sent as plain numbers; both are required, and their unit is
     * whatever the server expects.
     */
    @f("GetRecordingTicketList")
    suspend fun getRecordingTicketListByDate(
        @t("client")
        json: String = "json",
        @t("order")
        order: String = "desc",
        @t("order_by")
        order_by: String = "date",
        @t("start_date")
        startDate: Long,
        @t("end_date")
        endDate: Long
    ): z<ResponseBody>

    @f("GetSeriesTicketList")
    suspend fun getSeriesTicketList(
        @t("client")
        json: String = "json"
    ): z<ResponseBody>

    @f("GetVideoTvShowSeries")
    suspend fun getVideoTvShowSeries(
        @t("client")
        json: String = "json",
        @t("series_external_id")
        seriesExternalId: String
    ): z<ResponseBody>

    @f("GetVideoTvShowSeasonList")
    suspend fun getVideoTvShowSeasonList(
        @t("client")
        json: String = "json",
        @t("series_external_id")
        seriesExternalId: String
    ): z<ResponseBody>

    @f("GetVideoTvShowEpisodeList")
    suspend fun getVideoTvShowEpisodeList(
        @t("client")
        json: String = "json",
        @t("season_external_id")
        seasonExternalId: String
    ): z<ResponseBody>

    @f("GetAggregatedVideo")
    suspend fun getAggregatedVideo(
        @t("client")
        client: String = "json",
        @t("external_asset_id")
        externalId: String
    ): z<ResponseBody>

    /**
     * definitions is one semicolon-separated string, e.g. "SD;HD;4K" sends all three in a single
     * parameter rather than three repeated ones.
     */
    @f("GetUnifiedList")
    suspend fun getBannerApps(
        @t("client")
        json: String = "json",
        @t("statuses")
        status: String = "published",
        @t("definitions")
        definitions: String = "SD;HD;4K",
        @t("filter_empty_categories")
        filter: Boolean = false,
        @t("external_category_id")
        externalId: String
    ): z<ResponseBody>

    @f("OrderVideo")
    suspend fun orderVideo(
        @t("client")
        json: String = "json",
        @t("external_video_id")
        externalVideoId: String,
        @t("viewing_method")
        viewingMethod: String,
        @t("pricing_id")
        pricingId: String,
        @t(value = "payment_mode", encoded = true)
        paymentMode: String,
        @t("discounted_option_id")
        discountedOptionId: String,
        @t("subscription")
        subscription: Boolean?,
        @t("model_external_id")
        modelExternalId: String,
        @t("terminal_identifier")
        terminalId: String
    ): z<ResponseBody>

    /**
     * All ids go in one string parameter, so the caller joins them before the call.
     */
    @f("GetSpecificVideoList")
    suspend fun getSpecificVideoList(
        @t("client")
        json: String = "json",
        @t("video_external_ids")
        videoExternalIds: String
    ): z<ResponseBody>

    @f("RechargeInternalPrepaid")
    suspend fun rechargeInternalPrepaid(
        @t("client")
        json: String = "json",
        @t("option_id")
        optionId: String
    ): z<ResponseBody>

    @f("GetVideo")
    suspend fun getVideo(
        @t("client")
        json: String = "json",
        @t("external_id")
        externalId: String
    ): z<ResponseBody>

    @f("GetPricingMatrix")
    suspend fun getPricingMatrix(
        @t("client")
        json: String = "json",
        @t("pricing_matrix_id")
        pricingMatrixId: String
    ): z<ResponseBody>

    @f("GetRechargeOptionList")
    suspend fun getRechargeOptionList(
        @t("client")
        json: String = "json"
    ): z<ResponseBody>

    @f("GetDiscountList")
    suspend fun getDiscountList(
        @t("client")
        json: String = "json"
    ): z<ResponseBody>

    @f("GetDiscount")
    suspend fun getDiscount(
        @t("client")
        json: String = "json",
        @t("external_id")
        discountId: String
    ): z<ResponseBody>

    @f("GetHouseholdBouquetList")
    suspend fun getHouseholdBouquetList(
        @t("client")
        json: String = "json"
    ): z<ResponseBody>

    @f("GetHousehold")
    suspend fun getHousehold(
        @t("client")
        json: String = "json"
    ): z<ResponseBody>

    @f("GetHouseholdSubscribedChannelList")
    suspend fun getHouseholdSubscribedChannelList(
        @t("client")
        json: String = "json"
    ): z<ResponseBody>

    /**
     * filter_deleted defaults to true; a null channel_external_id is dropped from the query.
     */
    @f("GetExtendedProgram")
    suspend fun getExtendedProgram(
        @t("client")
        client: String = "json",
        @t("program_external_id")
        externalProgramId: String,
        @t("channel_external_id")
        externalChannelId: String? = null,
        @t("filter_deleted")
        filteredDeleted: Boolean = true
    ): z<ResponseBody>

    /**
     * Same endpoint as getExtendedProgram, but program_id may be sent as well; external_program_id
     * stays mandatory here.
     */
    @f("GetExtendedProgram")
    suspend fun getProgramInfo(
        @t("client")
        client: String = "json",
        @t("program_id")
        programId: Long? = null,
        @t("program_external_id")
        externalProgramId: String,
        @t("channel_external_id")
        externalChannelId: String? = null,
        @t("filter_deleted")
        filteredDeleted: Boolean = true
    ): z<ResponseBody>

    @f("GetPackageList")
    suspend fun getPackageList(
        @t("client")
        json: String = "json"
    ): z<ResponseBody>

    /**
     * Unlike the other calls this one sends no client parameter.
     */
    @f("RegisterExternalToken")
    suspend fun registerPushNotificationsToken(
        @t("gcm_reg_id")
        token: String,
        @t("package_id")
        packageId: String
    ): z<ResponseBody>

    @f("GetPage")
    suspend fun getPage(
        @t("client")
        json: String = "json",
        @t("external_id")
        externalId: String
    ): z<ResponseBody>
}
