/*
 * Fetches the ticket list for a content id and transactional flag, and keeps only the first
 * ticket.
 */
package app.usecase

import app.api2.ActiveContentApi
import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.wam.video.WamVideoTicket

/**
 * Returns the first video ticket for a content id.
 */
class GetVideoTicket(
        private val repository: ActiveContentApi,
) : SuspendUseCase<WamVideoTicket?, GetVideoTicket.Params> {

    data class Params(val contentId: String, val isTransactional: Boolean)

    override suspend fun run(params: Params): Result2<WamVideoTicket?> {
        return when (
            val result = repository.videoTicketListById(params.contentId, params.isTransactional)
        ) {
            is Result2.Success -> {
                // A null or empty list gives Success(null), not a failure.
                Result2.Success(result.value?.firstOrNull())
            }
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }
    }
}
