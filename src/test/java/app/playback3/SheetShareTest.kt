package app.playback3

import androidx.fragment.app.FragmentActivity
import app.content.model.ActionItem
import app.navigation.ActionHandler
import app.vps.DetailAction
import navigation2.Destination
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppProcess
import start.Session.idleUntil
import start.Session.logIn

/** The content sheet in a host activity, against the stand-in's catalogue. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SheetShareTest {
    @get:Rule
    val process = AppProcess()

    /** The sheet's host: it opens what the sheet hands it. */
    class SheetHost : FragmentActivity(), ActionHandler {
        val opened = mutableListOf<Destination>()
        override fun handleAction(action: Destination, navigate: Boolean, displayItem: ActionItem?, deepLink: Boolean) { opened += action }
    }

    /** The sheet's share button hands the host the movie's share destination (its id and title). */
    @Test
    fun shareOnAMovieSheetHandsTheHostTheMovie() {
        logIn()
        val host = Robolectric.buildActivity(SheetHost::class.java).setup().get()
        val sheet = BrariLorFragment.newInstance("MOV_001", null, null, false, false, false, false)
        sheet.show(host.supportFragmentManager, "sheet")
        idleUntil { sheet.getViewModel().stateFlow.value.let { it.vpsVo != null && !it.isLoading } }

        sheet.getViewModel().dispatchIntent(DetailAction.Share)
        idleUntil { host.opened.isNotEmpty() }

        val shared = host.opened.single() as Destination.TitledRowDestination
        assertEquals("MOV_001", shared.id)
        assertEquals("El último tren", shared.title)
    }
}
