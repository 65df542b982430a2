package app.contentdetail

import app.databinding.PinDialogBinding
import app.playback3.BrariLorFragment
import app.vps.DetailAction
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.orangetv.presentation.view.feature.player.activity.PlayerActivity
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.persistence.Persistence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pin.PinFragment
import start.AppProcess
import start.Session.idleUntil
import start.Session.logIn

/** A content above the parental level, in its sheet on the main screen, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RestrictedContentTest {
    @get:Rule
    val process = AppProcess()

    /** Play on a movie rated 3 with the parental level at 3 asks the main screen for the parental
     * PIN; a wrong PIN is refused and plays nothing, the household's PIN is taken (the dialog closes)
     * and the movie, which the household's subscription includes, starts in the player. */
    @Test
    fun playOnARestrictedMovieAsksForThePin() {
        logIn()
        Persistence.putInt("galifrey", "parentalSelected", 3)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = BrariLorFragment.newInstance("MOV_001", null, null, false, false, false, false)
        sheet.show(main.supportFragmentManager, "sheet")
        idleUntil { sheet.getViewModel().stateFlow.value.let { it.vpsVo != null && !it.isLoading } }

        sheet.getViewModel().dispatchIntent(sheet.getViewModel().stateFlow.value.vpsVo!!.actions!!.first() as DetailAction)
        var pin: PinDialogBinding? = null
        idleUntil { pin = main.supportFragmentManager.fragments.filterIsInstance<PinFragment>().firstOrNull()?.binding; pin != null }

        pin!!.pinView.setText("9999")
        pin!!.acceptButton.performClick()
        idleUntil { pin!!.messageText.text == WasABI.getWordingString("pin.error") }
        assertNull(shadowOf(main).peekNextStartedActivity())

        pin!!.pinView.setText("0000")
        pin!!.acceptButton.performClick()
        idleUntil { main.supportFragmentManager.fragments.none { it is PinFragment } }
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val player = shadowOf(main).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals("MOV_001", player.getParcelableExtra<InfoToPlayerVO>("PLAYER_VO")!!.id)
    }
}
