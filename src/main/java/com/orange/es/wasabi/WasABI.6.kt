package com.orange.es.wasabi

import analytics3.EventType
import com.orange.es.wasabi.compass.model.CMBasicResult
import com.orange.es.wasabi.compass.model.CMBasicResultStatusCode
import com.orange.es.wasabi.compass.model.CMRegisterEvent
import com.orange.es.wasabi.compass.model.CMResult
import com.orange.es.wasabi.dcs.DCSParams
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.model.WAMTerminalRegister
import com.orange.es.wasabi.model.WAMTerminalStatusCode
import com.orange.es.wasabi.rtv.model.RMOrderRecording
import com.orange.es.wasabi.rtv.model.RMOrderRecordingStatusCode
import com.orange.es.wasabi.rtv.model.RMResult
import com.orange.es.wasabi.util.Result
import com.orange.es.wasabi.util.WasABIResponse
import org.koin.core.component.KoinComponent

object WasABI : KoinComponent {

    private var isInitialized = false
    private lateinit var wamConfig: WAMConfig

    // WasABI METHODS

    // CompassApi methods
    suspend fun optInProfile(): WasABIResponse<CMBasicResult, CMBasicResultStatusCode> {
        when (val result = compassApi.optInProfile()) {
            is Result.Success -> {
                // A transport success is not enough: only a result status of exactly "SUCCESS"
                // clears the suspension flag; any other status is reported as STATUS_FAILURE with
                // the server payload.
                if (result.data.result.status == "SUCCESS") {
                    wamConfig.compassProfileSuspended = false
                    return WasABIResponse.onSuccess(
                        result.data,
                        CMBasicResultStatusCode.STATUS_SUCCESS,
                        WasABIBasicResponse(false)
                    )
                }
                return WasABIResponse.onError(
                    result.data,
                    CMBasicResultStatusCode.STATUS_FAILURE,
                    WasABIBasicResponse(true)
                )
            }
            is Result.Error -> return WasABIResponse.onError(
                CMBasicResult(CMResult()),
                CMBasicResultStatusCode.STATUS_UNDEFINED,
                WasABIBasicResponse(true)
            )
        }
    }

    suspend fun optOutProfile(): WasABIResponse<CMBasicResult, CMBasicResultStatusCode> {
        when (val result = compassApi.optOutProfile()) {
            is Result.Success -> {
                // Only a confirmed "SUCCESS" marks the profile as suspended in the config.
                if (result.data.result.status == "SUCCESS") {
                    wamConfig.compassProfileSuspended = true
                    return WasABIResponse.onSuccess(
                        result.data,
                        CMBasicResultStatusCode.STATUS_SUCCESS,
                        WasABIBasicResponse(false)
                    )
                }
                return WasABIResponse.onError(
                    result.data,
                    CMBasicResultStatusCode.STATUS_FAILURE,
                    WasABIBasicResponse(true)
                )
            }
            is Result.Error -> return WasABIResponse.onError(
                CMBasicResult(CMResult()),
                CMBasicResultStatusCode.STATUS_UNDEFINED,
                WasABIBasicResponse(true)
            )
        }
    }

    // RightTv API methods
    suspend fun orderRecording(
        programId: String,
        recordSeason: Boolean
    ): WasABIResponse<RMOrderRecording, RMOrderRecordingStatusCode> {
        when (val result = rightTvApi.orderRecording(programId, recordSeason)) {
            is Result.Success -> {
                if (result.data.result.status == "SUCCESS") {
                    return WasABIResponse.onSuccess(
                        result.data,
                        RMOrderRecordingStatusCode.STATUS_SUCCESS,
                        WasABIBasicResponse(false)
                    )
                }
                return WasABIResponse.onError(
                    result.data,
                    RMOrderRecordingStatusCode.STATUS_FAILURE,
                    WasABIBasicResponse(true)
                )
            }
            is Result.Error -> {
                val errorMessage = getWordingString(
                    "recordings.error.general"
                ).format(result.error?.errorInfo?.code)

                // Without a server error code the response message becomes "FAILURE", but the
                // wording is still formatted with the null code.
                val errorCode = result.error?.errorInfo?.code ?: "FAILURE"

                // Here the localized wording goes into status and the code into message, the
                // reverse of the Success payload, where status holds "SUCCESS".
                val rtvResult = RMResult(
                    status = errorMessage,
                    message = errorCode
                )
                val errorModel = RMOrderRecording(result = rtvResult)

                // The codes below swap in their own wording; any other code, including none,
                // returns the generic errorModel built above.
                return when (result.error?.errorInfo?.code) {
                    "INVALID_PROGRAM_ID" -> {
                        WasABIResponse.onError(
                            RMOrderRecording(
                                RMResult(
                                    status = getWordingString(
                                        "error.invalidProgramId"
                                    ),
                                    message = result.error?.errorInfo?.code
                                )
                            ),
                            RMOrderRecordingStatusCode.STATUS_FAILURE,
                            WasABIBasicResponse(true)
                        )
                    }
                    "SCHEDULED_QUOTA_EXCEEDED" -> {
                        WasABIResponse.onError(
                            RMOrderRecording(
                                RMResult(
                                    status = getWordingString(
                                        "common.record.errorStorage"
                                    ),
                                    message = result.error?.errorInfo?.code
                                )
                            ),
                            RMOrderRecordingStatusCode.STATUS_FAILURE,
                            WasABIBasicResponse(true)
                        )
                    }
                    "TICKET_EXISTS" -> {
                        // The message depends on whether a whole season or a single program was
                        // requested.
                        val ticketExistsMessage = when (recordSeason) {
                            true -> getWordingString("recordings.error.ticketExistsSeason")
                            else -> getWordingString("recordings.error.ticketExists")
                        }

                        // This branch only runs when the code equals "TICKET_EXISTS", so error and
                        // errorInfo are non-null and the !! cannot throw.
                        WasABIResponse.onError(
                            RMOrderRecording(
                                RMResult(
                                    status = ticketExistsMessage,
                                    message = result.error!!.errorInfo!!.code
                                )
                            ),
                            RMOrderRecordingStatusCode.STATUS_FAILURE,
                            WasABIBasicResponse(true)
                        )
                    }
                    else -> {
                        WasABIResponse.onError(
                            errorModel,
                            RMOrderRecordingStatusCode.STATUS_FAILURE,
                            WasABIBasicResponse(true)
                        )
                    }
                }
            }
        }
    }

