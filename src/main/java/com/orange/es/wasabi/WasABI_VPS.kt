/*
 * Wraps calls to a remote content service as suspend extensions on WasABI. Each wrapper turns a
 * Result from the injected RightTVBis client into a WasABIResponse that pairs a model with a
 * status enum. Each one starts from an error response holding an empty model and STATUS_UNDEFINED
 * (NOT_AUTHORIZED for orders). On Result.Success it fills in the data, sets STATUS_SUCCESS and
 * clears hasError; on Result.Error it copies the error details and maps the error code onto the
 * status enum by constant name. getSpecificVideoList splits its ids into chunks and merges the
 * answers, getTicketFromId builds on getVideoTicketList, and getVPSInfo instead reads WasABI's own
 * initialization flag and RightTV instance to turn a scene item into a WAMVPS.
 */
package com.orange.es.wasabi

import com.orange.es.wasabi.model.WAMElementAction
import com.orange.es.wasabi.model.WAMOrderVideo
import com.orange.es.wasabi.model.WAMOrderVideoStatusCode
import com.orange.es.wasabi.model.WAMSceneItem
import com.orange.es.wasabi.model.WAMVPS
import com.orange.es.wasabi.model.WAMVPSStatusCode
import com.orange.es.wasabi.rtv.RightTV
import com.orange.es.wasabi.rtv.RightTVBis
import com.orange.es.wasabi.rtv.model.RMGetDiscount
import com.orange.es.wasabi.rtv.model.RMGetDiscountStatusCode
import com.orange.es.wasabi.rtv.model.RMGetPage
import com.orange.es.wasabi.rtv.model.RMGetPageStatusCode
import com.orange.es.wasabi.rtv.model.RMGetPricingMatrix
import com.orange.es.wasabi.rtv.model.RMGetPricingMatrixStatusCode
import com.orange.es.wasabi.rtv.model.RMGetSpecificVideoList
import com.orange.es.wasabi.rtv.model.RMGetSpecificVideoListStatusCode
import com.orange.es.wasabi.rtv.model.RMGetVideo
import com.orange.es.wasabi.rtv.model.SpecificVideo
import com.orange.es.wasabi.rtv.model.RMGetVideoAsset
import com.orange.es.wasabi.rtv.model.RMGetVideoAssetStatusCode
import com.orange.es.wasabi.rtv.model.RMGetVideoStatusCode
import com.orange.es.wasabi.rtv.model.RMGetVideoTicketList
import com.orange.es.wasabi.rtv.model.RMGetVideoTicketListStatusCode
import com.orange.es.wasabi.rtv.model.RMGetVideoTvShowEpisodeList
import com.orange.es.wasabi.rtv.model.RMGetVideoTvShowEpisodeListStatusCode
import com.orange.es.wasabi.rtv.model.RMGetVideoTvShowSeasonList
import com.orange.es.wasabi.rtv.model.RMGetVideoTvShowSeasonListStatusCode
import com.orange.es.wasabi.rtv.model.RMGetVideoTvShowSeriesStatusCode
import com.orange.es.wasabi.rtv.model.VideoTicket
import com.orange.es.wasabi.rtv.model.VpsSeriesDto
import com.orange.es.wasabi.util.Result
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.accessField
import org.koin.core.component.inject

/**
 * Gets the discount information.
 *
 * @param[discountId] - Id of the discount to return
 *
 * @return [WasABIResponse]<[RMGetDiscount], [RMGetDiscountStatusCode]>
 *
 */
