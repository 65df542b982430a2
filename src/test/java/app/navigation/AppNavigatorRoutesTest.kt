package app.navigation

import app.dispatch.SceneLandingFragment
import app.playback3.BrariLorFragment
import app.vps.Event
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profiles.ProfileSelectionFragment
import start.AppProcess
import start.Session.idleUntil
import start.Session.logInWithProfile

/** Screens the main screen sends that the navigator once had no branch for. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppNavigatorRoutesTest {
    @get:Rule
    val process = AppProcess()

    /** A content opened by its id (OpenAsset) shows its sheet, and the sheet's request for the profile
     * choice (FlagState) opens the profile choice. */
    @Test
    fun aContentByIdOpensItsSheetWhichCanAskForTheProfileChoice() {
        logInWithProfile("11")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openContentDetail("MOV_002")
        var sheet: BrariLorFragment? = null
        idleUntil { sheet = main.supportFragmentManager.fragments.filterIsInstance<BrariLorFragment>().firstOrNull(); sheet != null }
        idleUntil { sheet!!.getViewModel().stateFlow.value.let { it.vpsVo != null && !it.isLoading } }

        sheet!!.getViewModel().emitEvent(Event.NavigateToProfileSelection)
        idleUntil { main.supportFragmentManager.fragments.any { it is ProfileSelectionFragment } }
    }

    /** A landing the main screen is told of (OpenContentInfo, by its entry point: here a genre) loads the
     * genre's grid from the stand-in. */
    @Test
    fun aLandingLoadsTheGridOfItsEntryPoint() {
        logInWithProfile("11")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.notifySelection("GEN_DRAMA", null, null, null)
        var landing: SceneLandingFragment? = null
        idleUntil { landing = main.supportFragmentManager.findFragmentByTag("SceneLandingFragment") as? SceneLandingFragment; landing != null }
        idleUntil { landing!!.viewModel.getStateFlow().value.rows.flatMap { it.items.orEmpty() }.any { it.name == "El último tren" } }
    }
}
