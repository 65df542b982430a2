/*
 * Syncs the recording list from the remote recording API into the local recordings repository. run
 * first fetches next-to-watch items to set each recording's order, requests the ticket list, then
 * gives every recording a cover image and a channel logo. Recordings whose window has ended are
 * deleted locally if stored; the rest are inserted or updated and returned. A remote failure is
 * passed straight back before local storage is touched.
 */
package app.elements

import app.api2.RecordingApi
import app.content.ActionItem
import app.content.ContentType
import app.content.ViewSource
import app.api2.ContentApi
import app.result2.Result2
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.model.WAMRecording
import com.orange.es.wasabi.repository.ChannelRepository
import com.orange.es.wasabi.repository.IRecordingsRepository
import com.orange.es.wasabi.rtv.model.RecordingTicketListRequest

class RecordingListSyncUseCase(
    private val remoteRepository: RecordingApi,
    private val channelRepository: ChannelRepository,
    private val watchingContentLogic: ContentApi,
    private val localRecordingsRepository: IRecordingsRepository,
) : SuspendUseCase<List<WAMRecording>?, RecordingListSyncUseCase.Params> {

    override suspend fun run(params: Params): Result2<List<WAMRecording>?> {
        // A failure here is tolerated: a null list just leaves every order at 0.
        val actionItems = fetchNextToWatch()
        val now = System.currentTimeMillis()
        val request = RecordingTicketListRequest(
            seriesTicketId = params.seriesTicketId,
            order = params.order.let { it?.value },
            orderBy = params.orderBy?.value,
            startDate = params.startDate,
            endDate = params.endDate
        )
        val remoteList = when (val result = remoteRepository.getRecordingTicketList(request)) {
            is Result2.Success -> result.value
            is Result2.Failure -> return Result2.Failure(result.error, details = result.details)
        }
        // Order comes from the next-to-watch item whose action id equals the recording id as a
        // string, e.g. id 42 matches action id "42", else 0; a null remote list becomes empty.
        val enrichedList = remoteList?.map { recording ->
            val order = actionItems?.find { it.action.id == recording.id.toString() }?.order?.toLong() ?: 0L
            val recordingWithOrder = recording.copy(order = order)

            val localCoverUrl = localRecordingsRepository
                .getRecordById(recording.externalProgramId)
                .firstOrNull()
                ?.imageUrl
                ?.takeIf { it.isNotBlank() }

            val recordingCoverUrl = recordingWithOrder.imageUrl?.takeIf { it.isNotBlank() }

            // Only ask the channel service for the program cover when neither local nor remote recording has one
            val remoteProgramCoverUrl = if (localCoverUrl == null && recordingCoverUrl == null) {
                // Errors from the program lookup are swallowed, so a failing channel service
                // leaves this cover null instead of failing the sync.
                runCatching {
                    channelRepository.getProgramInfo(
                        programId = recording.externalProgramId,
                    )
                }.getOrNull()?.imageUrl?.takeIf { it.isNotBlank() }
            } else {
                null
            }

            // Cover priority is the local stored image, then the remote recording's own image,
            // then the program info image; blank strings count as missing.
            val resolvedCoverUrl = localCoverUrl ?: recordingCoverUrl ?: remoteProgramCoverUrl

            recordingWithOrder.copy(
                imageUrl = resolvedCoverUrl ?: recordingWithOrder.imageUrl,
                channelImageUrl = channelRepository.getChannelLogo(recording.externalChannelId)
            )
        } ?: emptyList()
        // A recording is expired only when it has a window end earlier than now; a null window end
        // keeps it.
        val (expiredOnes, followingOnes) = enrichedList.partition {
            val windowEnd = it.windowEnd
            windowEnd != null && windowEnd < now
        }
        // Expired recordings are removed from local storage only when a local copy exists for
        // their program id.
        expiredOnes.forEach { recording ->
            localRecordingsRepository
                .getRecordById(recording.externalProgramId)
                .firstOrNull()
                ?.let { localRecordingsRepository.deleteRecordingByRecordId(it.id, false) }
        }
        localRecordingsRepository.insertOrUpdateRecordList(followingOnes)
        // An empty enriched list gives null rather than an empty list; otherwise only non-expired
        // recordings are returned, even if none remain.
        return Result2.Success(if (enrichedList.isEmpty()) null else followingOnes)
    }

    suspend fun fetchNextToWatch(): List<ActionItem>? {
        // view type, parental level, offset, grouping, limit, view sources, content type, ids
        val result = watchingContentLogic.getContentList(
            "next-to-watch",
            null,
            0,
            false,
            8,
            listOf(ViewSource.RECORDINGS),
            ContentType.ALL,
            null,
        )
        return when (result) {
            is Result2.Failure -> null
            is Result2.Success -> result.value
        }
    }

    data class Params(
        val seriesTicketId: Long?,
        val startDate: Long?,
        val endDate: Long?,
        val order: WAMRecording.Order?,
        val orderBy: WAMRecording.OrderBy?,
        val superGenres: List<String>
    )
}
