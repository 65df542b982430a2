package com.orange.es.wasabi

import analytics3.EventType
import com.orange.es.wasabi.compass.Compass
import com.orange.es.wasabi.compass.model.CMBasicResult
import com.orange.es.wasabi.compass.model.CMBasicResultStatusCode
import com.orange.es.wasabi.compass.model.CMResult
import com.orange.es.wasabi.dcs.DCSParams
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.model.WAMGetContentList
import com.orange.es.wasabi.model.WAMPlayerInfo
import com.orange.es.wasabi.model.WAMPlayerInfoStatusCode
import com.orange.es.wasabi.model.map
import com.orange.es.wasabi.rtv.model.RMBasicResult
import com.orange.es.wasabi.rtv.model.RMBasicResultStatusCode
import com.orange.es.wasabi.rtv.model.RMChannelStatusCode
import com.orange.es.wasabi.rtv.model.RMGetChannelList
import com.orange.es.wasabi.rtv.model.RMGetRecordingTicketList
import com.orange.es.wasabi.rtv.model.RMGetRecordingTicketListStatusCode
import com.orange.es.wasabi.rtv.model.RMResult
import com.orange.es.wasabi.sessionManager.model.OpenSessionManager
import com.orange.es.wasabi.sessionManager.model.WAMOpenSessionManagerStatusCode
import com.orange.es.wasabi.util.Result
import com.orange.es.wasabi.util.WasABIResponse
import org.koin.core.component.KoinComponent

object WasABI: KoinComponent {

    /**
     * Flag for if WasABI is initialized
     */
    private var isInitialized: Boolean = false

    /***
     * [Compass] Object for WasABI operations
     */
    lateinit var compassInstance: Compass
    /***
     * [WAMConfig] Object for WasABI operations
     */
    private lateinit var wamConfig: WAMConfig

    suspend fun addToWishList(
        externalId: String,
        blend: String
    ): WasABIResponse<CMBasicResult, CMBasicResultStatusCode> {
        return when (val res = getCompassApi().addToWishList(externalId, blend)) {
            is Result.Success -> if (res.data.result.status == "SUCCESS") {
                WasABIResponse.onSuccess(
                    model = res.data,
                    status = CMBasicResultStatusCode.STATUS_SUCCESS,
                    basicResponse = WasABIBasicResponse(hasError = false)
                )
            } else {
                WasABIResponse.onError(
                    model = res.data,
                    status = CMBasicResultStatusCode.STATUS_FAILURE,
                    basicResponse = WasABIBasicResponse(hasError = true)
                )
            }
            is Result.Error -> WasABIResponse.onError(
                model = CMBasicResult(CMResult(res.error!!.errorInfo.message ?: "", status = "FAILURE")),
                status = CMBasicResultStatusCode.STATUS_FAILURE,
                basicResponse = WasABIBasicResponse(hasError = true)
            )
        }
    }

    suspend fun closeSessionManager(
        type: String,
        deviceId: String,
        contentId: String,
        accountId: String
    ): WasABIResponse<OpenSessionManager, WAMOpenSessionManagerStatusCode> {

        // Starts out as an error result so that only a Success branch needs to flip it. On Error
        // the model stays an empty OpenSessionManager and hasError stays true.
        val returnValues = WasABIResponse.onError<OpenSessionManager, WAMOpenSessionManagerStatusCode>(
            model = OpenSessionManager(),
            status = WAMOpenSessionManagerStatusCode.STATUS_UNDEFINED,
            basicResponse = WasABIBasicResponse(hasError = true)
        )

        return when (val result = getSessionManagerApi().closeSession(type, deviceId, contentId, accountId)) {
            is Result.Success -> {
                returnValues.model = result.data
                returnValues.requestStatus = WAMOpenSessionManagerStatusCode.STATUS_SUCCESS
                returnValues.hasError = false
                returnValues
            }
            is Result.Error -> {
                result.error!!.errorInfo.run {
                    try {
                        // Maps the error code onto the enum by name. A null code becomes "", and
                        // valueOf throws for "" or any unknown name, so those fall back to
                        // STATUS_UNDEFINED.
                        WAMOpenSessionManagerStatusCode.valueOf(this.code ?: "")
                    } catch (e: Exception) {
                        WAMOpenSessionManagerStatusCode.STATUS_UNDEFINED
                    }
                }.run {
                    returnValues.requestStatus = this
                }
                // Reports the raw code and message even when the code didn't match an enum name.
                // Nulls are sent as empty strings.
                sendCodeErrorYoubora(result.error!!.errorInfo.code ?: "", result.error!!.errorInfo.message ?: "")
                returnValues
            }
        }
    }

    fun compassLogout(dcsParams: DCSParams) {
        // The Compass instance is lateinit, so calls before initialization fail here with a clear
        // message instead.
        if (!isInitialized) {
            throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")
        } else {
            // The logout event is fired before the Compass logout is carried out.
            getEventsHandler().fireEvent(eventType = EventType.WASABI_COMPASS_LOGOUT, "Compass Logout")
            compassInstance.logout()
        }
    }

