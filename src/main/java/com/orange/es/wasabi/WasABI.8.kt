package com.orange.es.wasabi

import analytics3.EventType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.orange.es.wasabi.compass.model.CMBasicResult
import com.orange.es.wasabi.compass.model.CMBasicResultStatusCode
import com.orange.es.wasabi.compass.model.CMResult
import com.orange.es.wasabi.dcs.DCSParams
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.model.WAMConfigStatusCode
import com.orange.es.wasabi.model.WAMTerminal
import com.orange.es.wasabi.model.WAMTerminalList
import com.orange.es.wasabi.model.WAMTerminalStatusCode
import com.orange.es.wasabi.persistence.Persistence
import com.orange.es.wasabi.rtv.model.RMGetRecordingTicketList
import com.orange.es.wasabi.rtv.model.RMGetRecordingTicketListStatusCode
import com.orange.es.wasabi.rtv.model.RMGetTerminals
import com.orange.es.wasabi.rtv.model.RMTerminalStatusCode
import com.orange.es.wasabi.util.Result
import com.orange.es.wasabi.util.WasABIResponse
import org.koin.core.component.KoinComponent

/*
 * The profile channel and recording list updates, the terminal lookups and the user configuration
 * loading of the WasABI object. The members used here are declared elsewhere in the object:
 *   private val compassApi: CompassBis
 *   private val rightTvApi: RightTVBis
 *   private val userConfig: WamUserConfig
 *   val eventsHandler: AnalyticsTracker
 *   val rtvInstance: RightTV
 *   fun initDCS(params: DCSParams, ...): WasABIResponse<*, *>
 *   private fun isBouquetCompatible(bouquetName: String, notSupportedBouquets: List<String>): Boolean
 *   private fun setUserDefinitions()
 */
object WasABI : KoinComponent {

    private var isInitialized = false

    private var wamConfig: WAMConfig = WAMConfig()

    private const val NOT_AUTHENTICATED = "SM_1000"

    /**
     * Returns the configuration associated with the WAM user.
     */
    suspend fun getUserConfig(
        dcsParams: DCSParams
    ): WasABIResponse<WAMConfig, WAMConfigStatusCode> {
        eventsHandler.fireEvent(EventType.INIT_USER_CONFIG)

        // The event is fired before this check, so it is recorded even when the call throws.
        if (!isInitialized) {
            throw Exception("WasABI Local Systems wasn't initialized!!!!")
        }

        // The flags are reset on every call because wamConfig is shared across calls, so values
        // from an earlier user or household cannot carry over.
        wamConfig.flag4k = false
        wamConfig.iptvUser = false
        wamConfig.generaliptv = false

        val response = WasABIResponse(wamConfig, false, WAMConfigStatusCode.STATUS_SUCCESS)

        // An anonymous user gets the reset flags and the current bouquet data, without any
        // bouquet, DCS or household request.
        if (userConfig.userName.x("ANONYMOUS")) {
            eventsHandler.fireEvent(
                EventType.WASABI_GET_CONFIG,
                "ANONYMOUS user -> Current configuration is valid"
            )
            setUserDefinitions()
            return response
        }

        eventsHandler.fireEvent(EventType.WASABI_GET_USER_CONFIG, "WasABI Get User Config Init")

        when (val bouquets = rightTvApi.getHouseholdBouquetList()) {
            is Result.Error -> {
                // A bouquet failure returns before DCS, the household and setUserDefinitions are
                // touched.
                response.requestStatus = WAMConfigStatusCode.STATUS_BOUQUET_ERROR
                response.hasError = true
                return response
            }
            is Result.Success -> {
                // The last bouquet in the list wins; if the list is empty, the id, external id and
                // name fall back to the values already in userConfig, or to "ORANGE" for the name.
                val bouquet = bouquets.data.bouquets.lastOrNull()
                val bouquetExternalId = bouquet?.externalId ?: userConfig.bouquetExternalId
                // A bouquet change invalidates the stored DCS file
                if (bouquetExternalId != userConfig.oldLoggedBouquetExternalId) {
                    // The stored DCS file is removed before initDCS runs below, so a changed
                    // bouquet loads fresh DCS data.
                    Persistence.remove("dcsfile")
                }

                wamConfig.bouquet_Eid = bouquetExternalId
                // The chosen bouquet is written back to userConfig so later calls fall back to it
                // when the household has no bouquets.
                userConfig.bouquetExternalId = wamConfig.bouquet_Eid ?: ""

                wamConfig.bouquet_id = bouquet?.id ?: userConfig.bouquetId
                userConfig.bouquetId = wamConfig.bouquet_id

                val bouquetName = bouquet?.name ?: "ORANGE"

                wamConfig.bouquet_name = bouquetName
            }
        }

        // DCS is loaded before the compatibility check below, which reads
        // wamConfig.notSupportedBouquets.
        val result = initDCS(dcsParams)
        if (result.hasError) {
            eventsHandler.fireEvent(
                EventType.WASABI_GET_CONFIG,
                "Init DCS error with logged user: ${result.requestStatus}"
            )
            setUserDefinitions()
            // On a DCS failure the DCS response is returned as is, rather than the WAMConfig
            // response built above; user definitions are still applied.
            return result
        }

        if (wamConfig.bouquet_name != null &&
            !isBouquetCompatible(wamConfig.bouquet_name!!, wamConfig.notSupportedBouquets)
        ) {
            response.hasError = true
            response.requestStatus = WAMConfigStatusCode.STATUS_BOUQUET_NO_COMPATIBLE
            return response
        }

        // A household error is ignored: the configuration is still returned as a success, with the
        // household fields left as they were.
        when (val householdResult = rightTvApi.getHousehold()) {
            is Result.Success -> {
                val household = householdResult.data.household
                household?.let {
                    wamConfig.houseHoldId = it.id ?: 0
                    wamConfig.houseHoldExternalId = it.externalId ?: ""
                    // Crashlytics is keyed by household id only when the id is known; 0 stands for
                    // no id.
                    if (wamConfig.houseHoldId != 0L) {
                        FirebaseCrashlytics.getInstance().setCustomKey("HOUSEHOLD", wamConfig.houseHoldId)
                        FirebaseCrashlytics.getInstance().setUserId(wamConfig.houseHoldId.toString())
                    }
                    if (it.extrafields.isNotEmpty()) {
                        it.extrafields.forEach { extrafield ->
                            val value = extrafield.value
                            val name = extrafield.name
                            // Any one extra field named CUSTOMER_TYPE with value IPTV marks the
                            // user as IPTV; other fields never clear the flag.
                            if (!name.isNullOrEmpty() && !value.isNullOrEmpty() &&
                                name == "CUSTOMER_TYPE" && value == "IPTV"
                            ) {
                                wamConfig.iptvUser = true
                            }
                        }
                    }
                }
            }
            is Result.Error -> {}
        }

        // The IPTV flag from the household extra fields only counts when generaliptv is set, and
        // flag4k only survives for IPTV users; both were cleared at the start, so after these two
        // checks flag4k is never true here.
        if (!wamConfig.generaliptv) {
            wamConfig.iptvUser = false
        }
        if (!wamConfig.iptvUser) {
            wamConfig.flag4k = false
        }
        setUserDefinitions()
        return response
    }

