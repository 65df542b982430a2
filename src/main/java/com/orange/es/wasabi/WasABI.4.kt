package com.orange.es.wasabi

import com.orange.es.wasabi.compass.model.CMGetProfile
import com.orange.es.wasabi.compass.model.CMGetProfileStatusCode
import com.orange.es.wasabi.compass.model.Profile
import com.orange.es.wasabi.dcs.DCSParams
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.model.WAMMedia
import com.orange.es.wasabi.model.WAMPlayerInfo
import com.orange.es.wasabi.model.WAMPlayerInfoStatusCode
import com.orange.es.wasabi.model.WAMStatusCodeTimeServer
import com.orange.es.wasabi.model.WAMSubtitles
import com.orange.es.wasabi.model.WAMTerminalList
import com.orange.es.wasabi.model.WAMTerminalStatusCode
import com.orange.es.wasabi.model.WAMTimeServer
import com.orange.es.wasabi.model.WAMUserInfo
import com.orange.es.wasabi.model.WAMUserInfoStatusCode
import com.orange.es.wasabi.rtv.RightTV
import com.orange.es.wasabi.rtv.RightTVBis
import com.orange.es.wasabi.rtv.model.RMGetHouseholdSubscribedChannelList
import com.orange.es.wasabi.rtv.model.RMHouseholdStatusCode
import com.orange.es.wasabi.rtv.model.RMTimeServer
import com.orange.es.wasabi.toplevel.isCode
import com.orange.es.wasabi.util.Result
import com.orange.es.wasabi.util.WasABIResponse
import kotlin.UninitializedPropertyAccessException
import kotlin.collections.emptyList
import org.koin.core.component.KoinComponent

class WasABI : KoinComponent {

    companion object {
        /**
         * Read directly by getUserInfo and getVideoPlayerInfo, so it must be set before
         * isInitialized is true.
         */
        lateinit var rtvInstance: RightTV
        private var isInitialized = false
        lateinit var wamConfig: WAMConfig
            private set

        private const val NOT_AUTHENTICATED = "SM_1000"
    }

    fun getServiceColors(): Map<String, String> {
        return getDcsInstance().getServiceColors()
    }

    /**
     * Method for: getting server time
     *
     * Execution: SUSPENDED
     *
     * @return the server current time stamp
     * @see WAMTimeServer
     **/
    suspend fun getSeverTime()
            : WasABIResponse<WAMTimeServer, WAMStatusCodeTimeServer>  {

        val rtvAPI: RightTVBis = getRightTvApi()
        // Any Result.Error gives an empty WAMTimeServer with STATUS_UNDEFINED; the error detail is
        // not passed on.
        return when (val returnedValue = rtvAPI.getServerTime()) {
            is Result.Success -> {
                WasABIResponse.onSuccess(
                    WAMTimeServer(returnedValue.get<RMTimeServer>().timeServer.timestamp),
                    WAMStatusCodeTimeServer.STATUS_SUCCESS,
                    WasABIBasicResponse(hasError = false)
                )
            }
            is Result.Error -> {
                WasABIResponse.onError(
                    WAMTimeServer(),
                    WAMStatusCodeTimeServer.STATUS_UNDEFINED,
                    WasABIBasicResponse(hasError = true)
                )
            }
        }
    }