    suspend fun deleteRecording(
        recordingId: String,
        future: Boolean,
        past: Boolean
    ): WasABIResponse<RMBasicResult, RMBasicResultStatusCode> = when (
        val res = getRightTvApi().deleteRecording(
            recordingId,
            future,
            past
        )
    ) {
        is Result.Success -> if (res.data.result.status == "SUCCESS") {
            WasABIResponse.onSuccess(
                res.data,
                RMBasicResultStatusCode.STATUS_SUCCESS,
                WasABIBasicResponse(hasError = false)
            )
        } else {
            WasABIResponse.onError(
                res.data,
                RMBasicResultStatusCode.STATUS_FAILURE,
                WasABIBasicResponse(hasError = true)
            )
        }
        is Result.Error -> WasABIResponse.onError(
            model = RMBasicResult(RMResult(res.error!!.errorInfo.message ?: "", status = "FAILURE")),
            status = RMBasicResultStatusCode.STATUS_FAILURE,
            basicResponse = WasABIBasicResponse(hasError = true)
        )
    }

    suspend fun getAllRecordingTicketList(
    ): WasABIResponse<RMGetRecordingTicketList, RMGetRecordingTicketListStatusCode> =
        when (val result = getRightTvApi().getAllRecordingTicketList()) {
            is Result.Success -> WasABIResponse.onSuccess(result.data, RMGetRecordingTicketListStatusCode.STATUS_SUCCESS, WasABIBasicResponse(hasError = false))
            is Result.Error -> WasABIResponse.onError(RMGetRecordingTicketList(), RMGetRecordingTicketListStatusCode.STATUS_UNDEFINED, WasABIBasicResponse(hasError = true))
        }

    fun getAttachmentPlayerInfo(
        externalId: String, attachmentName: String, dcsParams: DCSParams?
    ): WasABIResponse<WAMPlayerInfo, WAMPlayerInfoStatusCode> {
        if (!isInitialized) {
            throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")
        } else {
            // Stays an UNDEFINED error unless the RTV call reports no error. In that case it is
            // replaced with a copied player info.
            val returnValues = WasABIResponse.onError<WAMPlayerInfo, WAMPlayerInfoStatusCode>(
                WAMPlayerInfo(),
                WAMPlayerInfoStatusCode.STATUS_UNDEFINED,
                WasABIBasicResponse(hasError = true)
            )
            val result =
                getRtvInstance().getAttachmentInfo(
                    externalId,
                    if(dcsParams == null || !dcsParams.isCastConnected) {
                        getDcsInstance().modelExternalId
                    } else {
                        dcsParams.castModelExternalId
                    },
                    attachmentName,
                    if(dcsParams == null || !dcsParams.isCastConnected) {
                        // Without a connected cast, the serial comes from dcsParams, or an empty
                        // string when dcsParams is null. With a cast connected, the cast model
                        // external id is sent in the serial position too.
                        dcsParams?.serialId ?: ""
                    } else {
                        dcsParams.castModelExternalId
                    }
                )

            if (!result.hasError) {
                result.model.run {
                    // The two positional nulls are left unset here. thumbnailsUrl is passed by
                    // name because it comes after them.
                    WAMPlayerInfo(
                        this.adsUrl,
                        this.filename,
                        this.id,
                        this.identifier,
                        this.ip,
                        this.port,
                        this.position,
                        this.protocol,
                        this.responseElementType,
                        this.token,
                        this.url,
                        null,
                        null,
                        thumbnailsUrl = this.thumbnailsUrl
                    )
                }.run {
                    returnValues.requestStatus = WAMPlayerInfoStatusCode.STATUS_SUCCESS
                    returnValues.hasError = false
                    // Success keeps the basic response and exception from the RTV result instead
                    // of the defaults set above.
                    returnValues.basicResponse = result.basicResponse
                    returnValues.exception = result.exception
                    returnValues.model = this
                }
            }
            return returnValues
        }
    }

    fun getBouquetChannels(maxPrLevel: Int?): WasABIResponse<RMGetChannelList, RMChannelStatusCode> {
        if (!isInitialized) {
            throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")
        } else {
            // When the config has no bouquet id, "1_PRO" is used.
            return getRtvInstance().getChannelList(wamConfig.bouquet_Eid ?: "1_PRO", getDcsInstance().modelExternalId, wamConfig.channelLogoAttch, maxPrLevel)
        }
    }

    suspend fun getContentList(
        contentIdList: List<String>
    ): WasABIResponse<WAMGetContentList, CMBasicResultStatusCode> {

        // Defaults to STATUS_FAILURE, not UNDEFINED, so an unmatched error code leaves the failure
        // status in place.
        val returnValues = WasABIResponse.onError<WAMGetContentList, CMBasicResultStatusCode>(
            WAMGetContentList(),
            CMBasicResultStatusCode.STATUS_FAILURE,
            WasABIBasicResponse(hasError = true)
        )

        return when (val result = getCompassApi().getContentList(contentIdList)) {
            is Result.Success -> {
                returnValues.model = result.data.run {
                    // Converts the Compass response into the WAMGetContentList model through the
                    // model package's map extension.
                    this.map()
                }
                returnValues.requestStatus = CMBasicResultStatusCode.STATUS_SUCCESS
                returnValues.hasError = false
                returnValues
            }
            is Result.Error -> {
                result.error!!.errorInfo.run {
                    try {
                        // An unknown or null error code makes valueOf throw, which is caught here
                        // and mapped to STATUS_FAILURE, the same status returnValues starts with.
                        CMBasicResultStatusCode.valueOf(this.code ?: "")
                    } catch (e: Exception) {
                        CMBasicResultStatusCode.STATUS_FAILURE
                    }
                }.run {
                    returnValues.requestStatus = this
                }
                returnValues
            }
        }
    }
}
