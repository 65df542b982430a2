package app.login

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import app.connection.ConnectionState
import app.navigation.AppDependencies
import app.navigation.NavigationCommand
import app.startup.SplashViewModel
import com.orange.es.orangetv.presentation.view.feature.login.activity.LoginActivity
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.WasABI
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppProcess
import start.Session
import start.Session.idleUntil

/** The login's own screens past the form: the password recovery and the first install's PIN and consent. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LoginScreensTest {
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()
    @get:Rule(order = 0)
    val process = AppProcess()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** "Forgot" on the form opens the recovery; its SMS step finds the account by its phone and sends the new password. */
    @Test
    fun theRecoverySendsTheNewPasswordBySms() {
        GlobalContext.get().get<SplashViewModel>().let { splash -> splash.start(); idleUntil { splash.stateLiveData.value != null } }
        ActivityScenario.launch(LoginActivity::class.java).use {
            compose.onNodeWithText(WasABI.getWordingString("login.forgotCredentials")).performClick()
            val sms = WasABI.getWordingString("login.resetPasswordSMS.submitButton")
            compose.waitUntil(30_000) { shown(sms) }
            compose.onNodeWithText(sms).performClick()
            val phone = WasABI.getWordingString("login.resetPasswordSMS.phoneField")
            compose.waitUntil(30_000) { shown(phone) }
            compose.onNodeWithText(phone).performTextInput("600000001")
            compose.onNodeWithText(sms).performClick()
            val send = WasABI.getWordingString("settings.password.sendMail")
            compose.waitUntil(30_000) { shown(send) }
            compose.onNodeWithText("60XXXXX01").assertExists()
            compose.onNodeWithText(send).performClick()
            compose.waitUntil(30_000) { shown(WasABI.getWordingString("settings.password.success.sms")) }
        }
    }

    /** On a first install (the account still has the default PIN) the login opens on the PIN setup: a PIN
     * whose confirmation differs is refused, a confirmed one is stored and the recommendations consent
     * follows, and its choice is stored before home opens. */
    @Test
    fun theFirstInstallStoresThePinAndTheConsentThenOpensHome() {
        Session.logIn()
        val household = process.backend.store.households.first { it.username == "demo" }
        household.memberPin = "0000"
        val splash = GlobalContext.get().get<SplashViewModel>()
        splash.start()
        idleUntil { splash.stateLiveData.value != null }
        assertEquals(ConnectionState.CONNECTING, splash.stateLiveData.value!!.peekContent())
        val app = RuntimeEnvironment.getApplication()
        GlobalContext.get().get<AppDependencies>().navigate(NavigationCommand.ConfirmAction(), Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), false, false)
        val login = shadowOf(app).nextStartedActivity

        ActivityScenario.launch<LoginActivity>(login).use {
            val create = WasABI.getWordingString("pin.config.createPin")
            compose.waitUntil(30_000) { shown(create) }
            // A cell takes its digit as the keyboard types it (the cell itself is not clickable).
            val type = { cell: Int, digit: Char -> compose.onAllNodes(hasSetTextAction())[cell].performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString(digit.toString())) }; Unit }
            "48214822".forEachIndexed(type)
            compose.onNodeWithText(create).performClick()
            // A confirmation that does not match is refused there, and the setup stays.
            val mismatch = WasABI.getWordingString("pin.config.error.actual.match")
            compose.waitUntil(30_000) { shown(mismatch) }
            type(7, '1')
            compose.onNodeWithText(create).performClick()
            val deactivate = WasABI.getWordingString("profile.recommendationDeactivate")
            compose.waitUntil(30_000) { shown(deactivate) }
            idleUntil { household.memberPin == "4821" }
            compose.onNodeWithText(deactivate).performClick()
            var main: Intent? = null
            idleUntil { compose.waitForIdle(); main = shadowOf(app).nextStartedActivity; main != null }
            assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        }
        assertEquals(listOf(1), household.profiles.map { it.suspended }.filter { it == 1 })
    }
}
