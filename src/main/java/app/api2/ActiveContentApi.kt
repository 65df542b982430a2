package app.api2

import activecontent.ActiveContentResult
import app.result2.Result2
import app.wam.video.WamVideoTicket

interface ActiveContentApi {
    /**
     * Page and size may be null to leave paging to the service; type defaults to null.
     */
    suspend fun getActiveContent(
        source: String,
        id: String,
        page: Int?,
        size: Int?,
        type: String? = null,
        hasWam: Boolean
    ): Result2<ActiveContentResult>

    suspend fun videoTicketListById(contentId: String, hasWam: Boolean): Result2<List<WamVideoTicket>?>
    /**
     * Drops any cached active content so the next request is served fresh.
     */
    fun releaseActiveContentCache()
}
