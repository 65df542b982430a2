/*
 * Drives a movie's detail sheet, a BrariLorFragment shown over a logged-in MainActivity, through
 * its Compose buttons and checks what follows: the intent it starts toward the player, the stream
 * the player loads, and the texts shown. Each test logs in, builds the main activity and opens the
 * sheet with open(), which returns only once the sheet's view model holds loaded details. Each
 * test ends by clearing the sheet's and the main activity's ViewModelStores.
 */
package app.contentdetail

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.model2.ContentType
import app.player.VodPlayerFragment
import app.playback3.BrariLorFragment
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.orangetv.presentation.view.feature.player.activity.PlayerActivity
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import com.orange.es.wasabi.WasABI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppProcess
import start.Session.idleUntil
import start.Session.logIn
import java.time.Duration

/** A movie's sheet on the main screen, driven through its own buttons, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MovieSheetTest {
    /**
     * Order 1 puts this rule inside AppProcess. Being empty, it launches no activity and finds the
     * Compose content of the activities the tests build.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()
    /**
     * Order 0 makes this the outer rule, so it is set up before the compose rule and torn down
     * after it.
     */
    @get:Rule(order = 0)
    val process = AppProcess()

    /** The sheet's trailer action opens the player on the movie's trailer, which plays the stand-in's trailer stream. */
    @Test
    fun theTrailerActionPlaysTheTrailer() {
        logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = open(main, "MOV_001")
        // Several nodes can carry the trailer wording, so the first one is clicked. The text comes
        // from WasABI, so the test follows whatever wording is configured.
        compose.onAllNodesWithText(WasABI.getWordingString("vps.trailer")).onFirst().performClick()
        // The peek leaves the started intent in place, so the next line reads that same intent.
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        val trailer = intent.getParcelableExtra<InfoToPlayerVO>("PLAYER_VO")!!
        // Type and id are compared as one pair, so a failure shows both values.
        assertEquals(ContentType.TRAILER to "MOV_001", trailer.type to trailer.id)

        // The player is built from the very intent the sheet started, so it gets the sheet's
        // extras.
        val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        // The cast fails the test if the frame holds any other kind of fragment.
        val vod = player.get().supportFragmentManager.findFragmentById(R.id.player_frame_layout) as VodPlayerFragment
        // The player info arrives asynchronously, so the test waits for the value before reading
        // the url.
        idleUntil { vod.playerViewModel().getPlayerInfo().value != null }
        val url = vod.playerViewModel().getPlayerInfo().value!!.url
        // Only the path's end is checked, which leaves the host open. The url is the failure
        // message.
        assertTrue(url, url.endsWith("streams/trailer/MOV_001/manifest.mpd"))
        player.pause().stop().destroy()
        // Clearing both stores ends the view models' work before the next test.
        listOf(sheet.viewModelStore, main.viewModelStore).forEach { it.clear() }
    }

    /** Two quick taps on the sheet's trailer action open the player once. */
    @Test
    fun aDoubleTapOnTheTrailerActionOpensThePlayerOnce() {
        logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = open(main, "MOV_001")
        val trailer = compose.onAllNodesWithText(WasABI.getWordingString("vps.trailer")).onFirst()
        trailer.performClick()
        trailer.performClick()
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        // Consumes the first launch, so the null check below sees only a second one.
        shadowOf(main).nextStartedActivity
        // Advances the main looper by one second of virtual time, so a delayed second launch would
        // be posted before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(shadowOf(main).nextStartedActivity)
        listOf(sheet.viewModelStore, main.viewModelStore).forEach { it.clear() }
    }

    /** A rental shows its price and its length (in minutes and hours) on its button; the button's modal shows its price and rental period. */
    @Test
    fun aRentalShowsItsPrice() {
        logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = open(main, "MOV_003")
        // A length of 110 minutes is shown as "01h 50m". The wait also ensures the button has been
        // composed.
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("01h 50m", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The button's price uses a space before the euro sign. Adding the click-action matcher
        // picks the button rather than plain text, and OnClick invokes its action directly.
        compose.onAllNodes(hasText("%.2f €".format(3.99f), substring = true) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // The modal writes the price without the space, so its text differs from the button's.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("3.99€").fetchSemanticsNodes().isNotEmpty() }
        val period = WasABI.getWordingString("vps.rentAvailableRakuten").format("48")
        // Exactly one match: the period is shown once, not repeated.
        assertEquals(1, compose.onAllNodesWithText(period).fetchSemanticsNodes().size)
        listOf(sheet.viewModelStore, main.viewModelStore).forEach { it.clear() }
    }

    /** Opens the movie's sheet on the main screen, once its details are loaded. */
    private fun open(main: MainActivity, id: String): BrariLorFragment {
        val sheet = BrariLorFragment.newInstance(id, null, null, false, false, false, false)
        sheet.show(main.supportFragmentManager, id)
        // Both conditions are needed, so the details are present and loading has finished.
        idleUntil { sheet.getViewModel().stateFlow.value.let { it.vpsVo != null && !it.isLoading } }
        return sheet
    }
}
