/*
 * Wraps each remote call on the injected RightTVApi in a suspending function. Each function hands
 * the raw response, together with the class of the expected body, to ApiResponse.create, so
 * callers receive a typed Result. Each method calls rtvApi exactly once and keeps nothing between
 * calls, so the methods can be used in any order. Most forward their arguments unchanged by name.
 * getSpecificVideoList joins its id list into one string, and orderVideo drops the pricing id for
 * subscription orders. Because every method suspends, callers must run inside a coroutine.
 */
package com.orange.es.wasabi.rtv

import com.orange.es.wasabi.model.WAMMarkPosition
import com.orange.es.wasabi.rtv.model.RMBasicResult
import com.orange.es.wasabi.rtv.model.RMDownloadLimits
import com.orange.es.wasabi.rtv.model.RMGetDiscount
import com.orange.es.wasabi.rtv.model.RMGetDiscountList
import com.orange.es.wasabi.rtv.model.RMGetExtendedProgramOnChannel
import com.orange.es.wasabi.rtv.model.RMGetHousehold
import com.orange.es.wasabi.rtv.model.RMGetHouseholdBouquetList
import com.orange.es.wasabi.rtv.model.RMGetHouseholdSubscribedChannelList
import com.orange.es.wasabi.rtv.model.RMGetHouseholdTerminalCategoryList
import com.orange.es.wasabi.rtv.model.RMGetPage
import com.orange.es.wasabi.rtv.model.RMGetPricingMatrix
import com.orange.es.wasabi.rtv.model.RMGetRechargeOptionList
import com.orange.es.wasabi.rtv.model.RMGetRecordingTicketList
import com.orange.es.wasabi.rtv.model.RMGetSeriesTicketList
import com.orange.es.wasabi.rtv.model.RMGetSpecificVideoList
import com.orange.es.wasabi.rtv.model.RMGetVideo
import com.orange.es.wasabi.rtv.model.RMGetVideoAsset
import com.orange.es.wasabi.rtv.model.RMGetVideoDownloadInfo
import com.orange.es.wasabi.rtv.model.RMGetVideoTicketList
import com.orange.es.wasabi.rtv.model.RMGetVideoTvShowEpisodeList
import com.orange.es.wasabi.rtv.model.RMGetVideoTvShowSeasonList
import com.orange.es.wasabi.rtv.model.RMOrderRecording
import com.orange.es.wasabi.rtv.model.RMOrderVideo
import com.orange.es.wasabi.rtv.model.RMPackageList
import com.orange.es.wasabi.rtv.model.RMRechargeInternalPrepaid
import com.orange.es.wasabi.rtv.model.RMTimeServer
import com.orange.es.wasabi.rtv.model.RMUnifiedList
import com.orange.es.wasabi.rtv.model.VpsSeriesDto
import com.orange.es.wasabi.util.ApiResponse
import com.orange.es.wasabi.util.Result

/**
 * Holds only the api reference it is given and adds no caching or retries, so each call reaches
 * rtvApi again.
 */
class RightTVBis(private val rtvApi: RightTVApi) {

    /**
     * Both flags are forwarded unchanged; which recordings the api removes for each combination is
     * decided there, not here.
     */
    suspend fun deleteRecording(
        recordingId: String,
        future: Boolean,
        past: Boolean,
    ): Result<RMBasicResult> {
        return ApiResponse.create(
            RMBasicResult::class.java,
            rtvApi.deleteRecording(
                recordingId = recordingId,
                future = future,
                past = past,
            )
        )
    }


    /**
     * This is the unfiltered counterpart of getRecordingTicketListByDate and
     * getRecordingTicketListBySerie. All three yield RMGetRecordingTicketList, so callers can
     * handle their results alike.
     */
    suspend fun getAllRecordingTicketList(): Result<RMGetRecordingTicketList> {
        return ApiResponse.create(
            RMGetRecordingTicketList::class.java,
            rtvApi.getAllRecordingTicketList()
        )
    }

