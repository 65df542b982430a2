/*
 * Syncs one series' recordings between the remote recording API and the local repository, and
 * returns the ones matching a requested status. run deletes the series' local entry, fetches the
 * series tickets and the viewing history, and then tags each record with its watched order and
 * channel logo. It filters by status, stores every ticket plus the tagged records locally, and
 * then fills program details into the filtered list. The history list from fetchRecordingsByIds is
 * used both in the tagging step and by fetchTicketRecordings.
 */
package app.elements

import app.api2.RecordingApi
import app.content.ActionItem
import app.recordings.ViewingHistoryUseCase
import app.result2.Result2
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.mapper.transformToWamRecord
import com.orange.es.wasabi.model.RecordStatus
import com.orange.es.wasabi.model.WAMRecording
import com.orange.es.wasabi.repository.ChannelRepository
import com.orange.es.wasabi.repository.IRecordingsRepository
import com.orange.es.wasabi.rtv.model.ExtendedProgramOnChannel
import com.orange.es.wasabi.rtv.model.RMGetExtendedProgramOnChannel
import com.orange.es.wasabi.rtv.model.RMGetRecordingTicketList
import com.orange.es.wasabi.rtv.model.RecordingTicket
import com.orange.es.wasabi.rtv.model.RecordingTicketListRequest
import com.orange.es.wasabi.util.WasABIResponse

/**
 * Use case keyed by Params; the series records it returns are mutated in place by run and
 * enrichRecordings.
 */
