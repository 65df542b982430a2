package app.player

import app.model2.ContentType
import app.snap.CustomDialog
import backend.StreamSession
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import com.orange.es.wasabi.WasABI
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.AppProcess
import start.Session.idleUntil
import start.Session.logIn

/** The player's stream sessions, which the stand-in keeps per household. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StreamSessionTest {
    @get:Rule
    val process = AppProcess()

    /** A live stream opens the household's session and leaving the player closes it; with the household's other devices
     * at its limit of streams at once, the player shows the limit error. */
    @Test
    fun aStreamPastTheHouseholdsLimitShowsTheLimitError() {
        logIn()
        val household = process.backend.store.households.first { it.username == "demo" }
        val live = Players.start<LiveFragment>(InfoToPlayerVO(id = "CH_NOT24", type = ContentType.LIVE))
        idleUntil { household.streamSessions.size == 1 }
        live.requireActivity().onBackPressed()
        idleUntil { household.streamSessions.isEmpty() }

        val now = System.currentTimeMillis()
        repeat(household.maxStreams) { household.streamSessions += StreamSession("other-$it", "LIVE", "TV_$it", "CH_DEP", now, now + 3_600_000) }
        Players.start<LiveFragment>(InfoToPlayerVO(id = "CH_NOT24", type = ContentType.LIVE))
        val limit = WasABI.getWordingString("errorPlayer.SM_1001", "errorPlayer.SM_1001")
        idleUntil { (ShadowDialog.getLatestDialog() as? CustomDialog)?.binding?.description?.text?.toString() == limit }
        Players.end()
    }
}
