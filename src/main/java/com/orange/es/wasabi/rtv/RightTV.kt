package com.orange.es.wasabi.rtv

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.WasABIBasicResponse
import com.orange.es.wasabi.getPage
import com.orange.es.wasabi.getVideo
import com.orange.es.wasabi.getVideoTvShowSeries
import com.orange.es.wasabi.model.WAMElementTemplate
import com.orange.es.wasabi.model.WAMSceneItem
import com.orange.es.wasabi.model.WAMSceneStatusCode
import com.orange.es.wasabi.model.mapper.map
import com.orange.es.wasabi.rtv.model.Page
import com.orange.es.wasabi.rtv.model.RMChannelStatusCode
import com.orange.es.wasabi.rtv.model.RMGetChannelList
import com.orange.es.wasabi.rtv.model.RMGetHousehold
import com.orange.es.wasabi.rtv.model.RMGetPage
import com.orange.es.wasabi.rtv.model.RMGetPageStatusCode
import com.orange.es.wasabi.rtv.model.RMGetTerminals
import com.orange.es.wasabi.rtv.model.RMGetVideo
import com.orange.es.wasabi.rtv.model.RMHouseholdStatusCode
import com.orange.es.wasabi.rtv.model.RMLogin
import com.orange.es.wasabi.rtv.model.RMLoginStatusCode
import com.orange.es.wasabi.rtv.model.RMMember
import com.orange.es.wasabi.rtv.model.RMRegisterTerminal
import com.orange.es.wasabi.rtv.model.RMTerminalStatusCode
import com.orange.es.wasabi.rtv.model.RMUnregisterTerminal
import com.orange.es.wasabi.rtv.model.VpsSeriesDto
import com.orange.es.wasabi.rtv.model.playerinfo.RMLivePlayerInfo
import com.orange.es.wasabi.rtv.model.playerinfo.RMLivePlayerStatusCode
import com.orange.es.wasabi.rtv.model.playerinfo.RMMarkPosition
import com.orange.es.wasabi.rtv.model.playerinfo.RMMarkPositionStatusCode
import com.orange.es.wasabi.rtv.model.playerinfo.RMPlayerInfo
import com.orange.es.wasabi.rtv.model.playerinfo.RMPlayingInfoStatusCode
import com.orange.es.wasabi.rtv.service.GetMember
import com.orange.es.wasabi.rtv.service.RightTVAttachmentPlayingInfo
import com.orange.es.wasabi.rtv.service.RightTVGetChannelList
import com.orange.es.wasabi.rtv.service.RightTVGetTerminalList
import com.orange.es.wasabi.rtv.service.RightTVLogin
import com.orange.es.wasabi.rtv.service.RightTVMarkPosition
import com.orange.es.wasabi.rtv.service.RightTVPlayingInfo
import com.orange.es.wasabi.rtv.service.RightTVRegisterTerminal
import com.orange.es.wasabi.rtv.service.RightTVUnregisterTerminal
import com.orange.es.wasabi.rtv.service.RightTVVideoPlayingInfo
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.WasABIResponse
import org.koin.core.component.KoinComponent

/**
 * Endpoint name for the logout call, matching the plain-name style of the paths above.
 */
private const val LOGOUT = "Logout"

class RightTV(private val baseUrl: String) : KoinComponent {

    /**
     * Returns channel list according to parameters
     *
     * @param bouquetExternalID The bouquet external id of the household
     */
    fun getChannelList(
        bouquetExternalID: String,
        modelExternalID: String,
        logoFieldName: String,
        maxPrLevel: Int?
    ): WasABIResponse<RMGetChannelList, RMChannelStatusCode> {
        return RightTVGetChannelList(
            baseUrl,
            bouquetExternalID,
            modelExternalID,
            logoFieldName,
            maxPrLevel
        ).execute()
    }

    /**
     * Returns live player info
     *
     * @param serialNumber The serial number
     * @param channelID The service id or poi id of the channel Live TV
     * @return The information of the player and token
     */
    fun getPlayingInfo(
        serialNumber: String,
        channelID: String,
        programId: String,
        shiftingService: String,
        includeCasToken: String
    ): WasABIResponse<RMLivePlayerInfo, RMLivePlayerStatusCode> {

        return RightTVPlayingInfo(
            baseUrl,
            serialNumber,
            channelID,
            programId,
            shiftingService,
            includeCasToken
        )
            .execute()
    }

    /**
     * Returns video player info
     *
     * @param externalVideoId The video identifier to be asked
     * @param modelExternalId The identifier of the VW model. It is used to identify the
     * field containing the MPD URL in the video item.
     * @param serialNumber The serial number
     * @return The information of the player and token
     */
    fun getVideoPlayingInfo(
        externalVideoId: String,
        modelExternalId: String,
        serialNumber: String,
        audioLanguage: String? = "",
        subtitleLanguage: String? = ""
    ): WasABIResponse<RMPlayerInfo, RMPlayingInfoStatusCode> {

        return RightTVVideoPlayingInfo(
            baseUrl, externalVideoId, modelExternalId, serialNumber,
            audioLanguage, subtitleLanguage
        )
            .execute()
    }