class RecordingListSync(
        private val remoteRepository: RecordingApi,
        private val localRepository: IRecordingsRepository,
        private val getWatchingRecordings: ViewingHistoryUseCase,
        private val channelRepository: ChannelRepository
) : SuspendUseCase<List<WAMRecording>, RecordingListSync.Params> {

    /**
     * The local delete runs before the remote fetch, so it has already happened when a fetch
     * failure is returned early.
     */
    override suspend fun run(params: Params): Result2<List<WAMRecording>> {
        // At this point we can delete the record by serieId
        localRepository.deleteRecordingByRecordId(params.seriesTicketId, true)

        // Holds only the status-filtered records; it stays empty when the remote value is null.
        var wamRecords = ArrayList<WAMRecording>()
        // Every tagged record regardless of status, later stored locally.
        var rawRecords = ArrayList<WAMRecording>()
        // Remains null when the history lookup fails, which turns off watched-order tagging here
        // and in fetchTicketRecordings.
        var watchedIds: List<ActionItem>? = null
    
        var recordingParams = RecordingTicketListRequest(
                seriesTicketId = params.seriesTicketId,
                order = params.order?.value,
                orderBy = params.orderBy?.value,
                startDate = params.startDate,
                endDate = params.endDate
        )
        
        // Only the Failure branch leaves run; after the Success branch, execution continues to the
        // local insert.
        when (val result = remoteRepository.getRecordingTicketList(recordingParams)) {
            is Result2.Success -> {
                // fetch VIEW tickets, tag recordings and add to local db
                watchedIds = fetchRecordingsByIds(result.value)
                
                // A null remote value makes this null and skips tagging, filtering and counting.
                val reportRecords = result.value?.let { remoteRecords ->
                    // Tag watched records
                    val taggedRecords = remoteRecords.map { rawRecord ->
                        
                        val watchedRawRecord = if (watchedIds != null) {
                            // A history item matches when its action id string equals the record
                            // id as a string; with duplicates, the first match wins.
                            val watchRecord = watchedIds.firstOrNull { watchedItem ->
                                watchedItem.action.id.equals(rawRecord.id.toString())
                            }
                            
                            watchRecord?.let {
                                // Only the watch order comes from the history item. A record with
                                // no matching id is kept unchanged.
                                rawRecord.copy(order = it.order.toLong())
                            } ?: rawRecord
                        } else rawRecord
                        
                        // Every record gets the logo looked up by its external channel id, whether
                        // or not it matched a history item.
                        watchedRawRecord.copy(channelImageUrl = channelRepository.getChannelLogo(rawRecord.externalChannelId))
                    }
                    
                    rawRecords.addAll(taggedRecords)
                    
                    // Keep only the records matching the requested status; in-recording and pending count as future
                    val wamReportRecords = ArrayList<WAMRecording>()
                    // Example: with recordStatus equal to FUTURE_RECORD, records that are
                    // IN_RECORDING, PENDING and one other status keep only the first two. Asking
                    // for IN_RECORDING or PENDING directly matches nothing, because both are
                    // normalized first.
                    taggedRecords.filter { it: WAMRecording ->
                        val status = if (it.status == RecordStatus.IN_RECORDING.status || it.status == RecordStatus.FUTURE_RECORD.status || it.status == RecordStatus.PENDING.status) {
                            RecordStatus.FUTURE_RECORD.status
                        } else it.status
                        
                        status == params.recordStatus }
                    
                    //Update total number of recordings for the series
                    .map { eachItem ->
                        eachItem.seriesTicketId = params.seriesTicketId
                        // The count covers taggedRecords, not just the kept ones. With 2
                        // IN_RECORDING, 1 PENDING and 2 of another status, each future-group
                        // record gets "3".
                        eachItem.seriesNumberOfEpisodes = if (eachItem.status==RecordStatus.IN_RECORDING.status || eachItem.status==RecordStatus.FUTURE_RECORD.status || eachItem.status==RecordStatus.PENDING.status) {
                            taggedRecords.count { record -> record.status==RecordStatus.IN_RECORDING.status || record.status==RecordStatus.FUTURE_RECORD.status || record.status==RecordStatus.PENDING.status }.toString()
                        } else taggedRecords.count { record -> record.status == params.recordStatus }.toString()
                        // The filter keeps the same objects, so the series fields set here are
                        // also visible through rawRecords before the insert.
                        wamReportRecords.add(eachItem)
                    }
                    
                    wamRecords.addAll(wamReportRecords)
                    wamReportRecords
                }
                
                Result2.Success(reportRecords)
            }
            is Result2.Failure -> {
                return Result2.Failure(result.error, result.details)
            }
        }
        
        // Get all items while are selecting by series
        val allItemsTicket = watchedIds?.let { fetchTicketRecordings(it) } ?: emptyList()
        
        // add all recording i've seen regardless the series tickets
        localRepository.insertOrUpdateRecordList(allItemsTicket + rawRecords)
    
        
        // Runs after the insert call, one program fetch per filtered record.
        enrichRecordings(wamRecords)
        
        return Result2.Success(wamRecords)
    }
    
    /*
     * Fetch all recording tickets, tagged with the watched order where known
     */
    suspend fun fetchTicketRecordings(recordingsIds: List<ActionItem>?): List<WAMRecording> {
        
        //fetch all my tickets no matter what series
        val recordingsWatched = WasABI.getAllRecordingTicketList()
        
        // Expects the response model to be an RMGetRecordingTicketList.
        val watchedRecordings = (recordingsWatched as WasABIResponse<*, *>).model as RMGetRecordingTicketList
        
        // Get recordings not soft deleted
        val recordingList: List<RecordingTicket> = watchedRecordings.recordingTicketList.filter { record -> record.flags == 0 }
        
        val wamTicketList: List<WAMRecording> = recordingList.map { rawRecord ->
            
            val watchedOrder = recordingsIds?.firstOrNull {
                it.action.id.equals(rawRecord.id.toString())
            }?.order
            
            // Records without a matching history item, or with null history, get order 0.
            rawRecord.transformToWamRecord().copy(order = watchedOrder?.toLong() ?: 0)
        }
    
        return wamTicketList
    }
    
    /**
     * Returns the program for an external program id on a channel, or null when the response
     * carries none.
     */
    suspend fun fetchProgram(programExternalId: String?, contentProviderId: String?): ExtendedProgramOnChannel? {

        val extProgram =
                WasABI.getExtendedProgram(
                        programId = programExternalId,
                        channelId = contentProviderId
                )

        val extendedProgram = (extProgram as WasABIResponse<*, *>).model as RMGetExtendedProgramOnChannel

        return extendedProgram.program
    }
    
    /**
     * Records are processed one after another, each awaiting its own fetchProgram call; fields
     * become null or empty when no program is found.
     */
    suspend fun enrichRecordings(records: List<WAMRecording>) = records.forEach { record ->

            val program = fetchProgram(record.externalProgramId, record.externalChannelId)
            /*
            Get both attachments and logic which to set
             */
            val mainImage = program?.attachments?.firstOrNull() { it.name == WasABI.wamConfig.programImgMainAttch }?.value ?: ""
            val auxImage = program?.attachments?.firstOrNull() { it.name == WasABI.wamConfig.programImgAuxAttch }?.value ?: ""
            // Uses the main attachment value if it is non-empty, then the auxiliary one, else "".
            record.imageUrl = if (mainImage.isEmpty()) auxImage else mainImage
            // Always taken from the main-image config, whichever image was chosen.
            record.aspectRatio = WasABI.wamConfig.programImgMainARAttch
            record.seriesId = program?.seriesId
            record.seriesName = program?.series?.name
            record.seriesSeason = program?.series?.seasonName
            record.episodeId = program?.episodeId
            // Reads the second extrafields entry; there is no name check, and it gives "" when
            // fewer than two entries exist.
            record.episodeName = program?.extrafields?.getOrNull(1)?.value ?: ""
        }
    
    /**
     * Looks up viewing history for the given records' ids; a null list passes null ids, and a
     * failed lookup yields null.
     */
    suspend fun fetchRecordingsByIds(
            recordings: List<WAMRecording>?
    ): List<ActionItem>? {
        val ids = recordings?.map { rec -> rec.id.toString() }
        
        return when (val watched = getWatchingRecordings.run(ViewingHistoryUseCase.Params(ids?.let { ArrayList(it) }))) {
            is Result2.Success -> watched.value
            is Result2.Failure -> null
        }
    }
    
    /**
     * recordStatus has no default; a null order or orderBy is passed to the request as null.
     */
    data class Params(
            val seriesTicketId: Long,
            val startDate: Long? = null,
            val endDate: Long? = null,
            val order: WAMRecording.Order? = WAMRecording.Order.DESC,
            val orderBy: WAMRecording.OrderBy? = WAMRecording.OrderBy.DATE,
            val recordStatus : Int
    )
}
