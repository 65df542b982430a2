package app.api2

import activecontent.ActiveContentResult
import app.result2.Result2
import app.ticket.TicketList
import app.wam.video.WamVideoTicket

interface ActiveContentApi {
    /**
     * From and count may be null to leave paging to the service; type defaults to null.
     */
    suspend fun getActiveContent(
        estFilter: String,
        estExpiredFilter: String,
        from: Int?,
        count: Int?,
        type: String? = null,
        shouldRequestFromRemote: Boolean
    ): Result2<ActiveContentResult>

    /** The household's video tickets; estExpiredFilter is the service's expired filter, passed as given. */
    suspend fun getTickets(estExpiredFilter: String?): Result2<TicketList>

    suspend fun videoTicketListById(contentId: String, isTransactional: Boolean): Result2<List<WamVideoTicket>?>
    /**
     * Drops any cached active content so the next request is served fresh.
     */
    fun releaseActiveContentCache()
}
