package download

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.download.DownloadEvent
import app.download.DownloadListener
import app.download.DownloadState
import app.download.DownloadTask
import backend.BackendStandIn
import com.telvanex.vodownloader.VODownloader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Session.idleUntil
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineDownloaderTest {
    /**
     * JUnit makes a new instance per test, so each test starts with an empty list.
     */
    private val events = mutableListOf<Pair<DownloadEvent, DownloadState>>()
    private var handedOn = false
    private var playingUrl: String? = null
    private val listener = object : DownloadListener {
        // The id argument carries the playable url here: the second test expects the local
        // server's address in it.
        override fun onDownloadStarted(id: String?, downloader: OfflineDownloader) {
            handedOn = true
            playingUrl = id
        }

        override fun onDownloadFinished(event: DownloadEvent, downloader: OfflineDownloader) {
            events += event to downloader.getState()
        }

        override fun onDownloadUpdated(event: DownloadEvent, task: DownloadTask) {
            events += event to task.state
        }
    }

    @Test
    fun downloadGoesFromQueuedThroughPreparingAndPauseToComplete() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val downloader = OfflineDownloader("movie-1", context, listener)
        assertEquals(DownloadState.TO_DOWNLOAD, downloader.getState())

        // Nothing to download yet: the task fails with a bad url.
        downloader.start()
        // start with no configured url reports ERROR_BAD_URL and leaves ERROR, yet the same
        // downloader can still be configured and started again below.
        assertEquals(DownloadEvent.ERROR_BAD_URL to DownloadState.ERROR, events.last())

        downloader.configure("http://127.0.0.1/vod/movie-1.mpd", "token", null, "widevine", null)
        downloader.start()
        assertEquals(DownloadEvent.UPDATE_STATUS to DownloadState.PREPARING, events.last())

        downloader.pause()
        assertEquals(DownloadEvent.UPDATE_STATUS to DownloadState.PAUSED, events.last())

        // The engine reports the download completed: the task is complete and hands its local url on.
        downloader.onInfo(VODownloader(context, "movie-1"), 104, 0)
        assertEquals(DownloadEvent.UPDATE_STATUS to DownloadState.COMPLETE, events.last())
        assertEquals(100, downloader.getProgress())
        assertEquals(true, handedOn)
    }

    /**
     * A download of the stand-in's stream: prepared, its licence refused (the DRM engine grants none), started again
     * it is fetched into filesDir/Videos/<id> with progress and completes with the local server's url; removed, its
     * files go.
     */
    @Test
    fun aStreamIsFetchedIntoTheVideosFolderAndRemoved() {
        val backend = BackendStandIn.start()
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            val downloader = OfflineDownloader("MOV_001", context, listener)
            downloader.configure("${backend.baseUrl}streams/vod/MOV_001/manifest.mpd", "token", null, "", null)
            downloader.start()
            // Waiting for ERROR_DRM as the last event makes the second start begin from ERROR, the
            // same restart the first test makes after ERROR_BAD_URL.
            idleUntil { events.lastOrNull() == DownloadEvent.ERROR_DRM to DownloadState.ERROR }

            downloader.start()
            idleUntil { downloader.getState() == DownloadState.COMPLETE }
            assertTrue(events.contains(DownloadEvent.PROGRESS_CHANGE to DownloadState.DOWNLOADING))
            val file = File(context.filesDir, "Videos/MOV_001/manifest.mpd")
            assertEquals(URL("${backend.baseUrl}streams/vod/MOV_001/manifest.mpd").readText(), file.readText())
            assertEquals("http://127.0.0.1:8889/MOV_001/manifest.mpd", playingUrl)

            downloader.remove()
            // parentFile is the Videos/MOV_001 folder, so remove must delete the whole folder, not
            // only the manifest.
            assertFalse(file.parentFile!!.exists())
        } finally {
            backend.stop()
        }
    }
}