suspend fun WasABI.getDiscount(discountId: String): WasABIResponse<RMGetDiscount, RMGetDiscountStatusCode> {
    // The client is resolved lazily through Koin the first time vps is read, so a RightTVBis
    // definition must be loaded in Koin before any wrapper here runs.
    val vps: RightTVBis by inject()
    val result = vps.getDiscount(discountId)
    // Starts as a failure with an empty model, so only the Success branch below turns it into a
    // usable answer; later wrappers repeat this pattern.
    val wasabiResponse = WasABIResponse.onError(
        RMGetDiscount(),
        RMGetDiscountStatusCode.STATUS_UNDEFINED,
        WasABIBasicResponse(true)
    )
    when (result) {
        is Result.Success -> {
            wasabiResponse.model = result.data
            wasabiResponse.requestStatus = RMGetDiscountStatusCode.STATUS_SUCCESS
            wasabiResponse.hasError = false
        }
        is Result.Error -> {
            // The error's own code and message go into the returned basicResponse, so callers can
            // still read the raw server reason when the status enum falls back to
            // STATUS_UNDEFINED.
            val basicResponse = result.toBasicResponse()
            wasabiResponse.basicResponse = WasABIBasicResponse(basicResponse)

            // The error code is matched against the enum constant names. A null code makes the !!
            // throw and a name that is not a constant makes valueOf throw; both land in the catch,
            // so either case yields STATUS_UNDEFINED.
            val errorCode = try {
                RMGetDiscountStatusCode.valueOf(basicResponse.code!!)
            } catch (e: Exception) {
                RMGetDiscountStatusCode.STATUS_UNDEFINED
            }
            wasabiResponse.requestStatus = errorCode
        }
    }
    return wasabiResponse
}

/**
 * Gets the public page information.
 *
 * @param[externalId] - Id of the public page to return
 *
 * @return [WasABIResponse]<[RMGetPage], [RMGetPageStatusCode]>
 *
 */
suspend fun WasABI.getPage(externalId: String): WasABIResponse<RMGetPage, RMGetPageStatusCode> {
    val vps: RightTVBis by inject()
    // Failure handling differs from the other wrappers only in the error report further down.
    val result = vps.getPage(externalId)
    val wasabiResponse = WasABIResponse.onError(
        RMGetPage(),
        RMGetPageStatusCode.STATUS_UNDEFINED,
        WasABIBasicResponse(true)
    )
    when (result) {
        is Result.Success -> {
            wasabiResponse.model = result.data
            wasabiResponse.requestStatus = RMGetPageStatusCode.STATUS_SUCCESS
            wasabiResponse.hasError = false
        }
        is Result.Error -> {
            val basicResponse = result.toBasicResponse()
            wasabiResponse.basicResponse = WasABIBasicResponse(basicResponse)

            val errorCode = try {
                RMGetPageStatusCode.valueOf(basicResponse.code!!)
            } catch (e: Exception) {
                RMGetPageStatusCode.STATUS_UNDEFINED
            }
            wasabiResponse.requestStatus = errorCode

            // Of the wrappers in this file, only getPage also pushes the failure to eventsHandler,
            // substituting empty strings for a missing code or message.
            eventsHandler.reportError(basicResponse.code ?: "", basicResponse.message ?: "", true)
        }
    }
    return wasabiResponse
}

/**
 * Gets the pricing matrix information.
 *
 * @param[pricingMatrixId] - Id of the pricing matrix to return
 *
 * @return [WasABIResponse]<[RMGetPricingMatrix], [RMGetPricingMatrixStatusCode]>
 *
 */
suspend fun WasABI.getPricingMatrix(pricingMatrixId: String): WasABIResponse<RMGetPricingMatrix, RMGetPricingMatrixStatusCode> {
    val vps: RightTVBis by inject()
    // On success the client's RMGetPricingMatrix is passed through unchanged as the model; on
    // failure the model stays an empty RMGetPricingMatrix.
    val result = vps.getPricingMatrix(pricingMatrixId)
    val wasabiResponse = WasABIResponse.onError(
        RMGetPricingMatrix(),
        RMGetPricingMatrixStatusCode.STATUS_UNDEFINED,
        WasABIBasicResponse(true)
    )
    when (result) {
        is Result.Success -> {
            wasabiResponse.model = result.data
            wasabiResponse.requestStatus = RMGetPricingMatrixStatusCode.STATUS_SUCCESS
            wasabiResponse.hasError = false
        }
        is Result.Error -> {
            val basicResponse = result.toBasicResponse()
            wasabiResponse.basicResponse = WasABIBasicResponse(basicResponse)

            val errorCode = try {
                RMGetPricingMatrixStatusCode.valueOf(basicResponse.code!!)
            } catch (e: Exception) {
                RMGetPricingMatrixStatusCode.STATUS_UNDEFINED
            }
            wasabiResponse.requestStatus = errorCode
        }
    }
    return wasabiResponse
}

