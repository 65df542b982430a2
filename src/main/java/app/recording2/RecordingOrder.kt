/*
 * Orders a recording of a program or of its whole season through WasABI. If the service reports an
 * invalid program id, it looks up the program and retries once with the program's content id. A
 * successful order then triggers a compass analytics event and a reload of the recording list for
 * the given date range, which is saved into the local recordings repository. Failures travel
 * inside the WasABI response rather than as a Result2 failure.
 */
package app.recording2

import app.api2.CompassRepositoryApi
import app.async.UseCase
import app.profile.usecase.GetSelectedProfileUseCase
import app.program.ProgramLookup
import app.result2.Result2
import app.usecase2.execute
import com.orange.es.wasabi.EventCompassType
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.WasABIBasicResponse
import com.orange.es.wasabi.mapper.transformToWamRecord
import com.orange.es.wasabi.repository.IRecordingsRepository
import com.orange.es.wasabi.rtv.model.RMOrderRecording
import com.orange.es.wasabi.rtv.model.RMOrderRecordingStatusCode
import com.orange.es.wasabi.rtv.model.RMResult
import com.orange.es.wasabi.util.WasABIResponse
import okhttp3.internal.toLongOrDefault

/**
 * This value is both the status checked after the first order and the status put into the locally
 * built error response.
 */
private const val INVALID_PROGRAM_ID = "INVALID_PROGRAM_ID"

class RecordingOrder(
    private val recordings: IRecordingsRepository,
    private val getProgramInfo: ProgramLookup,
    private val compassRepository: CompassRepositoryApi,
    private val getSelectedProfileBusinessLogic: GetSelectedProfileUseCase
) : UseCase<RecordingOrder.Params, WasABIResponse<RMOrderRecording, RMOrderRecordingStatusCode>>() {


    override suspend fun perform(params: Params): Result2<WasABIResponse<RMOrderRecording, RMOrderRecordingStatusCode>> {
        var response = WasABI.orderRecording(params.programId, params.recordSeason)
        if (response.model.result.status == INVALID_PROGRAM_ID) { // If the program id is invalid, try again with the content id from the program info
            // Unlike ProgramInfoLookup, this lookup passes refresh = false.
            val programInfoResponse = getProgramInfo.run(ProgramLookup.Params(params.programId, refresh = false, channelId = params.channelId))

            // If the lookup fails, the first invalid-id response is kept as the result.
            if (programInfoResponse is Result2.Success) {
                val programInfo = programInfoResponse.value
                // When the looked-up id equals the requested one, a retry would send the same id
                // again, so a failure response is built instead. For example, a request for "123"
                // that looks up id "123" gives this error, while one that finds id "456" with
                // content id "c9" re-orders "c9".
                response = if (programInfo.id == params.programId) WasABIResponse.onError(
                    RMOrderRecording(
                        RMResult(
                            WasABI.getWordingString("error.invalidProgramId"),
                            INVALID_PROGRAM_ID
                        )
                    ),
                    RMOrderRecordingStatusCode.STATUS_FAILURE, WasABIBasicResponse(true)
                ) else {
                    // A null content id is sent as an empty string.
                    WasABI.orderRecording(programInfo.contentId.orEmpty(), params.recordSeason)
                }
            }
        }

        // The result is always Success, whether or not the WasABI response has an error.
        return Result2.Success(refreshRecordingList(response, params))
    }

    private suspend fun refreshRecordingList(response: WasABIResponse<RMOrderRecording, RMOrderRecordingStatusCode>, params: Params):
        WasABIResponse<RMOrderRecording, RMOrderRecordingStatusCode> {
        // Erroring responses skip both the analytics event and the list reload.
        if (response.hasError) return response

        // The event carries the originally requested program id, even when the order was retried
        // with a content id.
        sendCompassEvent(params.programId, params.recordSeason)

        val rmListResponse = WasABI.updateRecordingList(params.startDate, params.endDate)
        val recordingTicketList = rmListResponse.model.recordingTicketList

        // An empty ticket list leaves the stored recordings untouched.
        if (recordingTicketList.isNotEmpty()) {
            recordings.insertOrUpdateRecordList(recordingTicketList.map { it.transformToWamRecord() })
        }

        return response
    }

    /**
     * The last argument is true for season recordings and null otherwise, never false.
     */
    private suspend fun sendCompassEvent(programId: String?, recordSeason: Boolean) {
        val eventType = if (recordSeason) EventCompassType.TYPE_RECORD_SERIES else EventCompassType.TYPE_RECORD
        val selectedProfileId = getSelectedProfileBusinessLogic.execute(Unit)?.id?.toString()
        // A non-numeric id becomes 0, so "42" gives 42 and "abc" gives 0.
        val programIdOrNull = programId?.toLongOrDefault(0)

        // profile, rating, type, content, program, recommended, device model, paid, engine, blend, series
        compassRepository.registerEvent(
            selectedProfileId.orEmpty(),
            null,
            eventType.type,
            null,
            programIdOrNull,
            null,
            WasABI.getDcsInstance().modelExternalId,
            null,
            null,
            null,
            recordSeason.takeIf { it }
        )
    }

    /**
     * startDate and endDate bound the recording-list reload after a successful order.
     */
    data class Params(
        val programId: String,
        val channelId: String,
        val recordSeason: Boolean,
        val startDate: Long,
        val endDate: Long,
        val externalProgramId: String?
    )
}
