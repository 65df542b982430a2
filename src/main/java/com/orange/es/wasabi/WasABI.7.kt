package com.orange.es.wasabi

import analytics3.EventType
import com.orange.es.wasabi.accessManager.model.RestoreInfo
import com.orange.es.wasabi.compass.Compass
import com.orange.es.wasabi.compass.model.CMBasicResult
import com.orange.es.wasabi.compass.model.CMBasicResultStatusCode
import com.orange.es.wasabi.compass.model.CMResult
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.mapper.toWamRestoreInfo
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.model.WAMMarkPosition
import com.orange.es.wasabi.model.WAMMarkPositionStatusCode
import com.orange.es.wasabi.model.WAMRestoreInfo
import com.orange.es.wasabi.model.WAMTerminalStatusCode
import com.orange.es.wasabi.model.WAMTerminalUnregister
import com.orange.es.wasabi.rtv.RequestInterval
import com.orange.es.wasabi.rtv.RightTV
import com.orange.es.wasabi.rtv.calculateDates
import com.orange.es.wasabi.rtv.model.playerinfo.RMMarkPosition
import com.orange.es.wasabi.rtv.model.playerinfo.RMMarkPositionStatusCode
import com.orange.es.wasabi.util.Result
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.WasABIResponse.Companion.onError
import com.orange.es.wasabi.util.WasABIResponse.Companion.onSuccess
import kotlinx.coroutines.delay
import org.koin.core.component.KoinComponent

object WasABI : KoinComponent {

    lateinit var dcsInstance: DCS

    private lateinit var wamConfig: WAMConfig

    private var isInitialized: Boolean = false
    lateinit var rtvInstance: RightTV
    lateinit var compassInstance: Compass

    /* ************ COMPASS  ************ */

    suspend fun removeFromWishList(externalId: String): WasABIResponse<CMBasicResult, CMBasicResultStatusCode> {

        return when (val wamResponse = compassApi.removeFromWishList(externalId)) {
            is Result.Success -> {
                with(wamResponse.data) {

                    // Only an exact "SUCCESS" status counts as success; any other value, even on a
                    // successful call, becomes STATUS_FAILURE.
                    if (result.status == "SUCCESS") {
                        onSuccess(this, CMBasicResultStatusCode.STATUS_SUCCESS, WasABIBasicResponse(false))
                    } else {
                        onError(this, CMBasicResultStatusCode.STATUS_FAILURE, WasABIBasicResponse(true))
                    }
                }
            }
            is Result.Error -> {
                // A null error message becomes an empty string, and the status is forced to
                // "FAILURE".
                onError(CMBasicResult(CMResult(wamResponse.error!!.errorInfo.message
                        ?: "", status = "FAILURE")), CMBasicResultStatusCode.STATUS_FAILURE, WasABIBasicResponse(true))
            }
        }
    }

    suspend fun restoreCredentials(user: String, msisdn: String, doc: String): WAMRestoreInfo {
        return when (val wamResponse = accessManagerApi.restoreCredentials(user, msisdn, doc)) {
            is Result.Success -> {
                with(wamResponse.data) {
                    RestoreInfo(code, message, error).toWamRestoreInfo()
                }
            }
            is Result.Error -> {
                // On error a RestoreInfo with all-null fields is mapped, so callers never see an
                // exception and must check the fields.
                RestoreInfo(null, null, null).toWamRestoreInfo()
            }
        }
    }

    fun sendCodeErrorYoubora(code: String, message: String) {
        // A "408" code is reported as "SM_408"; every other code passes through unchanged.
        eventsHandler.reportError(if (code == "408") "SM_408" else code, message, true)
    }

    /* ************ RIGHTS TV  ************ */

    fun sendMarkPosition(externalVideoId: String, position: String): WasABIResponse<WAMMarkPosition, WAMMarkPositionStatusCode> {

        // Calls made before initialization throw instead of reaching rtvInstance.
        if (!isInitialized) {
            throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")
        }

        // plain old java object
        var response: WAMMarkPosition = WAMMarkPosition()
        var code: WAMMarkPositionStatusCode = WAMMarkPositionStatusCode.STATUS_UNDEFINED

        // This is the response from WASABi module
        val basicResponse = WasABIBasicResponse(true)

        // The response starts as a failure (hasError true, STATUS_UNDEFINED) and is only
        // overwritten when the remote call succeeds, so any error path returns it untouched.
        val wasabiResponse = onError(response, code, basicResponse)

        val rtvResponse: WasABIResponse<RMMarkPosition, RMMarkPositionStatusCode> = rtvInstance.sendMarkPosition(externalVideoId, position)

        // On success every field is copied over, including basicResponse and exception from the
        // remote response, so callers see those rather than the default error basicResponse.
        if (!rtvResponse.hasError) {
            response = WAMMarkPosition(rtvResponse.model.message)
            code = WAMMarkPositionStatusCode.STATUS_SUCCESS

            wasabiResponse.requestStatus = code
            wasabiResponse.basicResponse = rtvResponse.basicResponse
            wasabiResponse.exception = rtvResponse.exception
            wasabiResponse.model = response
            wasabiResponse.hasError = false
        }

        return wasabiResponse
    }

