package app.download

import android.os.Looper
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore
import app.api2.AppConfigApi
import app.home.HomeViewModel
import app.playback3.BrariLorFragment
import com.npaw.youbora.lib6.YouboraLog
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.Result
import download2.GetDownloadByIdAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowStatFs
import start.AppProcess
import start.Session.idleUntil
import start.Session.logIn
import com.orange.es.wasabi.database.DownloadState as StoredState

/** The content sheet's downloads, handed to the download manager when the sheet's host takes none. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SheetDownloadTest {
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()
    @get:Rule(order = 0)
    val process = AppProcess()

    /**
     * An episode's download button on the series sheet orders the episode (its subscription's converged option) and its
     * download reaches the manager, which stores it with its stream, queues it and reports it to the sheet.
     */
    @Test
    fun anEpisodeDownloadedFromTheSheetIsStoredQueuedAndShownOnTheSheet() {
        val store = ViewModelStore()
        val sheet = showSheet(store, "SER_002", isSeries = true)
        idleUntil { sheet.getViewModel().stateFlow.value.vpsVo?.seriesSeasons != null }

        // The episode card's buttons: its picture (play), download and share.
        val buttons = compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("El farero")), useUnmergedTree = true)
        assertEquals(3, buttons.fetchSemanticsNodes().size)
        buttons[1].performScrollTo().performClick()

        assertStoredAndQueued("EP_002_1_1")
        // The manager reports the queued download to the sheet, whose episode shows it.
        idleUntil { sheet.getViewModel().stateFlow.value.vpsVo?.seriesSeasons?.first()?.episodes?.first()?.downloadState == DownloadState.PREPARING }
        store.clear()
    }

    /** A movie's Download on its sheet (one the household's subscription includes, so its ticket is there) reaches the
     * manager, which stores it with its stream and queues it. */
    @Test
    fun aMovieDownloadedFromItsSheetIsStoredAndQueued() {
        val store = ViewModelStore()
        showSheet(store, "MOV_001", isSeries = false)
        compose.onNodeWithText(WasABI.getWordingString("vps.download"), useUnmergedTree = true).performScrollTo().performClick()
        assertStoredAndQueued("MOV_001")
        store.clear()
    }

    /** A queued download that fails on the network (its stored state ERROR, as the downloader reports it) is tracked as a
     * download error, then leaves the store. */
    @Test
    fun aDownloadFailingOnTheNetworkIsTrackedThenRemoved() {
        val store = ViewModelStore()
        showSheet(store, "MOV_001", isSeries = false)
        compose.onNodeWithText(WasABI.getWordingString("vps.download"), useUnmergedTree = true).performScrollTo().performClick()
        val manager = GlobalContext.get().get<DownloadManager>()
        val byId = GlobalContext.get().get<GetDownloadByIdAction>()
        fun stored() = runBlocking(Dispatchers.IO) { (byId.execute(GetDownloadByIdAction.GetDownloadByIdParams("MOV_001")) as? Result.Success)?.data }
        // The main looper runs one task at a time until the task is configured, and the task fails there, so the queue
        // does not start it once it is stored (its licence, which the stand-in refuses, would remove it on another path).
        val deadline = System.currentTimeMillis() + 90_000
        while (manager.pendingDownloads.none { it.id == "MOV_001" && it.isRunning }) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).runOneTask()
            Thread.sleep(5)
        }
        val task = manager.pendingDownloads.first { it.id == "MOV_001" }
        task.setState(DownloadState.ERROR)
        idleUntil { stored() != null }
        YouboraLog.setDebugLevel(YouboraLog.Level.NOTICE)
        task.setState(DownloadState.ERROR)
        idleUntil { stored()?.state == StoredState.ERROR }

        manager.onDownloadUpdated(DownloadEvent.ERROR_NETWORK, task)
        idleUntil { stored() == null }
        assertTrue(ShadowLog.getLogsForTag("Youbora").any { "CONTENT_DOWNLOAD_ERROR" in it.msg })
        store.clear()
    }

    /** Logged in, downloads enabled by home's configuration load (its view model in [store]), room on the device, the content's sheet loaded. */
    private fun showSheet(store: ViewModelStore, id: String, isSeries: Boolean): BrariLorFragment {
        logIn()
        GlobalContext.get().get<HomeViewModel>().also { store.put("home", it) }.loadDcsConfig()
        idleUntil { GlobalContext.get().get<AppConfigApi>().cachedAppConfiguration?.isServiceDownloadEnabled == true }
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().filesDir, 1_000_000, 500_000, 500_000)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = BrariLorFragment.newInstance(id, null, null, false, isSeries, false, false)
        sheet.show(host.supportFragmentManager, "sheet")
        idleUntil { sheet.getViewModel().stateFlow.value.let { it.vpsVo != null && !it.isLoading } }
        return sheet
    }

    /** The download is stored with the stand-in's stream and queued in the manager (whose start of it, once its licence
     * is refused, removes it again, so its later states are not waited for). */
    private fun assertStoredAndQueued(id: String) {
        val byId = GlobalContext.get().get<GetDownloadByIdAction>()
        fun stored() = runBlocking(Dispatchers.IO) { (byId.execute(GetDownloadByIdAction.GetDownloadByIdParams(id)) as? Result.Success)?.data }
        idleUntil { stored() != null }
        assertTrue(stored()!!.downloadUrl.endsWith("streams/vod/$id/manifest.mpd"))
        assertTrue(GlobalContext.get().get<DownloadManager>().pendingDownloads.any { it.id == id })
    }
}
