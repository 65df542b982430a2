package app.download

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.download.model.WamDownload
import app.download.ui.DownloadsFragment
import app.player.DownloadPlayerFragment
import app.profile2.WamProfileList.WamProfile
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.orangetv.presentation.view.feature.noconnexion.activity.NoConnexionActivity
import com.orange.es.orangetv.presentation.view.feature.player.activity.PlayerActivity
import com.orange.es.repository.datasource.compass.profile.ProfileLocalDataSource
import com.orange.es.wasabi.database.DownloadState
import download2.AddDownloadAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppProcess
import start.Session.idleUntil
import start.Session.logIn
import java.io.File
import java.net.URL

/** A complete download played from the downloads screen, offline, through the download player's local server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class OfflinePlaybackTest {
    /**
     * Runs inside AppProcess and finds the Compose content of the activities built here.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()
    /**
     * The outer rule: set up first and torn down last.
     */
    @get:Rule(order = 0)
    val process = AppProcess()

    /** On the downloads screen of the main screen and of the no-connection screen, a complete download's row opens
     * the player on the download, whose local server serves the stored stream. */
    @Test
    fun aCompleteDownloadPlaysThroughTheLocalServerFromBothScreens() {
        logIn()
        val koin = GlobalContext.get()
        val app = RuntimeEnvironment.getApplication()
        // The read at the end expects exactly this text back from the local url. The file under
        // Videos/MOV_001 is therefore what must be served for /MOV_001/manifest.mpd.
        File(app.filesDir, "Videos/MOV_001/manifest.mpd").apply { parentFile!!.mkdirs() }.writeText("<MPD/>")
        // Saved as the selected profile so the downloads screen lists the download stored with it.
        val profile = WamProfile("p1", 1, null, null, "Hogar", 0, "ADULT", null, true, null, null, null)
        // Blocks until the profile and download are stored, before any screen is built.
        runBlocking(Dispatchers.IO) {
            koin.get<ProfileLocalDataSource>().saveSelectedProfile(profile)
            // The download's url is the same local address the test reads at the end.
            koin.get<AddDownloadAction>().execute(AddDownloadAction.AddDownloadParams(WamDownload(
                "MOV_001", "El último tren", DownloadState.COMPLETE, "", 6300, "", "", 0, 0, 1000L, 0,
                "http://127.0.0.1:8889/MOV_001/manifest.mpd", "", "", 0L, 0L, 100, null, null, profile)))
        }
        // Both hosts use the one stored download, and each pass tears its activities down at the
        // end.
        for (screen in listOf<Class<out Activity>>(MainActivity::class.java, NoConnexionActivity::class.java)) {
            val host = Robolectric.buildActivity(screen).setup()
            (host.get() as androidx.fragment.app.FragmentActivity).supportFragmentManager.beginTransaction()
                .add(android.R.id.content, DownloadsFragment()).commitNow()
            // assertExists throws until the row is composed, and runCatching turns that into a
            // Boolean to poll.
            idleUntil { runCatching { compose.onNodeWithText("El último tren", useUnmergedTree = true).assertExists() }.isSuccess }

            compose.onNodeWithText("El último tren", useUnmergedTree = true).performClick()
            idleUntil { shadowOf(host.get()).peekNextStartedActivity() != null }
            val intent = shadowOf(host.get()).nextStartedActivity
            assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
            // The player is built from the intent the row started, so it gets the download's
            // extras.
            val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
            idleUntil { player.get().supportFragmentManager.fragments.any { it is DownloadPlayerFragment } }
            // getOrNull turns connection errors into null, so the read is retried until the server
            // answers with the file.
            idleUntil { runCatching { URL("http://127.0.0.1:8889/MOV_001/manifest.mpd").readText() }.getOrNull() == "<MPD/>" }
            player.pause().stop().destroy()
            host.pause().stop().destroy()
        }
    }
}