    // EVENTS SUBMIT
    suspend fun registerEvent(
        rating: Int?,
        type: String?,
        externalContentId: String?,
        programId: Long?,
        recommended: Boolean?,
        isPaid: Boolean?,
        engine: String?,
        recoruleConfig: String?,
        addSeries: Boolean?,
        addToList: Boolean?
    ): WasABIResponse<CMRegisterEvent, CMBasicResultStatusCode> {
        // An unknown or null recoruleConfig falls back to the "DEFAULT" rule; if neither exists,
        // recorule stays null and no blend is sent.
        var recorule = wamConfig.recorules?.recorules?.get(recoruleConfig)
        if (recorule == null) {
            recorule = wamConfig.recorules?.recorules?.get("DEFAULT")
        }
        val externalModelId = dcsInstance.modelExternalId

        // The blend parameter is sent only when recommended is exactly true; a null or false
        // recommended sends null.
        val result = compassApi.registerEvent(
            rating, type, externalContentId, programId, recommended, externalModelId, isPaid,
            engine, if (recommended == true) recorule?.parameters?.blend else null, addSeries,
            addToList
        )
        // Starts as a failure response and is changed in place, so only a Success result clears
        // hasError and replaces the empty model.
        val responseModel = WasABIResponse.onError(
            CMRegisterEvent(),
            CMBasicResultStatusCode.STATUS_FAILURE,
            WasABIBasicResponse(true)
        )

        return when (result) {
            is Result.Success -> {
                responseModel.model = result.data
                responseModel.requestStatus = CMBasicResultStatusCode.STATUS_SUCCESS
                responseModel.hasError = false

                responseModel
            }
            is Result.Error -> {
                val errorCode = result.toErrorStatus().code
                responseModel.requestStatus = try {
                    // A null or unrecognised error code makes valueOf throw; either way the status
                    // falls back to STATUS_FAILURE, while hasError stays true and the model stays
                    // the empty CMRegisterEvent.
                    CMBasicResultStatusCode.valueOf(errorCode!!)
                } catch (e: Exception) {
                    CMBasicResultStatusCode.STATUS_FAILURE
                }

                responseModel
            }
        }
    }

    // TERMINAL REQUESTS
    fun registerTerminal(
        dcsParams: DCSParams,
        terminalName: String,
        isCast: Boolean,
        externalId: String?
    ): WasABIResponse<WAMTerminalRegister, WAMTerminalStatusCode> =
        if (isInitialized) {
            eventsHandler.fireEvent(
                EventType.WASABI_REGISTER_TERMINAL,
                "Get Terminal List Init"
            )
            val registerTerminal = WAMTerminalRegister()
            val serialId = run {
                if (isCast) {
                    dcsParams.castSerialId
                } else {
                    dcsParams.serialId
                }
            }
            // A cast device always uses the cast model id and ignores externalId; otherwise
            // externalId wins and the DCS model id is only the fallback when it is null.
            var modelId = externalId
            if (isCast) {
                modelId = dcsParams.castModelExternalId
            } else if (modelId == null) {
                modelId = dcsInstance.modelExternalId
            }

            val rtvResponse = rtvInstance.registerTerminal(
                serialId,
                terminalName,
                modelId
            )
            // The terminal is recorded and the call returns without error whatever status comes
            // back; callers must check requestStatus instead of hasError.
            val status = WAMTerminalStatusCode.getStatusCode(rtvResponse.requestStatus)
            eventsHandler.fireEvent(
                EventType.WASABI_REGISTER_TERMINAL,
                "Get Terminal List Status: $status"
            )
            // The id is read from dcsParams after registration and stored in the cast or device
            // slot; a cast registration never touches deviceTerminalId.
            val terminalId = getTerminalId(dcsParams)
            if (isCast) {
                wamConfig.deviceTerminalCastId = terminalId
            } else {
                wamConfig.deviceTerminalId = terminalId
            }
            // The returned model is the fresh, empty WAMTerminalRegister, not data from the
            // registration response.
            val responseModel = WasABIResponse(
                registerTerminal,
                false,
                status
            )
            responseModel
        } else {
            // Not initialized error throw exception
            throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")
        }
}
