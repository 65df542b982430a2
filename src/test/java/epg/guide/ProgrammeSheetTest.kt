package epg.guide

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import com.orange.es.wasabi.WasABI
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppProcess
import start.Session

/** The guide's programme sheet, in a host activity against the stand-in's guide and recordings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProgrammeSheetTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    @get:Rule(order = 1)
    val process = AppProcess()

    /** A programme clicked in the guide opens its sheet with its details and actions. */
    @Test
    fun aProgrammeClickedInTheGuideOpensItsSheet() {
        Session.logIn()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val guide = EpgFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, guide).commitNow()
        val state = guide.getViewModel().stateFlow
        Session.idleUntil { state.value.channels?.any { !it.programs.isNullOrEmpty() } == true }
        val onAir = state.value.channels!!.first { it.channelName == "Noticias 24" }.programs!!.first { it.isOnAir }

        compose.onAllNodesWithText(onAir.title).onFirst().performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText(onAir.description).fetchSemanticsNodes().isNotEmpty() }
        for (action in listOf("vps.play", "epg.option.record", "vps.share")) {
            assertTrue(action, compose.onAllNodesWithText(WasABI.getWordingString(action)).fetchSemanticsNodes().isNotEmpty())
        }
    }
}
