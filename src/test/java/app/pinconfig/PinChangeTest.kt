package app.pinconfig

import app.norvaren.ui.NorvaRenViewModel
import app.pin.ProfileIntent
import backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.Host
import start.Session.idleUntil
import start.Session.logIn

/** The PIN settings, as the screen resolves them: a new PIN entered twice there is taken by the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PinChangeTest {
    private val backend = BackendStandIn.start()

    @Before
    fun setUp() = Host.prepare(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun aNewPinEnteredTwiceIsTaken() {
        logIn()
        val pinSettings = GlobalContext.get().get<NorvaRenViewModel>()
        pinSettings.dispatchIntent(ProfileIntent.PinIntent.OnPinEntered("4821"))
        pinSettings.dispatchIntent(ProfileIntent.PinIntent.OnConfirmPinEntered("4821"))
        pinSettings.dispatchIntent(ProfileIntent.PinIntent.OnCreatePinClicked)
        idleUntil { pinSettings.getStateFlow().value.isLoading }
        idleUntil { !pinSettings.getStateFlow().value.isLoading }
        assertEquals(null, pinSettings.getStateFlow().value.errorMessage)
    }
}
