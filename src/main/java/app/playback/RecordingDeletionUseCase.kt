/*
 * Deletes a recording through WasABI, then clears the local copies and reports the deletion.
 * deleteRecording runs the steps in order. The remote delete runs first, and the local recording
 * row is removed only if that call reported no error. The resuming (watching) content is then
 * deleted, either for the single recording or, for a whole-series delete, for each matching series
 * entry. A compass event is registered last, and the WasABI response is returned unchanged.
 */
package app.playback

import app.concurrent.AsyncUseCase
import app.api2.CompassRepositoryApi
import app.content.ContentType
import app.content.ViewSource
import app.profile.usecase.GetSelectedProfileUseCase
import app.recordings.ContentDetailUseCase
import app.recordings.DeleteContentUseCase
import app.recordings.PopularContentUseCase
import app.result2.Result2
import app.usecase2.execute
import app.wam.series.WamWatchingSeries
import com.orange.es.wasabi.EventCompassType
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.repository.IRecordingsRepository
import com.orange.es.wasabi.util.WasABIResponse

class RecordingDeletionUseCase(
    val repository: IRecordingsRepository,
    val deleteWatchingContentBusinessLogic: DeleteContentUseCase,
    val watchingContentListBusinessLogic: PopularContentUseCase,
    val getWatchingContentBusinessLogic: ContentDetailUseCase,
    val compassRepository: CompassRepositoryApi,
    val getSelectedProfileBusinessLogic: GetSelectedProfileUseCase,
) : AsyncUseCase<RecordingDeletionUseCase.Params, WasABIResponse<*, *>>() {


    /**
     * Delete params
     *
     * @property future: delete future recordings of the series
     * @property past: delete past recordings of the series
     */
    data class Params(
        val recordingId: Long,
        val seriesTicketID: String? = null,
        val status: String? = null,
        val future: Boolean = false,
        val past: Boolean = false,
        val seriesId: String? = null,
        val isSeason: Boolean = false
    )


    override suspend fun execute(params: Params) = deleteRecording(params)


    /**
     * Looks up the recording id, as a string, in the recordings view source and returns its action
     * id. Any non-success result gives null, which skips the watching-content delete.
     */
    private suspend fun getContentActionId(contentId: String): String? {
        // Get content id
        when (val watchingContentResponse =
                getWatchingContentBusinessLogic.repository.getContent(contentId, ViewSource.RECORDINGS)) {
            is Result2.Success ->
                return watchingContentResponse.value.action.id

            else -> return null
        }
    }


    private suspend fun getSeriesRecordingIds(seriesId: String): List<String>? {
        // Reads one page only: offset 0, limit 50, ungrouped, series type. Items that are not
        // WamWatchingSeries, or whose series id differs, are dropped, and the action ids of the
        // rest are returned. A failed request gives null, so nothing is deleted.
        when (val watchingContentsResponse =
                // view type, parental level, offset, grouping, limit, view sources, content type
                watchingContentListBusinessLogic.repository.getContentList(
                    "next-to-watch",
                    null,
                    0,
                    false,
                    50,
                    listOf(ViewSource.RECORDINGS),
                    ContentType.SERIES
                )) {
            is Result2.Success ->
                return watchingContentsResponse.value
                    .filterIsInstance(WamWatchingSeries::class.java)
                    .filter { it.seriesId?.id == seriesId }
                    .map { it.action.id }

            else -> return null
        }
    }


    /**
     * Delete recording content
     */
    private suspend fun deleteRecording(params: Params): WasABIResponse<*, *> {
        // Remove from WAM
        val wasabiResponse =
            WasABI.deleteRecording(params.recordingId.toString(), params.future, params.past)

        // Remove from database (if needed)
        if (!wasabiResponse.hasError)
            // The flag passed is true only when both future and past are set, that is, when the
            // whole series is removed.
            repository.deleteRecordingByRecordId(params.recordingId, params.future && params.past)

        // Get watching content info
        val seriesId = params.seriesId
        // The series branch runs only when future and past are both true and seriesId is present.
        // For example, future=true with past=false still deletes only the single recording's
        // content.
        if (!params.future || !params.past || seriesId == null) {
            // Remove the resuming content from the database
            val contentId = getContentActionId(params.recordingId.toString())
            if (contentId != null) {
                deleteWatchingContentBusinessLogic.run(
                    DeleteContentUseCase.Params(
                        contentId = contentId,
                        ViewSource.RECORDINGS
                    )
                )
            }
        } else {
            // Remove the resuming content of the whole series from the database
            getSeriesRecordingIds(seriesId)?.let { seriesIds ->
                seriesIds.forEach { seriesId ->
                    deleteWatchingContentBusinessLogic.run(
                        DeleteContentUseCase.Params(
                            contentId = seriesId,
                            ViewSource.RECORDINGS
                        )
                    )
                }
            }
        }
        // Runs whether or not the remote delete failed, and for single and series deletes alike.
        reportSeriesDeletion(params.recordingId)
        return wasabiResponse
    }


    private suspend fun reportSeriesDeletion(recordingId: Long) {
        // A missing profile or id becomes an empty string. The event type is always the series
        // record type, with the recording id sent as the program.
        val profileId = getSelectedProfileBusinessLogic.execute(Unit)?.id?.toString()
        // profile, rating, type, content, program (the recording), recommended, device model
        compassRepository.registerEvent(
            profileId.orEmpty(),
            null,
            EventCompassType.TYPE_RECORD_SERIES.type,
            null,
            recordingId,
            null,
            WasABI.getDcsInstance().modelExternalId
        )
    }
}
