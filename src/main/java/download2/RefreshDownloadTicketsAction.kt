/*
 * Moves the stored resume positions of complete downloads forward to match the server's video
 * ticket list. The ticket list is fetched first, then the complete downloads. A ticket error, a
 * download read error, an empty download list, or a null or empty ticket list each end the run
 * with no change.
 */
package download2

import app.api2.DownloadRepository
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.getVideoTicketList
import com.orange.es.wasabi.rtv.model.RMGetVideoTicketList
import com.orange.es.wasabi.util.Result
import com.orange.es.wasabi.util.notNull
import app.concurrent.AsyncUseCase
import app.download.model.WamDownload

@Suppress("UNCHECKED_CAST")
class RefreshDownloadTicketsAction(
    private val repository: DownloadRepository
) : AsyncUseCase<Unit, Unit>() {

    override suspend fun execute(params: Unit) {
        refreshTickets()
    }

    private suspend fun refreshTickets() {
        val ticketResponse = WasABI.getVideoTicketList()

        // A failed ticket call stops the run here, before the repository is read.
        if (ticketResponse.hasError) {
            return
        }

        val downloadsResult = repository.getCompleteDownloads()
        val downloads: List<WamDownload> = when (downloadsResult) {
            is Result.Error -> return
            is Result.Success -> downloadsResult.data
        }

        if (downloads.isEmpty()) {
            return
        }

        // The response model is cast to RMGetVideoTicketList; a null or empty list leaves through
        // the elvis return.
        val ticketList = ((ticketResponse.model as RMGetVideoTicketList).ticketList)
            .let { it?.takeIf { it.isNotEmpty() } }
            ?: return

        for (download in downloads) {
            // Only downloads whose resume position is below their duration are considered; a
            // matching ticket whose resume position is ahead of the download's moves it up to the ticket's.
            if (download.resumePosition < download.duration) {
                // find returns the first ticket whose videoExternalId equals the download id, so
                // when ids repeat only the first ticket counts.
                val ticket = ticketList.find { it.videoExternalId == download.id }
                // Only a strictly greater position is written, after toInt. For a download at 100
                // of 600, a ticket at 250 stores 250, while a ticket at 50 or 100 changes nothing.
                ticket?.resumePosition?.notNull { if (it > download.resumePosition) repository.setResumePosition(download.id, it.toInt()) }
            }
        }
    }
}