/**
 * Get the data of a list of videos, requesting the ids in chunks.
 *
 * @param[externalIds] - IDs of the videos to query
 *
 * @return [WasABIResponse]<[RMGetSpecificVideoList], [RMGetSpecificVideoListStatusCode]>,
 */
suspend fun WasABI.getSpecificVideoList(externalIds: List<String>)
        : WasABIResponse<RMGetSpecificVideoList, RMGetSpecificVideoListStatusCode> {

    val vps: RightTVBis by inject()

    // Each inner list holds at most numberOfContentsGetSpecificVideoList ids and the last one may
    // be shorter. For example, 25 ids with a size of 10 give chunks of 10, 10 and 5, which means
    // three requests. Kotlin's chunked rejects a size below 1 with an IllegalArgumentException.
    val partitionedExternalIds = externalIds.chunked(wamConfig.numberOfContentsGetSpecificVideoList)
        .toMutableList()
    // Collects the videos from every chunk after the first; they are merged into the first chunk's
    // model, or used alone when the first chunk fails.
    val videoList = ArrayList<SpecificVideo>()
    val wasabiResponse = WasABIResponse.onError(
        RMGetSpecificVideoList(),
        RMGetSpecificVideoListStatusCode.STATUS_UNDEFINED,
        WasABIBasicResponse(true)
    )

    // An empty id list yields no chunks and no request is made, so the caller gets the initial
    // STATUS_UNDEFINED error response.
    if (partitionedExternalIds.isEmpty()) {
        return wasabiResponse
    }

    // The first chunk's result is kept aside because its model or its error becomes the basis of
    // the answer; removing it leaves only the follow-up chunks for the loop.
    val resultFirst = vps.getSpecificVideoList(partitionedExternalIds.first())
    partitionedExternalIds.removeAt(0)

    // Chunks are requested one after another in order, not concurrently. A failed follow-up chunk
    // is skipped without recording its error, so its videos are simply absent.
    partitionedExternalIds.forEach {
        val resultEach = vps.getSpecificVideoList(it)

        when (resultEach) {
            is Result.Success -> videoList.addAll(resultEach.data.videoList)
            is Result.Error -> Unit
        }
    }

    when (resultFirst) {
        is Result.Success -> {
            val specificVideoList = resultFirst.data

            // Videos from later chunks are appended to the first chunk's own list, keeping chunk
            // order: with chunks A, B and C the model lists A's videos, then B's, then C's.
            if (videoList.isNotEmpty()) specificVideoList.videoList.addAll(videoList)

            wasabiResponse.model = specificVideoList
            wasabiResponse.requestStatus = RMGetSpecificVideoListStatusCode.STATUS_SUCCESS
            wasabiResponse.hasError = false

            return wasabiResponse
        }
        is Result.Error -> {
            // If the first chunk failed but any later chunk returned videos, the partial list is
            // reported as STATUS_SUCCESS and the first chunk's error is dropped.
            if (videoList.isNotEmpty()) {
                wasabiResponse.model = RMGetSpecificVideoList(videoList)
                wasabiResponse.requestStatus = RMGetSpecificVideoListStatusCode.STATUS_SUCCESS
                wasabiResponse.hasError = false
                return wasabiResponse
            }

            // Only when the first chunk failed and no later chunk contributed a video does the
            // first chunk's error decide the status.
            val basicResponse = resultFirst.toBasicResponse()
            wasabiResponse.basicResponse = WasABIBasicResponse(basicResponse)

            val errorCode = try {
                RMGetSpecificVideoListStatusCode.valueOf(basicResponse.code!!)
            } catch (e: Exception) {
                RMGetSpecificVideoListStatusCode.STATUS_UNDEFINED
            }
            wasabiResponse.requestStatus = errorCode
        }
    }

    return wasabiResponse
}