    /**
     * Despite its name, this returns the generic RMUnifiedList type rather than a banner-specific
     * one.
     */
    suspend fun getBannerApps(externalId: String): Result<RMUnifiedList> {
        return ApiResponse.create(
            RMUnifiedList::class.java,
            rtvApi.getBannerApps(
                externalId = externalId,
            )
        )
    }

    suspend fun getDiscount(
        discountId: String,
    ): Result<RMGetDiscount> {
        return ApiResponse.create(
            RMGetDiscount::class.java,
            rtvApi.getDiscount(
                discountId = discountId,
            )
        )
    }

    suspend fun getDiscountList(): Result<RMGetDiscountList> {
        return ApiResponse.create(RMGetDiscountList::class.java, rtvApi.getDiscountList())
    }

    /**
     * Delegates to rtvApi.getDownloadLimits. The wrapper's longer name does not match the api
     * method, so search for the api name when tracing the call.
     */
    suspend fun getDownloadLimitsAndCounters(
        contentId: String,
        contentProvider: String,
    ): Result<RMDownloadLimits> {
        return ApiResponse.create(
            RMDownloadLimits::class.java,
            rtvApi.getDownloadLimits(
                contentId = contentId,
                contentProvider = contentProvider,
            )
        )
    }

    /**
     * programId is nullable and channelId defaults to null, and both are forwarded as given. The
     * call below uses named arguments, so listing channelId before filterDeleted there does not
     * change what is sent.
     */
    suspend fun getExtendedProgram(
        programId: String?,
        filterDeleted: Boolean,
        channelId: String? = null,
    ): Result<RMGetExtendedProgramOnChannel> {
        return ApiResponse.create(
            RMGetExtendedProgramOnChannel::class.java,
            rtvApi.getExtendedProgram(
                programId = programId,
                channelId = channelId,
                filterDeleted = filterDeleted,
            )
        )
    }

    suspend fun getHousehold(): Result<RMGetHousehold> {
        return ApiResponse.create(
            RMGetHousehold::class.java,
            rtvApi.getHousehold()
        )
    }

    suspend fun getHouseholdBouquetList(): Result<RMGetHouseholdBouquetList> {
        return ApiResponse.create(
            RMGetHouseholdBouquetList::class.java,
            rtvApi.getHouseholdBouquetList()
        )
    }

    suspend fun getHouseholdSubscribedChannelList(): Result<RMGetHouseholdSubscribedChannelList> {
        return ApiResponse.create(
            RMGetHouseholdSubscribedChannelList::class.java,
            rtvApi.getHouseholdSubscribedChannelList()
        )
    }

    suspend fun getHouseholdTerminalCategoryList(): Result<RMGetHouseholdTerminalCategoryList> {
        return ApiResponse.create(
            RMGetHouseholdTerminalCategoryList::class.java,
            rtvApi.getHouseholdTerminalCategoryList()
        )
    }

    suspend fun getPackageList(): Result<RMPackageList> {
        return ApiResponse.create(RMPackageList::class.java, rtvApi.getPackageList())
    }

    suspend fun getPage(externalId: String): Result<RMGetPage> {
        return ApiResponse.create(
            RMGetPage::class.java,
            rtvApi.getPage(externalId = externalId)
        )
    }

    suspend fun getPricingMatrix(
        pricingMatrixId: String,
    ): Result<RMGetPricingMatrix> {
        return ApiResponse.create(
            RMGetPricingMatrix::class.java,
            rtvApi.getPricingMatrix(
                pricingMatrixId = pricingMatrixId,
            )
        )
    }

    suspend fun getRechargeOptionList(): Result<RMGetRechargeOptionList> {
        return ApiResponse.create(
            RMGetRechargeOptionList::class.java,
            rtvApi.getRechargeOptionList()
        )
    }

    /**
     * Both bounds are passed through as Long values. Nothing here checks that startDate is not
     * after endDate or what unit they use.
     */
    suspend fun getRecordingTicketListByDate(
        startDate: Long,
        endDate: Long,
    ): Result<RMGetRecordingTicketList> {
        return ApiResponse.create(
            RMGetRecordingTicketList::class.java,
            rtvApi.getRecordingTicketListByDate(
                startDate = startDate,
                endDate = endDate,
            )
        )
    }

