/*
 * Exercises the PIN settings in three ways after a login against the AppProcess backend. The first
 * drives NorvaRenViewModel with intents and waits for its loading state to rise and then fall. The
 * second runs UpdateNorvaRenUseCase over a ClientDataApi that refuses the member PIN and compares
 * the stored parental PIN before and after. The third renders PinSettingsScreenContent in a bare
 * activity, types into a cell through a semantics action and looks for the shown digit.
 */
package app.pinconfig

import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import app.api2.ClientDataApi
import app.model3.WamUpdatePin
import app.norvaren.ui.NorvaRenViewModel
import app.playback.UpdateNorvaRenUseCase
import app.playback.UserActionUseCase
import app.playback.UserUseCase
import app.result2.Result2
import app.pin.PinConfigUiState
import app.pin.ProfileIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppProcess
import start.Session.idleUntil
import start.Session.logIn

/** The PIN settings, as the screen resolves them: a new PIN entered twice there is taken by the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PinChangeTest {
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()
    /**
     * Order 0 makes AppProcess the outer rule, so it is set up before the compose rule and torn
     * down after it.
     */
    @get:Rule(order = 0)
    val process = AppProcess()

    @Test
    fun aNewPinEnteredTwiceIsTaken() {
        logIn()
        val pinSettings = GlobalContext.get().get<NorvaRenViewModel>()
        pinSettings.dispatchIntent(ProfileIntent.PinIntent.OnPinEntered("4821"))
        pinSettings.dispatchIntent(ProfileIntent.PinIntent.OnConfirmPinEntered("4821"))
        pinSettings.dispatchIntent(ProfileIntent.PinIntent.OnCreatePinClicked)
        // Waiting first for loading to start keeps the next wait from passing before the request
        // has even begun.
        idleUntil { pinSettings.getStateFlow().value.isLoading }
        idleUntil { !pinSettings.getStateFlow().value.isLoading }
        // A null error message once loading ends shows that the backend took the PIN.
        assertEquals(null, pinSettings.getStateFlow().value.errorMessage)
    }

    /** A new PIN the server refuses for the member is a failure and leaves the parental PIN as it was. */
    @Test
    fun aPinRefusedForTheMemberLeavesTheParentalPin() {
        logIn()
        val api = GlobalContext.get().get<ClientDataApi>()
        val refusing = object : ClientDataApi by api {
            // The call succeeds at the API level but its body carries INVALID_PIN_CODE, so the use
            // case must read the body to report a failure.
            override suspend fun updateMemberPin(newPin: String) = Result2.Success(WamUpdatePin("INVALID_PIN_CODE"))
        }
        val household = process.backend.store.households.first { it.username == "demo" }
        // Read before the update so it can be compared with the stored value afterwards.
        val parentalPin = household.parentalPin
        val result = runBlocking(Dispatchers.IO) {
            UpdateNorvaRenUseCase(UserUseCase(refusing), UserActionUseCase(refusing)).execute(UpdateNorvaRenUseCase.Params("4821", "4821", isPingChanged = false))
        }
        assertTrue(result is Result2.Failure)
        assertEquals(parentalPin, household.parentalPin)
    }

    /** A digit typed in the new PIN's first cell shows in the cell once the eye beside it is tapped. */
    @Test
    fun theEyeShowsTheTypedDigits() {
        logIn()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().setContent { PinSettingsScreenContent(PinConfigUiState()) {} }
        compose.onAllNodes(hasSetTextAction())[0].performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString("4")) }
        compose.onAllNodesWithContentDescription("Toggle PIN visibility")[0].performClick()
        // Matches a node whose text is exactly "4" and which takes no text input, that is, the
        // shown digit rather than the editable cell; the unmerged tree exposes that digit as its
        // own node.
        val digit = SemanticsMatcher.expectValue(SemanticsProperties.Text, listOf(AnnotatedString("4"))) and !hasSetTextAction()
        compose.waitUntil(5_000) { compose.onAllNodes(digit, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