/**
 * This method try to get a ticket which contains the external ID
 * Status accepted of a ticket is "active"
 *
 * @param[externalId] - ID of the video content query the ticket
 *
 * @return [WasABIResponse]<[VideoTicket], [RMGetVideoTicketListStatusCode]>
 */
suspend fun getTicketFromId(externalId: String): WasABIResponse<VideoTicket, RMGetVideoTicketListStatusCode> {
    // This basic response is only a placeholder; it is replaced by the ticket list's basic
    // response just below.
    var basicResponse = WasABIBasicResponse(true)

    val finalResponse = WasABIResponse.onError(
        VideoTicket(),
        RMGetVideoTicketListStatusCode.STATUS_UNDEFINED,
        basicResponse
    )

    // Fetches the whole ticket list with no type or attachment filter and searches it locally, so
    // each lookup costs one full list request.
    val response = WasABI.getVideoTicketList() // Getting all tickets

    // The list call's status, exception and basic response are copied first, so a failed list
    // request reaches the caller unchanged, alongside an empty VideoTicket.
    finalResponse.requestStatus = response.requestStatus
    finalResponse.exception = response.exception
    finalResponse.basicResponse = response.basicResponse

    when {
        !response.hasError -> {
            val rmGetVideoTicketList = response.model as RMGetVideoTicketList
            // Once the list is available, the default becomes TICKET_NOT_FOUND with hasError set,
            // and only a matching ticket below overrides it.
            finalResponse.hasError = true
            finalResponse.requestStatus = RMGetVideoTicketListStatusCode.TICKET_NOT_FOUND

            // find returns the first ticket in list order whose videoExternalId contains the
            // requested id and whose status is exactly "active". A ticket with a null
            // videoExternalId never matches, and a matching id with any other status, such as
            // "expired", is skipped.
            val ticket =  rmGetVideoTicketList.ticketList.find {
                it.videoExternalId?.contains(externalId) == true && it.status == "active"
            }

            // If finds the ticket
            ticket?.let {
                finalResponse.hasError = false
                finalResponse.model = it
                finalResponse.requestStatus = RMGetVideoTicketListStatusCode.STATUS_SUCCESS
            }
        }
    }

    return finalResponse
}

/**
 * Turns a scene item or an external id into a WAMVPS. It reads WasABI's isInitialized and
 * rtvInstance through accessField, then throws if WasABI is not initialized, if both arguments are
 * null, or if the item's action is not VPS, SPS, BPS, SSPS, EPS or PIS. It then picks an id,
 * fetches the page item from RightTV when there is one, and returns STATUS_EMPTY when nothing
 * could be resolved.
 */
