/*
 * Gives the demo household a rental ticket for MOV_005 and a position of 600 in the backend store.
 * It then stores a complete download of MOV_005 at resume position 60, runs
 * RefreshDownloadTicketsAction and reads the download back. The stored position must now be the
 * server's 600.
 */
package app.download

import app.api2.DownloadRepository
import app.download.model.WamDownload
import backend.Ticket
import com.orange.es.wasabi.database.DownloadState
import com.orange.es.wasabi.util.Result
import download2.RefreshDownloadTicketsAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.AppProcess
import start.Session.logIn

/** The refresh of the stored complete downloads from the household's video tickets. */
@RunWith(RobolectricTestRunner::class)
class RefreshDownloadTicketsTest {
    @get:Rule
    val process = AppProcess()

    /** A complete movie download stored at 60 whose ticket the server holds at 600 is moved up to 600. */
    @Test
    fun aTicketAheadOfACompleteDownloadMovesItsResumePosition() {
        logIn()
        val store = process.backend.store
        val now = System.currentTimeMillis()
        store.households.first { it.username == "demo" }.apply {
            // The ticket runs from now to one hour later (3,600,000 ms).
            tickets += Ticket(store.nextId(), store.catalogue.video("MOV_005")!!, "RENTAL", now, now + 3_600_000L)
            positions["MOV_005"] = 600
        }
        val koin = GlobalContext.get()
        val repository = koin.get<DownloadRepository>()
        // One blocking block keeps the order: store, then refresh, then read.
        val stored = runBlocking(Dispatchers.IO) {
            repository.addDownload(WamDownload("MOV_005", "Película", DownloadState.COMPLETE, "", 3600, "", "", 0, 0,
                1000L, 60, "", "", "", 0L, 0L, 100, null, null, null))
            koin.get<RefreshDownloadTicketsAction>().execute(Unit)
            (repository.getDownloadById("MOV_005") as Result.Success).data
        }
        assertEquals(600, stored.resumePosition)
    }
}