    /**
     * Method for: getting the household's subscribed channels
     *
     * Execution: SUSPENDED
     *
     * @return the subscribed channel list
     * @see RMGetHouseholdSubscribedChannelList
     **/
    suspend fun getSubscribedChannels()
            : WasABIResponse<RMGetHouseholdSubscribedChannelList, RMHouseholdStatusCode> {

        // Fails fast before any network call. getSeverTime and getUserProfile skip this check.
        if (!isInitialized) throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")

        val wasABIResponse = WasABIResponse.onError(
            RMGetHouseholdSubscribedChannelList() ,
            RMHouseholdStatusCode.STATUS_UNDEFINED,
            WasABIBasicResponse(hasError = true)
        )

        val rtvAPI: RightTVBis = getRightTvApi()
        val result = rtvAPI.getHouseholdSubscribedChannelList()
        // Failure paths below only set requestStatus; model keeps the empty list and hasError
        // stays true from the default built above.
        when (result) {
            is Result.Success -> {
                // Every outcome starts from the error default built above, so a branch only has to
                // overwrite the fields that differ.
                result.get<RMGetHouseholdSubscribedChannelList>().let { pair ->
                    if (pair.channels.isEmpty()) {
                        // An empty channel list is reported as an error with status EMPTY_LIST,
                        // not as success, so callers never get a success with no channels.
                        wasABIResponse.requestStatus = RMHouseholdStatusCode.EMPTY_LIST
                        return wasABIResponse
                    }
                    wasABIResponse.model = pair
                    wasABIResponse.requestStatus = RMHouseholdStatusCode.STATUS_SUCCESS
                    wasABIResponse.hasError = false
                }
            }
            is Result.Error -> {
                androidx.collection.d.b(result).let {
                    when {
                        // Server error codes are matched in this order; any code not listed falls
                        // through to STATUS_UNDEFINED, so a new household state needs its own
                        // branch here.
                        it.code.isCode("NOT_AUTHENTICATED") -> {
                            wasABIResponse.requestStatus = RMHouseholdStatusCode.NOT_AUTHENTICATED
                        }
                        it.code.isCode("HOUSEHOLD_PENDING_INACTIVATION") -> {
                            wasABIResponse.requestStatus = RMHouseholdStatusCode.HOUSEHOLD_PENDING_INACTIVATION
                        }
                        it.code.isCode("INACTIVE_HOUSEHOLD") -> {
                            wasABIResponse.requestStatus = RMHouseholdStatusCode.INACTIVE_HOUSEHOLD
                        }
                        else -> {
                            wasABIResponse.requestStatus = RMHouseholdStatusCode.STATUS_UNDEFINED
                        }
                    }
                }
            }
        }
        return wasABIResponse
    }

    /**
     * get the current terminal Id
     *
     * @return     terminalId
     */
    fun getTerminalId(dcsParams: DCSParams): Long {
        // Only the serial id from dcsParams is used here; cast settings are ignored.
        return getTerminalId(serialId = dcsParams.serialId)
    }

    /**
     * get terminal list
     *
     * @return     simple model of terminal list
     */
    fun getTerminalList(dcsParams: DCSParams): WasABIResponse<WAMTerminalList, WAMTerminalStatusCode> {
        // As with getTerminalId, only dcsParams.serialId is passed on.
        return getTerminalList(serialId = dcsParams.serialId)
    }

    /**
     * get user's information
     *
     * @return     information about User
     */
    suspend fun getUserInfo(): WasABIResponse<WAMUserInfo, WAMUserInfoStatusCode> {
        // Throws before rtvInstance is read, so calling before initialisation gives this message
        // instead of a lateinit access error.
        if (!isInitialized) throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")

        val wasABIResponse = WasABIResponse.onError(
            WAMUserInfo(),
            WAMUserInfoStatusCode.STATUS_UNDEFINED,
            WasABIBasicResponse(hasError = true)
        )

        // Unlike the Result-based calls, this path reads hasError, requestStatus and model
        // straight from the RightTV response.
        val rtvAPI = rtvInstance.getUserInfo()
        // basicResponse and exception are copied before branching, so callers see them on both
        // success and failure.
        wasABIResponse.basicResponse = rtvAPI.basicResponse
        wasABIResponse.exception = rtvAPI.exception
        when (rtvAPI.hasError) {
            true -> {
                when (rtvAPI.requestStatus) {
                    // Only NOT_AUTHENTICATED keeps its meaning; every other household error
                    // becomes STATUS_UNDEFINED.
                    RMHouseholdStatusCode.NOT_AUTHENTICATED -> WAMUserInfoStatusCode.NOT_AUTHENTICATED
                    else -> { WAMUserInfoStatusCode.STATUS_UNDEFINED }
                }.let {
                    wasABIResponse.requestStatus = it
                }
                wasABIResponse.basicResponse = rtvAPI.basicResponse
            }
            false -> {
                rtvAPI.model.let { pair ->
                    wasABIResponse.model = WAMUserInfo.fromRMUserInfo(
                        household = pair.first, member =  pair.second, pinChanged = wamConfig.pinChanged
                    )
                }
                wasABIResponse.requestStatus = WAMUserInfoStatusCode.STATUS_SUCCESS
                wasABIResponse.hasError = false
            }
        }
        return wasABIResponse
    }