    /**
     * Returns attachment player info
     *
     * @param externalId The Id of the attachement which holds player information
     * @param modelExternalID The external id of the model. It is used to identify the
     * field containing the MPD URL in the video item.
     * @param attachmentName The name of the field which will be used in the POIMultiEntry
     * @param terminalId The terminal id
     * @return The information of the attachement player and token
     */
    fun getAttachmentInfo(
        externalId: String,
        modelExternalID: String,
        attachmentName: String,
        terminalId: String
    ): WasABIResponse<RMPlayerInfo, RMPlayingInfoStatusCode> {

        return RightTVAttachmentPlayingInfo(
            baseUrl, externalId, modelExternalID,
            attachmentName, terminalId
        )
            .execute()
    }

    /**
     * Get current user information
     */
    suspend fun getUserInfo(): WasABIResponse<Pair<RMGetHousehold, RMMember>, RMHouseholdStatusCode> {
        // Both requests always run, one after the other, even when the household request fails.
        val getHouseholdResponse = WasABI.getHousehold()
        val getMemberResponse = GetMember(baseUrl).execute()

        // The pair is built from both models even if one call failed. The household error takes
        // priority over the member error, and on success the household's status and basic response
        // are reported.
        return WasABIResponse.onError(
            Pair(getHouseholdResponse.model, getMemberResponse.model),
            RMHouseholdStatusCode.STATUS_UNDEFINED,
            WasABIBasicResponse(true)
        ).apply {
            if (getHouseholdResponse.hasError) {
                this.requestStatus = getHouseholdResponse.requestStatus
                this.exception = getHouseholdResponse.exception
                this.basicResponse = getHouseholdResponse.basicResponse
            } else if (getMemberResponse.hasError) {
                this.requestStatus = getMemberResponse.requestStatus
                this.exception = getMemberResponse.exception
                this.basicResponse = getMemberResponse.basicResponse
            } else {
                // The status is copied from the household response, so the result may carry a
                // household status code rather than STATUS_UNDEFINED.
                this.hasError = false
                this.basicResponse = getHouseholdResponse.basicResponse
                this.requestStatus = getHouseholdResponse.requestStatus
            }
        }
    }

    /**
     * Returns the user detail according to login credentials
     *
     * @return User details
     *
     * @see RMLogin
     */
    fun login(username: String, password: String, serialId: String?): WasABIResponse<RMLogin, RMLoginStatusCode> {
        val loginResponse = RightTVLogin(baseUrl, username, password, serialId).execute()

        // Login again without the serial id when invalid credentials
        if (loginResponse.requestStatus == RMLoginStatusCode.INVALID_CREDENTIALS) {
            return RightTVLogin(baseUrl, username, password).execute()
        }
        return loginResponse
    }

    /**
     * Logout user
     */
    fun logout() {
        // The response is ignored, so logout gives no result and reports no failure to the caller.
        HTTPUtil.getSync("${baseUrl}$LOGOUT")
    }

    /**
     * Returns all terminals for the user
     *
     * @return List of terminals
     *
     * @see RMGetTerminals
     */
    fun getTerminalList(): WasABIResponse<RMGetTerminals, RMTerminalStatusCode> {
        return RightTVGetTerminalList(baseUrl).execute()
    }

    /**
     * Register terminal for the user
     */
    fun registerTerminal(serialId: String, terminalName: String, modelExternalID: String): WasABIResponse<RMRegisterTerminal, RMTerminalStatusCode> {
        // The constructor takes modelExternalID before terminalName, which is the reverse of this
        // method's parameter order.
        return RightTVRegisterTerminal(baseUrl, serialId, modelExternalID, terminalName).execute()
    }

    /**
     * Send the mark position of a video
     *
     * @param externalVideoId The external id of the video requested
     * @param position The mark position of the video
     * @return RMMarkPosition object
     */
    fun sendMarkPosition(externalVideoId: String, position: String): WasABIResponse<RMMarkPosition, RMMarkPositionStatusCode> {
        return RightTVMarkPosition(baseUrl, externalVideoId, position).execute()
    }

    /**
     * Unregister terminal for the user
     *
     * @param serialNumber The terminal serial number
     * @return Terminal status code
     *
     * @see RMUnregisterTerminal
     */
    fun unregisterTerminal(serialNumber: String): WasABIResponse<RMUnregisterTerminal, RMTerminalStatusCode> {
        return RightTVUnregisterTerminal(baseUrl, serialNumber).execute()
    }