    /**
     * update the Record position
     */
    suspend fun sendMarkRecordingPosition(programId: Long?, recordingId: Long?, programExternalId: String?, channelId: String?, position: Int): WasABIResponse<WAMMarkPosition, WAMMarkPositionStatusCode> {
        var response: WAMMarkPosition
        var code: WAMMarkPositionStatusCode
        when (val wasabiResponse = rightTvApi.sendMarkRecordingPosition(programId, recordingId, programExternalId, channelId, position)) {
            is Result.Success -> {
                with(wasabiResponse.data) {
                    return onSuccess(
                            this,
                            WAMMarkPositionStatusCode.STATUS_SUCCESS,
                            WasABIBasicResponse(false)
                    )
                }
            }
            is Result.Error -> {
                response = WAMMarkPosition()
                code = WAMMarkPositionStatusCode.STATUS_UNDEFINED
                // Any error collapses to an empty WAMMarkPosition with STATUS_UNDEFINED; the error
                // details are not passed on.
                return onError(response, code, WasABIBasicResponse(true))
            }
        }
    }

    /* ************ TERMINALS  ************ */

    fun unregisterTerminal(serialNumber: String) : WasABIResponse<WAMTerminalUnregister, WAMTerminalStatusCode> {

        // Calls made before initialization throw instead of reaching rtvInstance.
        if (!isInitialized) {
            throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")
        }

        // The same event type is fired before and after the call, so the two messages tell start
        // and status apart.
        eventsHandler.fireEvent(EventType.WASABI_UNREGISTER_TERMINAL, "Unregister Terminal List Init")

        val rightTvResponse = rtvInstance.unregisterTerminal(serialNumber)

        val response = WAMTerminalUnregister()
        // The result always has hasError false; success or failure of the unregister is carried
        // only in requestStatus.
        val responseStatus = WAMTerminalStatusCode.getStatusCode(rightTvResponse.requestStatus)

        eventsHandler.fireEvent(EventType.WASABI_UNREGISTER_TERMINAL, "Unregister Terminal List Status: $responseStatus")

        return WasABIResponse(response, hasError = false, requestStatus = responseStatus)
    }

    /* ************ GENERAL WasABI  ************ */
    suspend fun updateEPGProcess(intervalRequestInFuture: Int, intervalRequestInPast: Int): Boolean {

        fun getDatesToUpdate(
                dayByDay: Long,
                intervalRequestInFuture: Int,
                intervalRequestInPast: Int): List<RequestInterval> {

            // Intervals are sorted by startDate so the EPG is requested in chronological order
            // regardless of what calculateDates returns.
            return calculateDates(
                    dayByDay,
                    intervalRequestInFuture,
                    intervalRequestInPast
            ).sortedBy { it.startDate }
        }

        // A configured vertical EPG window takes precedence; dayByDayRoundMSec is used only when
        // windowMSec is null.
        val datesToUpdate: List<RequestInterval> = when (val windowUpdateEPG = wamConfig.verticalEPGService.windowMSec) {
            null -> getDatesToUpdate(wamConfig.epgConfig.dayByDayRoundMSec, intervalRequestInFuture, intervalRequestInPast)
            else -> getDatesToUpdate(windowUpdateEPG, intervalRequestInFuture, intervalRequestInPast)
        }

        // All stored programs are removed before any interval is fetched; if an update then fails,
        // the repository keeps only the intervals loaded so far.
        channelRepository.deleteAllPrograms()

        datesToUpdate.forEach {
            // The first failed interval stops the loop and returns false without retrying; later
            // intervals are not requested.
            if (!channelRepository.updateEPG(it.startDate, it.endDate)) return false
            // The delay follows every successful request, including the last, spacing calls by
            // intervalRequestDelay.
            delay(wamConfig.epgConfig.intervalRequestDelay)
        }

        return true
    }

    suspend fun updateProfile(name: String, properties: List<String>): WasABIResponse<CMBasicResult, CMBasicResultStatusCode> {

        return when (val wamResponse = compassApi.updateProfile(name, properties)) {
            is Result.Success -> {
                with(wamResponse.data) {

                    if (result.status == "SUCCESS") {
                        onSuccess(this, CMBasicResultStatusCode.STATUS_SUCCESS, WasABIBasicResponse(false))
                    } else {
                        onError(this, CMBasicResultStatusCode.STATUS_FAILURE, WasABIBasicResponse(true))
                    }
                }
            }
            is Result.Error -> {
                onError(CMBasicResult(CMResult(wamResponse.error!!.errorInfo.message
                        ?: "", status = "FAILURE")), CMBasicResultStatusCode.STATUS_FAILURE, WasABIBasicResponse(true))
            }
        }
    }
}