suspend fun WasABI.getVPSInfo(item: WAMSceneItem?, externalId: String?, isEntity: Boolean = false)
        : WasABIResponse<WAMVPS, WAMVPSStatusCode> {
    // Both fields are read by name before any check, and the casts throw a ClassCastException if
    // accessField returns a value of another type.
    val isInitialized = accessField("isInitialized") as Boolean
    val rtvInstance = accessField("rtvInstance") as RightTV

    if (!isInitialized) {
        throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")
    }

    if (externalId == null && item == null) {
        throw Exception("Are you stupid? This method needs externalId or item != null!!")
    }

    if (item != null
        && !listOf(
            WAMElementAction.VPS, WAMElementAction.SPS, WAMElementAction.BPS,
            WAMElementAction.SSPS, WAMElementAction.EPS, WAMElementAction.PIS
        ).contains(item.action)
    ) {
        throw Exception("Please, just VPS related action items...")
    }

    val basicResponse = WasABIBasicResponse(true)
    val response = WasABIResponse.onError(
        WAMVPS(),
        WAMVPSStatusCode.STATUS_UNDEFINED,
        basicResponse
    )

    // The item's param is used as the id only for a BPS item with no externalId. For example, an
    // item with action SPS and a null externalId leaves retrievingId null, so the item itself is
    // converted below; any non-null externalId wins and the item is then ignored.
    val retrievingId = if (externalId == null && item?.action == WAMElementAction.BPS) {
        item.param
    } else {
        externalId
    }

    // When an id is available, the page item is fetched with isEntity passed through, and a failed
    // fetch becomes null rather than an error status. A BPS item whose param is null falls back to
    // the item itself.
    val finalSceneItem = if (retrievingId != null) {
        val pageResponse = rtvInstance.getPageItem(retrievingId, isEntity)

        if (!pageResponse.hasError) {
            pageResponse.model
        } else {
            null
        }
    } else {
        item
    }

    // STATUS_EMPTY comes back with the initial error-flagged basic response and an empty WAMVPS,
    // covering both a missing item and a failed page fetch.
    if (finalSceneItem == null) {
        response.requestStatus = WAMVPSStatusCode.STATUS_EMPTY

        return response
    } else {
        val wamvps = WAMVPS.fromSceneItem(finalSceneItem)
        // On success the basic response is replaced with a non-error one, in addition to clearing
        // hasError.
        response.basicResponse = WasABIBasicResponse(false)
        response.hasError = false
        response.model = wamvps
        response.requestStatus = WAMVPSStatusCode.STATUS_SUCCESS

        return response
    }
}

/**
 * Get Video data.
 *
 * @param[externalId] - Id to query the Video
 *
 * @return [WasABIResponse]<[RMGetVideo], [RMGetVideoStatusCode]>,
 */
suspend fun WasABI.getVideo(externalId: String)
        : WasABIResponse<RMGetVideo, RMGetVideoStatusCode> {
    val vps: RightTVBis by inject()

    // On success the client's RMGetVideo is passed through as the model; on failure the model
    // stays an empty RMGetVideo and only the status and basic response carry the error.
    val result = vps.getVideo(externalId)
    val wasabiResponse = WasABIResponse.onError(
        RMGetVideo(),
        RMGetVideoStatusCode.STATUS_UNDEFINED,
        WasABIBasicResponse(true)
    )

    when (result) {
        is Result.Success -> {
            wasabiResponse.model = result.data

            wasabiResponse.requestStatus = RMGetVideoStatusCode.STATUS_SUCCESS
            wasabiResponse.hasError = false
        }
        is Result.Error -> {
            val basicResponse = result.toBasicResponse()
            wasabiResponse.basicResponse = WasABIBasicResponse(basicResponse)

            val errorCode = try {
                RMGetVideoStatusCode.valueOf(basicResponse.code!!)
            } catch (e: Exception) {
                RMGetVideoStatusCode.STATUS_UNDEFINED
            }
            wasabiResponse.requestStatus = errorCode
        }
    }
    return wasabiResponse
}

/**
 * Get Video Asset data.
 *
 * @param[assetId] - Id to query the Video Asset information
 *
 * @return [WasABIResponse]<[RMGetVideoAsset], [RMGetVideoAssetStatusCode]>,
 */
