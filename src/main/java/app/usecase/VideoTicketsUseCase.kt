package app.usecase

import app.api2.ActiveContentApi
import app.result2.Result2
import app.ticket.Ticket
import app.usecase2.SuspendUseCase

/**
 * Use case responsible to fetch a list of video ticket.
 *
 * @param videoTicketRepository Api that provides a list of video ticket.
 */
class VideoTicketsUseCase(private val videoTicketRepository: ActiveContentApi) :
    SuspendUseCase<List<Ticket>, VideoTicketsUseCase.Params> {

    /**
     * A null estExpiredFilter is passed through to the request unchanged.
     */
    data class Params(
        val estExpiredFilter: String? = null
    )

    /**
     * On success, only tickets whose expired flag is true are kept. A null response or null items
     * list gives an empty list, never a failure.
     */
    override suspend fun run(params: Params): Result2<List<Ticket>> {
        val response = videoTicketRepository.getTickets(estExpiredFilter = params.estExpiredFilter)
        return when (response) {
            is Result2.Success -> Result2.Success(response.value?.items?.filter {  it.expired} ?: emptyList())
            is Result2.Failure -> Result2.Failure(response.error)
        }
    }
}
