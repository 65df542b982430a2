/*
 * Loads the user's recordings. It reads the cached profile for its super genres, passes them with
 * the caller's filter and sort settings to RecordingListSyncUseCase, and turns that result into a
 * non-null list.
 */
package app.elements

import app.async.UseCase
import app.cache.tcs.GetCachedTcsAction
import app.dto.UserProfile
import app.result2.Result2
import app.usecase2.execute
import com.orange.es.wasabi.model.WAMRecording

class RecordingsLoader(
    private val getRecordingTicket: RecordingListSyncUseCase,
    private val getCachedTCSBusinessLogic: GetCachedTcsAction,
) : UseCase<RecordingsLoader.Params, List<WAMRecording>>() {

    /**
     * Every filter defaults to null, and sorting defaults to DESC by DATE.
     */
    data class Params(
        val seriesTicketId: Long? = null,
        val startDate: Long? = null,
        val endDate: Long? = null,
        val order: WAMRecording.Order = WAMRecording.Order.DESC,
        val orderBy: WAMRecording.OrderBy = WAMRecording.OrderBy.DATE,
    )

    override suspend fun perform(params: Params): Result2<List<WAMRecording>> {
        val profile = getCachedTCSBusinessLogic.execute(Unit)
        /**
         * A missing profile gives an empty genre list, so the sync call still runs.
         */
        val tcs = profile?.superGenres ?: emptyList()

        /**
         * A success with a null value becomes an empty list. A failure is rebuilt with the same
         * error and details.
         */
        return when (val out = getRecordingTicket.run(
            params = RecordingListSyncUseCase.Params(
                seriesTicketId = params.seriesTicketId,
                startDate = params.startDate,
                endDate = params.endDate,
                order = params.order,
                orderBy = params.orderBy,
                superGenres = tcs,
            )
        )) {
            is Result2.Success -> Result2.Success(out.value ?: emptyList())
            is Result2.Failure -> Result2.Failure(out.error, out.details)
        }
    }
}