suspend fun WasABI.getVideoAsset(assetId: String)
        : WasABIResponse<RMGetVideoAsset, RMGetVideoAssetStatusCode> {
    val vps: RightTVBis by inject()

    // Looks the asset up by asset id. getVideoAssetExternalId below returns the same model and
    // status types but asks the client by external id instead.
    val result = vps.getVideoAsset(assetId)
    val wasabiResponse = WasABIResponse.onError(
        RMGetVideoAsset(),
        RMGetVideoAssetStatusCode.STATUS_UNDEFINED,
        WasABIBasicResponse(true)
    )

    when (result) {
        is Result.Success -> {
            wasabiResponse.model = result.data
            wasabiResponse.requestStatus = RMGetVideoAssetStatusCode.STATUS_SUCCESS
            wasabiResponse.hasError = false
        }
        is Result.Error -> {
            val basicResponse = result.toBasicResponse()
            wasabiResponse.basicResponse = WasABIBasicResponse(basicResponse)

            val errorCode = try {
                RMGetVideoAssetStatusCode.valueOf(basicResponse.code!!)
            } catch (e: Exception) {
                RMGetVideoAssetStatusCode.STATUS_UNDEFINED
            }
            wasabiResponse.requestStatus = errorCode
        }
    }
    return wasabiResponse
}

/**
 * Get Video Asset data from an External ID.
 *
 * @param[externalId] - Id to query the Video Asset information
 *
 * @return [WasABIResponse]<[RMGetVideoAsset], [RMGetVideoAssetStatusCode]>,
 */
suspend fun WasABI.getVideoAssetExternalId(externalId: String)
        : WasABIResponse<RMGetVideoAsset, RMGetVideoAssetStatusCode> {
    val vps: RightTVBis by inject()

    // Only the client call differs from getVideoAsset; success and error are mapped onto
    // RMGetVideoAssetStatusCode in the same way.
    val result = vps.getVideoAssetExternalId(externalId)
    val wasabiResponse = WasABIResponse.onError(
        RMGetVideoAsset(),
        RMGetVideoAssetStatusCode.STATUS_UNDEFINED,
        WasABIBasicResponse(true)
    )

    when (result) {
        is Result.Success -> {
            wasabiResponse.model = result.data
            wasabiResponse.requestStatus = RMGetVideoAssetStatusCode.STATUS_SUCCESS
            wasabiResponse.hasError = false
        }
        is Result.Error -> {
            val basicResponse = result.toBasicResponse()
            wasabiResponse.basicResponse = WasABIBasicResponse(basicResponse)

            val errorCode = try {
                RMGetVideoAssetStatusCode.valueOf(basicResponse.code!!)
            } catch (e: Exception) {
                RMGetVideoAssetStatusCode.STATUS_UNDEFINED
            }
            wasabiResponse.requestStatus = errorCode
        }
    }
    return wasabiResponse
}

/**
 * Get the ticket collection and filter by given parameters.
 *
 * @param[type]             type of the ticket collection
 * @param[attachmentName]   name of the attachment of ticket
 *
 * @return [WasABIResponse]<[RMGetVideoTicketList], [RMGetVideoTicketListStatusCode]>,
 */
suspend fun WasABI.getVideoTicketList(type: String? = null, attachmentName: String? = null)
        : WasABIResponse<RMGetVideoTicketList, RMGetVideoTicketListStatusCode> {
    val vps: RightTVBis by inject()

    // Both filters are passed to the client exactly as given, including null; getTicketFromId
    // calls this with both left null.
    val result = vps.getVideoTicketList(type, attachmentName)
    val wasabiResponse = WasABIResponse.onError(
        RMGetVideoTicketList(),
        RMGetVideoTicketListStatusCode.STATUS_UNDEFINED,
        WasABIBasicResponse(true)
    )

    when (result) {
        is Result.Success -> {
            wasabiResponse.model = result.data
            wasabiResponse.requestStatus = RMGetVideoTicketListStatusCode.STATUS_SUCCESS
            wasabiResponse.hasError = false
        }
        is Result.Error -> {
            val basicResponse = result.toBasicResponse()
            wasabiResponse.basicResponse = WasABIBasicResponse(basicResponse)

            val errorCode = try {
                RMGetVideoTicketListStatusCode.valueOf(basicResponse.code!!)
            } catch (e: Exception) {
                RMGetVideoTicketListStatusCode.STATUS_UNDEFINED
            }
            wasabiResponse.requestStatus = errorCode
        }
    }
    return wasabiResponse
}