    suspend fun updateProfileChannelList(channels: String): WasABIResponse<CMBasicResult, CMBasicResultStatusCode> {
        return when (val basicResult = compassApi.updateProfileChannelList(channels)) {
            is Result.Success -> {
                // A transport success still counts as a failure unless the body status is exactly
                // "SUCCESS".
                if (basicResult.data.result.status == "SUCCESS") {
                    WasABIResponse.onSuccess(
                        basicResult.data,
                        CMBasicResultStatusCode.STATUS_SUCCESS,
                        WasABIBasicResponse(false)
                    )
                } else {
                    WasABIResponse.onError(
                        basicResult.data,
                        CMBasicResultStatusCode.STATUS_FAILURE,
                        WasABIBasicResponse(true)
                    )
                }
            }
            is Result.Error ->                 WasABIResponse.onError(
                CMBasicResult(
                    result = CMResult(
                        message = basicResult.error!!.errorInfo.message ?: "",
                        status = "FAILURE"
                    )
                ),
                CMBasicResultStatusCode.STATUS_FAILURE,
                WasABIBasicResponse(true)
            )
        }
    }

    suspend fun updateRecordingList(
        startDate: Long,
        endDate: Long
    ): WasABIResponse<RMGetRecordingTicketList, RMGetRecordingTicketListStatusCode> {
        return when (val recordingListByDate = rightTvApi.getRecordingTicketListByDate(startDate, endDate)) {
            is Result.Error -> {
                WasABIResponse.onError(
                    RMGetRecordingTicketList(),
                    RMGetRecordingTicketListStatusCode.STATUS_UNDEFINED,
                    WasABIBasicResponse(true)
                )
            }
            is Result.Success -> {
                WasABIResponse.onSuccess(
                    recordingListByDate.data,
                    RMGetRecordingTicketListStatusCode.STATUS_SUCCESS,
                    WasABIBasicResponse(false)
                )
            }
        }
    }

    /**
     * Returns 0 when there is no usable list or no terminal marked as this device; the first
     * matching terminal wins.
     */
    fun getTerminalId(serialId: String): Long {
        val terminalList = getTerminalList(serialId)
        if (terminalList.hasError) return 0

        when(terminalList.requestStatus) {
            // These statuses carry no terminals to search, so the loop is skipped.
            WAMTerminalStatusCode.NOT_AUTHENTICATED, WAMTerminalStatusCode.EMPTY_LIST -> {}
            else -> {
                terminalList.model.terminals.forEach {
                    if (it.sameDevice) return it.id
                }
            }
        }
        return 0
    }

    fun getTerminalList(serialId: String): WasABIResponse<WAMTerminalList, WAMTerminalStatusCode> {
        if (!isInitialized) {
            throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")
        }

        this.eventsHandler.fireEvent(EventType.WASABI_GET_TERMINAL_LIST,"Get Terminal List init")
        val terminals = WAMTerminalList()

        // Each terminal is wrapped with serialId so WAMTerminal can set sameDevice for the calling
        // device.
        rtvInstance.getTerminalList().let {
            // Assumes the RightTV response model is RMGetTerminals and its status an
            // RMTerminalStatusCode; any other type throws ClassCastException.
            if ((it.model as RMGetTerminals).terminals.size > 0) {
                (it.model as RMGetTerminals).terminals.forEach { terminal ->
                    terminals.terminals.add(WAMTerminal(terminal, serialId))
                }
            }

            val wamTerminalStatusCode = WAMTerminalStatusCode.getStatusCode(it.requestStatus as RMTerminalStatusCode)

            this.eventsHandler.fireEvent(EventType.WASABI_GET_TERMINAL_LIST,"Get Terminal List Status: $wamTerminalStatusCode")

            // hasError is always false here; the outcome is carried only by the mapped status
            // code.
            return WasABIResponse(
                model = terminals,
                hasError = false,
                requestStatus = wamTerminalStatusCode
            )
        }
    }

}
