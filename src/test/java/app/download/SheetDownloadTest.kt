package app.download

import android.os.StatFs
import androidx.fragment.app.FragmentActivity
import app.playback3.BrariLorFragment
import app.vps.Event
import com.orange.es.wasabi.util.Result
import download.DownloadVO
import download2.GetDownloadByIdAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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

/** The content sheet's downloads, run by the download manager when the sheet's host runs none. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SheetDownloadTest {
    @get:Rule
    val process = AppProcess()

    /** A movie the household's subscription holds, asked for on its sheet, is stored with its stream and queued. */
    @Test
    fun aDownloadAskedForOnTheSheetIsStoredWithItsStreamAndQueued() {
        logIn()
        // A device with room for the download.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().filesDir, 1_000_000, 500_000, 500_000)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = BrariLorFragment.newInstance("MOV_001", null, null, false, false, false, false)
        sheet.show(host.supportFragmentManager, "sheet")
        idleUntil { sheet.getViewModel().stateFlow.value.let { it.vpsVo != null && !it.isLoading } }

        sheet.getViewModel().emitEvent(Event.DownloadAction.ToDownload(
            DownloadVO("MOV_001", "El último tren", "", DownloadState.TO_DOWNLOAD, 6300, downloadSize = 1_000_000L, assetId = "5001", profile = null)))

        val byId = GlobalContext.get().get<GetDownloadByIdAction>()
        fun stored() = runBlocking(Dispatchers.IO) { (byId.execute(GetDownloadByIdAction.GetDownloadByIdParams("MOV_001")) as? Result.Success)?.data }
        idleUntil { stored()?.state == StoredState.PREPARING }
        assertTrue(stored()!!.downloadUrl.endsWith("streams/vod/MOV_001/manifest.mpd"))
        assertTrue(GlobalContext.get().get<DownloadManager>().pendingDownloads.any { it.id == "MOV_001" })
    }
}