/**
 * Get the list of episodes for a TV-Show season.
 *
 * @param[seasonExternalID] - Id to query the episode list
 *
 * @return [WasABIResponse]<[RMGetVideoTvShowEpisodeList], [RMGetVideoTvShowEpisodeListStatusCode]>,
 */
suspend fun WasABI.getVideoTvShowEpisodeList(seasonExternalID: String)
        : WasABIResponse<RMGetVideoTvShowEpisodeList, RMGetVideoTvShowEpisodeListStatusCode> {
    val vps: RightTVBis by inject()

    // The season id is forwarded as given, and a failure leaves an empty
    // RMGetVideoTvShowEpisodeList beside the mapped status.
    val result = vps.getVideoTvShowEpisodeList(seasonExternalID)
    val wasabiResponse = WasABIResponse.onError(
        RMGetVideoTvShowEpisodeList(),
        RMGetVideoTvShowEpisodeListStatusCode.STATUS_UNDEFINED,
        WasABIBasicResponse(true)
    )

    when (result) {
        is Result.Success -> {
            wasabiResponse.model = result.data
            wasabiResponse.requestStatus = RMGetVideoTvShowEpisodeListStatusCode.STATUS_SUCCESS
            wasabiResponse.hasError = false
        }
        is Result.Error -> {
            val basicResponse = result.toBasicResponse()
            wasabiResponse.basicResponse = WasABIBasicResponse(basicResponse)

            val errorCode = try {
                RMGetVideoTvShowEpisodeListStatusCode.valueOf(basicResponse.code!!)
            } catch (e: Exception) {
                RMGetVideoTvShowEpisodeListStatusCode.STATUS_UNDEFINED
            }
            wasabiResponse.requestStatus = errorCode
        }
    }
    return wasabiResponse
}

/**
 * Get the list of seasons for a TV-Show series.
 *
 * @param[seriesExternalId] - Id to query the seasons
 *
 * @return [WasABIResponse]<[RMGetVideoTvShowSeasonList], [RMGetVideoTvShowSeasonListStatusCode]>,
 */
suspend fun WasABI.getVideoTvShowSeasonList(seriesExternalId: String)
        : WasABIResponse<RMGetVideoTvShowSeasonList, RMGetVideoTvShowSeasonListStatusCode> {
    val vps: RightTVBis by inject()

    val wasabiResponse = WasABIResponse.onError(
        RMGetVideoTvShowSeasonList(),
        RMGetVideoTvShowSeasonListStatusCode.STATUS_UNDEFINED,
        WasABIBasicResponse(true)
    )

    // Here the response is built before the request, but the order has no effect because neither
    // step reads the other.
    val result = vps.getVideoTvShowSeasonList(seriesExternalId)

    when (result) {
        is Result.Success -> {
            wasabiResponse.model = result.data
            wasabiResponse.requestStatus = RMGetVideoTvShowSeasonListStatusCode.STATUS_SUCCESS
            wasabiResponse.hasError = false
        }
        is Result.Error -> {
            val basicResponse = result.toBasicResponse()
            wasabiResponse.basicResponse = WasABIBasicResponse(basicResponse)

            val errorCode = try {
                RMGetVideoTvShowSeasonListStatusCode.valueOf(basicResponse.code!!)
            } catch (e: Exception) {
                RMGetVideoTvShowSeasonListStatusCode.STATUS_UNDEFINED
            }
            wasabiResponse.requestStatus = errorCode
        }
    }

    return wasabiResponse
}

/**
 * Get the data of a TV-Show series.
 *
 * @param[seriesExternalId] - Id to query the series
 *
 * @return [WasABIResponse]<[VpsSeriesDto], [RMGetVideoTvShowSeriesStatusCode]>,
 */
