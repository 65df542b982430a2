package app.pinconfig

import app.norvaren.ui.NorvaRenViewModel
import app.pin.ProfileIntent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppProcess
import start.Session.idleUntil
import start.Session.logIn

/** The PIN settings, as the screen resolves them: a new PIN entered twice there is taken by the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PinChangeTest {
    @get:Rule
    val process = AppProcess()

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