    /**
     * Get a page structure or a video item
     *
     * @param externalId The external id of the requested model
     * @param isEntity true if the externalId is an entity
     * @param isFallback true if no further entity lookup is done when the page doesn't exist
     * @return WasABIResponse<WAMSceneItem>
     */
    suspend fun getPageItem(
        externalId: String,
        isEntity: Boolean = false,
        isFallback: Boolean = false
    ): WasABIResponse<WAMSceneItem, WAMSceneStatusCode> {

        // Starts as an error with the bare externalId as its model. Every early return hands back
        // this object, and only a successfully mapped item turns it into a success at the end.
        val wasabiResponse = WasABIResponse.onError(
            WAMSceneItem(externalId),
            WAMSceneStatusCode.STATUS_UNDEFINED,
            WasABIBasicResponse(true)
        )

        // Starts as the caller's flag and becomes true when the page lookup reports
        // INVALID_PAGE_ID without isFallback, which sends the flow into the entity branch.
        var foundIsEntity = isEntity
        var parsedItem: WAMSceneItem? = null
        var template: WAMElementTemplate? = null
        var contentPage: Page? = null

        if (!foundIsEntity) {
            // -----------------------------
            // Step 1: check if it is a page
            // -----------------------------
            val wasabiPageResponse = WasABI.getPage(externalId)
            // The page lookup's basicResponse is copied whether or not it failed, so the early
            // returns below carry the server's basic response.
            wasabiResponse.basicResponse = wasabiPageResponse.basicResponse

            if (wasabiPageResponse.hasError) {
                wasabiResponse.exception = wasabiPageResponse.exception
                // Only INVALID_PAGE_ID can lead to the entity lookup, and only when isFallback is
                // false. Any other page error is returned as it is, with the page's basicResponse
                // and exception already copied.
                when (wasabiPageResponse.requestStatus!!) {
                    RMGetPageStatusCode.INVALID_PAGE_ID -> {
                        if (isFallback) {
                            return wasabiResponse
                        }
                        foundIsEntity = true
                    }
                    else -> return wasabiResponse
                }
            } else {
                val response = wasabiPageResponse.model as RMGetPage
                contentPage = response.page
                template = WAMElementTemplate.parse(response.page.template)
            }
        }

        // -----------------------------
        // Step 2: it is an entity
        // -----------------------------
        if (foundIsEntity) {
            // The status is set before the series lookup, so every early return in this branch
            // reports INVALID_PAGE_ID rather than STATUS_UNDEFINED.
            wasabiResponse.requestStatus = WAMSceneStatusCode.INVALID_PAGE_ID
            // Get the series folder contents
            val wasabiSeriesFolder = WasABI.getVideoTvShowSeries(externalId)
            if (wasabiSeriesFolder.hasError) {
                return wasabiResponse
            }

            val seriesInfoList = (wasabiSeriesFolder.model as VpsSeriesDto).tvShow.seriesCategoryInfoList

            // First series season with an external id is loaded
            var contentSeriesSeasonId: String? = null
            // firstNotNullOfOrNull skips seasons whose externalId is null and picks the first one
            // that has an id. If none do, the elvis returns the error response early, so the later
            // !! always sees a value.
            seriesInfoList.firstNotNullOfOrNull { it.externalId }?.run {
                contentSeriesSeasonId = this
            } ?: return wasabiResponse

            // Get the content of the series season
            return getPageItem(externalId = contentSeriesSeasonId!!, isFallback = true)
        }

        // -----------------------------
        // Step 3: map parsed page to item types
        // -----------------------------
        parsedItem = when (template) {
            WAMElementTemplate.VOD_SERVICE, WAMElementTemplate.SVOD_SERVICE -> {
                // For VOD and SVOD templates the page is replaced by the video item, looked up
                // with the same externalId as a customizable id.
                val wasabiVideoResponse = WasABI.getVideo(externalId)
                if (wasabiVideoResponse.hasError) {
                    wasabiResponse.exception = wasabiVideoResponse.exception
                    wasabiResponse.basicResponse = wasabiVideoResponse.basicResponse
                    wasabiResponse.exception = wasabiVideoResponse.exception
                    return wasabiResponse
                }
                val response = wasabiVideoResponse.model as RMGetVideo
                response.video.map(WasABI.getServiceColors())
            }
            WAMElementTemplate.Heading,
            WAMElementTemplate.Members,
            WAMElementTemplate.Banner_apps,
            WAMElementTemplate.SeriesSeason,
            WAMElementTemplate.SeriesFolder -> {
                // These templates are mapped from the page itself. contentPage is non-null here
                // because a template is only parsed when the page lookup succeeds.
                contentPage?.map()
            }
            else -> {
                null
            }
        }

        // A mapped item replaces the placeholder model and clears the error state. A null item
        // leaves the response as it was built on the failing path.
        return parsedItem?.let { item ->
            wasabiResponse.apply {
                this.hasError = false
                this.requestStatus = WAMSceneStatusCode.STATUS_SUCCESS
                this.basicResponse = WasABIBasicResponse(false)
                this.model = item
            }
        } ?: wasabiResponse
    }
}