suspend fun WasABI.getVideoTvShowSeries(seriesExternalId: String)
        : WasABIResponse<VpsSeriesDto, RMGetVideoTvShowSeriesStatusCode> {
    val vps: RightTVBis by inject()

    // On success the client's VpsSeriesDto is taken as is; on failure an empty VpsSeriesDto is
    // returned with the mapped series status.
    val result = vps.getVideoTvShowSeries(seriesExternalId)
    val wasabiResponse = WasABIResponse.onError(
        VpsSeriesDto(),
        RMGetVideoTvShowSeriesStatusCode.STATUS_UNDEFINED,
        WasABIBasicResponse(true)
    )

    when (result) {
        is Result.Success -> {
            wasabiResponse.model = result.data
            wasabiResponse.requestStatus = RMGetVideoTvShowSeriesStatusCode.STATUS_SUCCESS
            wasabiResponse.hasError = false
        }
        is Result.Error -> {
            val basicResponse = result.toBasicResponse()
            wasabiResponse.basicResponse = WasABIBasicResponse(basicResponse)

            val errorCode = try {
                RMGetVideoTvShowSeriesStatusCode.valueOf(basicResponse.code!!)
            } catch (e: Exception) {
                RMGetVideoTvShowSeriesStatusCode.STATUS_UNDEFINED
            }
            wasabiResponse.requestStatus = errorCode
        }
    }
    return wasabiResponse
}

/**
 * Orders a video.
 *
 * @param[externalVideoId]  - External id of the video
 * @param[subscription]     - Subscription flag
 * @param[paymentMode]      - Payment mode
 * @param[pricingId]        - Pricing id of the offer
 * @param[viewingMethod]    - Viewing method
 * @param[discountId]       - Discount id of the offer,
 * @param[modelExternalId]  - Model external id
 * @param[terminalId]       - Terminal id, sent with a "__" prefix
 *
 * @return [WasABIResponse]<[WAMOrderVideo], [WAMOrderVideoStatusCode]>,
 */
suspend fun WasABI.orderVideo(
    externalVideoId: String,
    subscription: Boolean? = null,
    paymentMode: String? = null,
    pricingId: String? = null,
    viewingMethod: String? = null,
    discountId: String? = null,
    modelExternalId: String,
    terminalId: String? = null
): WasABIResponse<WAMOrderVideo, WAMOrderVideoStatusCode> {
    val vps: RightTVBis by inject()

    // The terminal id is sent to the client with a "__" prefix, so "abc" becomes "__abc".
    val terminal = "__$terminalId"
    val result = vps.orderVideo(
        externalVideoId,
        subscription,
        paymentMode,
        pricingId,
        viewingMethod,
        discountId,
        modelExternalId,
        terminal
    )
    // Unlike the other wrappers, the starting status is NOT_AUTHORIZED; both branches of the when
    // below overwrite it.
    val wasabiResponse = WasABIResponse.onError(
        WAMOrderVideo(),
        WAMOrderVideoStatusCode.NOT_AUTHORIZED,
        WasABIBasicResponse(true)
    )

    when (result) {
        is Result.Success -> {
            // Only the message of the order result is kept as the model, and a null message
            // becomes an empty string.
            wasabiResponse.model = WAMOrderVideo(
                result.data.result.message ?: ""
            )
            wasabiResponse.requestStatus = WAMOrderVideoStatusCode.STATUS_SUCCESS
            wasabiResponse.hasError = false
        }
        is Result.Error -> {
            val basicResponse = result.toBasicResponse()
            wasabiResponse.basicResponse = WasABIBasicResponse(basicResponse)

            // A code that names a WAMOrderVideoStatusCode constant is used directly. When valueOf
            // throws, the literal code "408" maps to TIME_OUT and anything else, including a null
            // code, maps to STATUS_UNDEFINED.
            val errorCode = try {
                WAMOrderVideoStatusCode.valueOf(basicResponse.code!!)
            } catch (e: Exception) {
                if (basicResponse.code == "408") {
                    WAMOrderVideoStatusCode.TIME_OUT
                } else {
                    WAMOrderVideoStatusCode.STATUS_UNDEFINED
                }
            }
            wasabiResponse.requestStatus = errorCode
        }
    }
    return wasabiResponse
}
