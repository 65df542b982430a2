/*
 * Suspend use case that fetches a page of tickets through PreferenceApi.getTickets, passing each
 * TicketQuery field across one to one.
 */
package app.provider

import app.result2.Result2
import app.api2.PreferenceApi
import app.usecase2.SuspendUseCase

class HistorySource(
    private val repository: PreferenceApi,
) : SuspendUseCase<Any?, HistorySource.TicketQuery> {

    override suspend fun run(query: TicketQuery): Result2<Any?> = repository.getTickets(
        ticketStatusList = query.statusList,
        fitness = query.fitness,
        sort = query.sort,
        page = query.page,
        pageSize = query.pageSize,
        sessionId = query.sessionId,
    )

    /**
     * statusList is a single String; fitness is the only nullable field and goes to getTickets as
     * given.
     */
    data class TicketQuery(
        val statusList: String,
        val fitness: String?,
        val sort: String,
        val page: Int,
        val pageSize: Int,
        val sessionId: String,
    )
}
