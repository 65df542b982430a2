package app.contentdetail

import app.playback3.BrariLorFragment
import app.snap.CustomDialog
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.orangetv.presentation.view.feature.player.activity.PlayerActivity
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import com.orange.es.wasabi.WasABI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.AppProcess
import start.Session.idleUntil
import start.Session.logIn

/** Orders from a movie's sheet on the main screen, as its Play makes them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class OrderTest {
    @get:Rule
    val process = AppProcess()

    /** A movie for rent, unpaid: the stand-in refuses the order, the sheet shows why and nothing
     * plays. An order of a movie the subscription includes is refused too (EXISTS_IN_USER_SUBSCRIPTIONS):
     * the generic error, and neither a Play nor another order. Paid, the order is accepted and the
     * movie starts in the player. */
    @Test
    fun onlyAnAcceptedOrderPlays() {
        logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rent = order(main, "MOV_005")
        assertEquals(WasABI.getWordingString("vps.error.insufficientCredit"), shownError())
        val subscribed = order(main, "MOV_002")
        assertEquals(WasABI.getWordingString("common.error"), shownError())
        assertNull(shadowOf(main).peekNextStartedActivity())

        process.backend.store.paymentsAccepted = true
        rent.getViewModel().let { it.orderVideo(it.stateFlow.value.vpsVo, false, false, null, null) }
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val player = shadowOf(main).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals("MOV_005", player.getParcelableExtra<InfoToPlayerVO>("PLAYER_VO")!!.id)
        listOf(rent, subscribed).forEach { it.viewModelStore.clear() }
        main.viewModelStore.clear()
    }

    /** The text of the error dialog on screen. */
    private fun shownError() = (ShadowDialog.getLatestDialog() as CustomDialog).binding.description.text.toString()

    /** Opens the movie's sheet and orders it; returns once the order's answer led somewhere. */
    private fun order(main: MainActivity, id: String): BrariLorFragment {
        val sheet = BrariLorFragment.newInstance(id, null, null, false, false, false, false)
        sheet.show(main.supportFragmentManager, id)
        val vm = sheet.getViewModel()
        idleUntil { vm.stateFlow.value.let { it.vpsVo != null && !it.isLoading } }
        vm.orderVideo(vm.stateFlow.value.vpsVo, false, false, null, null)
        idleUntil { vm.contentSource.value != null || shadowOf(main).peekNextStartedActivity() != null }
        return sheet
    }
}