    /**
     * get user's Profile
     *
     * Execution: SUSPENDED
     *
     * @return     user Profile
     * @see Profile
     */
    suspend fun getUserProfile()
            : WasABIResponse<Profile, CMGetProfileStatusCode> {

        val cmAPI = this.getCompassApi()
        return when (val returnedValue = cmAPI.getUserProfile()) {
            is Result.Success -> {
                WasABIResponse.onSuccess(
                    model = returnedValue.get<CMGetProfile>().profile,
                    requestStatus = CMGetProfileStatusCode.STATUS_SUCCESS,
                    basicResponse = WasABIBasicResponse(hasError = false)
                )
            }
            is Result.Error -> {
                WasABIResponse.onError(
                    model = Profile(),
                    requestStatus = try {
                        // The server error code is taken as the enum constant name, so it must
                        // match a CMGetProfileStatusCode name exactly. A null code becomes an
                        // empty string, which valueOf rejects, and that lands in STATUS_UNDEFINED
                        // along with any unknown code.
                        CMGetProfileStatusCode.valueOf(
                            returnedValue.error?.errorInfo?.code ?: ""
                        )
                    } catch (e: Exception) {
                        CMGetProfileStatusCode.STATUS_UNDEFINED
                    },
                    basicResponse = WasABIBasicResponse(hasError = true)
                )
            }
        }
    }

    /**
     * get information about play video
     *
     * @param      externalVideoId  the external id of video
     * @param      dcsParams        parameters from DCS
     * @param      audioLanguage    language to be used for audio
     * @param      subtitleLanguage to be used for subtitle
     * @return     information about playing video
     * @see WAMPlayerInfo
     */
    fun getVideoPlayerInfo(
        externalVideoId: String,
        dcsParams: DCSParams,
        audioLanguage: String?,
        subtitleLanguage: String?
    ): WasABIResponse<WAMPlayerInfo, WAMPlayerInfoStatusCode> {

        // Runs before dcsParams is used or the remote call is made, so nothing is sent while
        // uninitialised.
        if (!isInitialized) throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")

        // Starts as an error with an empty player info (no license URL, no DRM); only the success
        // branch replaces the model and clears hasError.
        val wasABIResponse: WasABIResponse<WAMPlayerInfo, WAMPlayerInfoStatusCode> = WasABIResponse.onError(
            model = WAMPlayerInfo(licenseUrl = null, drm = null),
            requestStatus = WAMPlayerInfoStatusCode.STATUS_UNDEFINED,
            basicResponse = WasABIBasicResponse(hasError = true)
        )

        // With a cast session, both the model id and the serial id come from the cast device, so
        // the two always describe the same terminal. Without one, the model comes from the DCS
        // instance and the serial from dcsParams.
        val rmApi = rtvInstance.getVideoPlayingInfo(
            externalVideoId = externalVideoId,
            modelId = if (dcsParams.isCastConnected) dcsParams.castModelExternalId else getDcsInstance().getModelExternalId(),
            serialId = if (dcsParams.isCastConnected) dcsParams.castSerialId else dcsParams.serialId,
            audioLanguage = audioLanguage,
            subtitleLanguage = subtitleLanguage
        )

        when (rmApi.hasError) {
            true -> {
                // On error the remote status is mapped through getStatusCode. The remote exception
                // is copied only on success.
                wasABIResponse.requestStatus = WAMPlayerInfoStatusCode.getStatusCode(rmApi.requestStatus)
                wasABIResponse.basicResponse = rmApi.basicResponse
            }
            false -> {
                wasABIResponse.requestStatus = WAMPlayerInfoStatusCode.STATUS_SUCCESS
                wasABIResponse.basicResponse = rmApi.basicResponse
                wasABIResponse.exception = rmApi.exception

                rmApi.model.let {
                    wasABIResponse.model = WAMPlayerInfo(
                        adsUrl = it.adsUrl,
                        filename = it.filename,
                        id = it.id,
                        identifier = it.identifier,
                        ip = it.ip,
                        port = it.port,
                        position = it.position,
                        protocol = it.protocol,
                        responseElementType = it.responseElementType,
                        token = it.token,
                        url = it.url,
                        licenseUrl = it.licenseUrl,
                        drm = it.drm,
                        media = WAMMedia(
                            dubbing = it.media?.dubbing ?: emptyList(),
                            subtitles = it.media?.subtitles ?: emptyList(),
                        ),
                        subtitles = WAMSubtitles(
                            url = it.subtitles?.url ?: "",
                            format = it.subtitles?.format ?: "",
                            forced = it.subtitles?.forced ?: false
                        ),
                        sourceType = it.sourceType,
                        thumbnailsUrl = it.thumbnailsUrl
                    )
                }
                wasABIResponse.hasError = false
            }
        }
        return wasABIResponse
    }
}
