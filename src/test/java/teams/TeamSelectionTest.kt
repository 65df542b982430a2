package teams

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.scene.SceneFragment
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.AppProcess
import start.Session.idleUntil
import start.Session.logInWithProfile
import start.Session.openProfileMenu

/** The team screen opened from Cine's Elige tu equipo: it lists the teams and a "none" choice, a tap saves one on
 * the profile, and the screen opened again marks it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TeamSelectionTest {
    /**
     * A lower order makes this rule the outer one, so the app process is set up before the compose
     * rule and torn down after it.
     */
    @get:Rule(order = 0)
    val process = AppProcess()
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Before each check the compose clock is moved on by 100 ms, because automatic advance is off
     * and screens would otherwise never get their frames.
     */
    private fun waitFor(condition: () -> Boolean) = idleUntil { compose.mainClock.advanceTimeBy(100); condition() }

    /** Cine's Elige tu equipo tapped; the team screen it opens, once its list shows the teams' rows. */
    private fun MainActivity.openTeams(): Map<String, View> {
        waitFor { compose.onAllNodesWithText("Para alquilar").fetchSemanticsNodes().isNotEmpty() }
        // The scroll is retried inside the wait because the scrollable list may not yet hold the
        // Elige tu equipo node when the first attempt runs.
        waitFor {
            compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Elige tu equipo"))
            compose.onAllNodesWithText("Elige tu equipo").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onAllNodesWithText("Elige tu equipo").onFirst().performClick()
        var rows = emptyMap<String, View>()
        waitFor {
            // The as? cast gives null while another fragment still fills the frame, so the wait
            // goes on instead of failing.
            val list = (supportFragmentManager.findFragmentById(R.id.main_frame_layout) as? TeamSelectionFragment)?.view
                ?.findViewById<RecyclerView>(R.id.team_list_recycler)
            // Only the children the RecyclerView has laid out are read, and a row with no name
            // view is keyed "null". On duplicate names associateBy keeps the last row, and the map
            // keeps the on-screen order.
            rows = list?.let { (0 until it.childCount).map(it::getChildAt) }.orEmpty()
                .associateBy { it.findViewById<TextView>(R.id.team_name)?.text.toString() }
            rows.isNotEmpty()
        }
        return rows
    }

    /** Back from the team screen, once home's scene shows again. */
    private fun MainActivity.backHome() {
        onBackPressedDispatcher.onBackPressed()
        waitFor { supportFragmentManager.findFragmentById(R.id.main_frame_layout) is SceneFragment }
    }

    @Test
    fun aTeamPickedIsStoredAndMarkedWhenOpenedAgain() {
        logInWithProfile("11")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        compose.mainClock.autoAdvance = false
        // The toolbar's menu list must be visible and filled before its first entry is clicked.
        val menu = main.binding().mainToolbar.binding!!.listView
        waitFor { menu.visibility == View.VISIBLE && menu.childCount > 0 }
        menu.getChildAt(0).performClick()

        val rows = main.openTeams()
        assertEquals(listOf("Atlético Costa", "Unión Sierra", "Ninguno"), rows.keys.toList())
        rows.getValue("Unión Sierra").performClick()
        val profile = process.backend.store.households.first { it.username == "demo" }.profiles.first { it.id == 11 }
        // Both the stored "T2" and the toast naming the team must hold before the test goes on.
        waitFor { profile.properties["settings.myTeam"] == "T2" && ShadowToast.getTextOfLatestToast() == "Unión Sierra" }

        main.backHome()
        val again = main.openTeams()
        assertEquals(mapOf("Atlético Costa" to false, "Unión Sierra" to true, "Ninguno" to false), again.mapValues { it.value.isSelected })

        // Ninguno saves no team: the profile's team is the no-team value, the settings' Mi equipo names no team,
        // and the screen opened again marks Ninguno.
        again.getValue("Ninguno").performClick()
        // The no-team choice is stored as "NA".
        waitFor { profile.properties["settings.myTeam"] == "NA" && ShadowToast.getTextOfLatestToast() == "Ninguno" }
        main.backHome()
        assertEquals(mapOf("Atlético Costa" to false, "Unión Sierra" to false, "Ninguno" to true), main.openTeams().mapValues { it.value.isSelected })

        main.backHome()
        main.openProfileMenu()
        waitFor { compose.onAllNodesWithText("Ajustes").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Ajustes").onFirst().performClick()
        waitFor { compose.onAllNodesWithText("Mi equipo").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Mi equipo").onFirst().performClick()
        waitFor { compose.onAllNodesWithText("No has elegido equipo").fetchSemanticsNodes().isNotEmpty() }
    }
}