    /**
     * Lists the recordings tied to one series ticket, such as an id taken from
     * getSeriesTicketList.
     */
    suspend fun getRecordingTicketListBySerie(
        seriesTicketId: String,
    ): Result<RMGetRecordingTicketList> {
        return ApiResponse.create(
            RMGetRecordingTicketList::class.java,
            rtvApi.getRecordingTicketListBySerie(
                seriesTicketId = seriesTicketId,
            )
        )
    }

    suspend fun getSeriesTicketList(): Result<RMGetSeriesTicketList> {
        return ApiResponse.create(RMGetSeriesTicketList::class.java, rtvApi.getSeriesTicketList())
    }

    suspend fun getServerTime(): Result<RMTimeServer> {
        return ApiResponse.create(RMTimeServer::class.java, rtvApi.getServerTime())
    }

    /**
     * The ids are joined with semicolons into one parameter. For example, ["a", "b", "c"] becomes
     * "a;b;c", and a single id is sent with no separator. The ids are not escaped, so a semicolon
     * inside an id is sent as is.
     */
    suspend fun getSpecificVideoList(
        videoExternalIds: List<String>,
    ): Result<RMGetSpecificVideoList> {
        return ApiResponse.create(
            RMGetSpecificVideoList::class.java,
            rtvApi.getSpecificVideoList(
                videoExternalIds = videoExternalIds.joinToString(";"),
            )
        )
    }

    suspend fun getVideo(externalId: String): Result<RMGetVideo> {
        return ApiResponse.create(
            RMGetVideo::class.java,
            rtvApi.getVideo(
                externalId = externalId,
            )
        )
    }

    /**
     * Looks up an asset by its asset id. getVideoAssetExternalId below returns the same
     * RMGetVideoAsset type but looks it up by external id.
     */
    suspend fun getVideoAsset(assetId: String): Result<RMGetVideoAsset> {
        return ApiResponse.create(
            RMGetVideoAsset::class.java,
            rtvApi.getVideoAsset(assetId = assetId)
        )
    }

    suspend fun getVideoAssetExternalId(externalId: String): Result<RMGetVideoAsset> {
        return ApiResponse.create(
            RMGetVideoAsset::class.java,
            rtvApi.getVideoAssetExternalId(externalId = externalId)
        )
    }

    /**
     * All three identifiers are required and forwarded unchanged. Pairing a model id with a serial
     * number lets the api match the download to one device.
     */
    suspend fun getVideoDownloadInfo(
        videoExternalId: String,
        modelExternalId: String,
        serialNumber: String,
    ): Result<RMGetVideoDownloadInfo> {
        return ApiResponse.create(
            RMGetVideoDownloadInfo::class.java,
            rtvApi.getVideoDownloadInfo(
                videoExternalId = videoExternalId,
                modelExternalId = modelExternalId,
                serialNumber = serialNumber,
            )
        )
    }

    /**
     * Either filter may be null, and null is passed on as is rather than being replaced with a
     * default.
     */
    suspend fun getVideoTicketList(
        type: String?,
        attachmentName: String?,
    ): Result<RMGetVideoTicketList> {
        return ApiResponse.create(
            RMGetVideoTicketList::class.java,
            rtvApi.getVideoTicketList(
                type = type,
                attachmentName = attachmentName,
            )
        )
    }

    /**
     * Takes a season external id, such as one from getVideoTvShowSeasonList, which in turn takes a
     * series external id.
     */
    suspend fun getVideoTvShowEpisodeList(
        seasonExternalId: String,
    ): Result<RMGetVideoTvShowEpisodeList> {
        return ApiResponse.create(
            RMGetVideoTvShowEpisodeList::class.java,
            rtvApi.getVideoTvShowEpisodeList(
                seasonExternalId = seasonExternalId,
            )
        )
    }

