package app.download

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore
import app.api2.AppConfigApi
import app.home.HomeViewModel
import app.playback3.BrariLorFragment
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import start.AppProcess
import start.Session.idleUntil
import start.Session.logIn
import com.orange.es.wasabi.database.DownloadState as StoredState

/** The content sheet's downloads, handed to the download manager when the sheet's host takes none. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SheetDownloadTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    @get:Rule(order = 1)
    val process = AppProcess()

    /**
     * An episode's download button on the series sheet orders the episode (its subscription's converged option) and its
     * download reaches the manager, which stores it with its stream, queues it and reports it to the sheet.
     */
    @Test
    fun anEpisodeDownloadedFromTheSheetIsStoredQueuedAndShownOnTheSheet() {
        logIn()
        // Home's configuration load, which the household's download service enables downloads with (its view model cleared at the end).
        val store = ViewModelStore()
        GlobalContext.get().get<HomeViewModel>().also { store.put("home", it) }.loadDcsConfig()
        idleUntil { GlobalContext.get().get<AppConfigApi>().cachedAppConfiguration?.isServiceDownloadEnabled == true }
        // A device with room for the download.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().filesDir, 1_000_000, 500_000, 500_000)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = BrariLorFragment.newInstance("SER_002", null, null, false, true, false, false)
        sheet.show(host.supportFragmentManager, "sheet")
        idleUntil { sheet.getViewModel().stateFlow.value.let { it.vpsVo?.seriesSeasons != null && !it.isLoading } }

        // The episode card's buttons: its picture (play), download and share.
        val buttons = compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("El farero")), useUnmergedTree = true)
        assertEquals(3, buttons.fetchSemanticsNodes().size)
        buttons[1].performScrollTo().performClick()

        val byId = GlobalContext.get().get<GetDownloadByIdAction>()
        fun stored() = runBlocking(Dispatchers.IO) { (byId.execute(GetDownloadByIdAction.GetDownloadByIdParams("EP_002_1_1")) as? Result.Success)?.data }
        idleUntil { stored()?.state == StoredState.PREPARING }
        assertTrue(stored()!!.downloadUrl.endsWith("streams/vod/EP_002_1_1/manifest.mpd"))
        assertTrue(GlobalContext.get().get<DownloadManager>().pendingDownloads.any { it.id == "EP_002_1_1" })
        // The manager reports the queued download to the sheet, whose episode shows it.
        idleUntil { sheet.getViewModel().stateFlow.value.vpsVo?.seriesSeasons?.first()?.episodes?.first()?.downloadState == DownloadState.PREPARING }
        store.clear()
    }
}