    suspend fun getVideoTvShowSeasonList(
        seriesExternalId: String,
    ): Result<RMGetVideoTvShowSeasonList> {
        return ApiResponse.create(
            RMGetVideoTvShowSeasonList::class.java,
            rtvApi.getVideoTvShowSeasonList(
                seriesExternalId = seriesExternalId,
            )
        )
    }

    /**
     * Unlike its RM-prefixed neighbours, this parses the body as VpsSeriesDto.
     */
    suspend fun getVideoTvShowSeries(
        seriesExternalId: String,
    ): Result<VpsSeriesDto> {
        return ApiResponse.create(
            VpsSeriesDto::class.java,
            rtvApi.getVideoTvShowSeries(
                seriesExternalId = seriesExternalId,
            )
        )
    }

    /**
     * recordSeason is forwarded unchanged. Whether one programme or a whole season gets booked is
     * decided by the api.
     */
    suspend fun orderRecording(
        programId: String,
        recordSeason: Boolean,
    ): Result<RMOrderRecording> {
        return ApiResponse.create(
            RMOrderRecording::class.java,
            rtvApi.orderRecording(
                programId = programId,
                recordSeason = recordSeason,
            )
        )
    }

    /**
     * Only externalVideoId is required. Every other option defaults to null and is forwarded as
     * null when omitted.
     */
    suspend fun orderVideo(
        externalVideoId: String,
        subscription: Boolean? = null,
        paymentMode: String? = null,
        pricingId: String? = null,
        viewingMethod: String? = null,
        discountId: String? = null,
        modelExternalId: String? = null,
        terminalId: String? = null,
    ): Result<RMOrderVideo> {
        // The pricing id is sent only when the order is not a subscription. For example,
        // subscription = true with pricingId = "p1" sends null, while subscription = false or null
        // sends "p1". The comparison with true is needed because subscription is a nullable
        // Boolean, so null counts as not a subscription.
        val newPricingId =
            if (subscription == true) {
                null
            } else {
                pricingId
            }
        return ApiResponse.create(
            RMOrderVideo::class.java,
            rtvApi.orderVideo(
                externalVideoId = externalVideoId,
                viewingMethod = viewingMethod,
                pricingId = newPricingId,
                paymentMode = paymentMode,
                discountId = discountId,
                subscription = subscription,
                modelExternalId = modelExternalId,
                terminalId = terminalId,
            )
        )
    }

    /**
     * Takes an option id, such as one returned by getRechargeOptionList, and forwards it
     * unchanged.
     */
    suspend fun rechargeInternalPrepaid(
        optionId: String,
    ): Result<RMRechargeInternalPrepaid> {
        return ApiResponse.create(
            RMRechargeInternalPrepaid::class.java,
            rtvApi.rechargeInternalPrepaid(optionId = optionId)
        )
    }

    /**
     * The api is called with positional arguments here, so swapping token and packageId on either
     * side would send them in the wrong slots. Unit::class.java is passed because no response body
     * data is used.
     */
    suspend fun registerPushNotificationsToken(
        token: String,
        packageId: String,
    ): Result<Unit> {
        return ApiResponse.create(Unit::class.java, rtvApi.registerPushNotificationsToken(token, packageId))
    }

    /**
     * position has no default yet comes after four defaulted parameters. Callers therefore have to
     * pass it by name unless they also supply every preceding argument positionally.
     */
    suspend fun sendMarkRecordingPosition(
        programId: Long? = null,
        recordingId: Long? = null,
        programExternalId: String? = null,
        channelId: String? = null,
        position: Int,
    ): Result<WAMMarkPosition> {
        // All four identifiers may be null, and none is checked here. Which combination the api
        // accepts is left to the api, and this call only forwards them by name.
        return ApiResponse.create(
            WAMMarkPosition::class.java,
            rtvApi.sendMarkRecordingPosition(
                recordingId = recordingId,
                programId = programId,
                programExternalId = programExternalId,
                channelId = channelId,
                position = position,
            )
        )
    }
}
