package start

import android.Manifest
import android.os.Looper
import java.time.Duration
import android.widget.Button
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.content.model.ActionItem
import app.dispatch.SceneLandingFragment
import app.playback3.BrariLorFragment
import app.home2.FiltersFragment
import com.orange.es.orangetv.R
import android.provider.Settings
import com.orange.es.orangetv.presentation.view.feature.splash.activity.SplashActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.channels.WamUserConfigHolder
import app.channels.ContentType
import app.connection.ConnectionState
import app.player.contract.PlayerNavigator
import app.result2.Result2
import app.startup.SplashViewModel
import com.orange.es.orangetv.MobileApplication
import com.orange.es.orangetv.presentation.view.feature.login.activity.LoginActivity
import com.orange.es.wasabi.WasABI
import kotlinx.coroutines.runBlocking
import app.device.DeviceIntent
import app.devices.viewmodel.DeviceSettingsViewModel
import app.login3.LoginAction
import app.startup2.StartupViewModel
import androidx.fragment.app.FragmentActivity
import app.navigation.NavigationCommand
import org.robolectric.Robolectric
import profiles.ProfileSelectionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import android.content.Intent
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import start.Session.collect
import start.Session.idleUntil
import org.koin.core.context.GlobalContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.error.NoParameterFoundException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tcs.usecases.GetTcsUseCase

/** The start chain as far as it runs: the manifest's Application, the splash, the login form and
 * the next start with the stored session, and home with the screens its rows open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartChainTest {
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()
    @get:Rule(order = 0)
    val process = AppProcess()

    /** MobileApplication starts Koin with every module; the splash's first call (TCS app settings,
     * anonymous user) goes through the app's own use case to the stand-in, whose APIs point back at it. */
    @Test
    fun applicationStartsItsGraphAndTheSplashTcsCallReachesTheStandIn() = runBlocking {
        assertEquals(MobileApplication::class.java, RuntimeEnvironment.getApplication().javaClass)
        val result = GlobalContext.get().get<GetTcsUseCase>().perform(GetTcsUseCase.Params(WamUserConfigHolder.createAnonymousUser()))

        val apis = (result as Result2.Success).value.apis!!
        assertTrue(apis.compass!!.url!!.startsWith(process.backend.baseUrl))
        assertTrue(apis.dcsData!!.url!!.startsWith(process.backend.baseUrl))
    }

    /** The splash view model and BaseActivity's router resolve, with all they take, from the modules
     * MobileApplication loads: a definition missing on the start path throws here. */
    @Test
    fun startPathDefinitionsResolveFromTheAppsModules() {
        val koin = GlobalContext.get()
        koin.get<SplashViewModel>()
        koin.get<PlayerNavigator>()
    }

    /** After the login every definition the loaded modules hold resolves (but those built from the
     * caller's parameters): no class the graph builds takes a type that no module defines. */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolvesAfterTheLogin() {
        Session.logIn()
        val koin = GlobalContext.get()
        // The view models built here are cleared at the end, so the work they start ends with them.
        val store = ViewModelStore()
        val failing = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct().mapNotNull { definition ->
            val built = runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) }
            (built.getOrNull() as? ViewModel)?.let { store.put(definition.primaryType.java.name, it) }
            val cause = built.exceptionOrNull()?.let { generateSequence(it) { e -> e.cause }.last() }
            if (cause == null || cause is NoParameterFoundException) null else "${definition.primaryType.simpleName}: ${cause.message}"
        }
        store.clear()
        assertEquals(emptyList<String>(), failing)
    }

    /** A new install's splash ends in the login (no stored session); there a wrong password shows the
     * refusal (also one that is the right one and one character more), and the right one goes on: on a
     * device the account does not know yet, to the registration of this device. */
    @Test
    fun loginWithAWrongPasswordShowsTheErrorAndWithTheRightOneGoesOn() {
        assertEquals(ConnectionState.DISCONNECT, runSplash())
        ActivityScenario.launch(LoginActivity::class.java).use {
            compose.onNodeWithText(WasABI.getWordingString("user.info")).performTextInput("demo")
            compose.onNodeWithText(WasABI.getWordingString("user.password")).performTextInput("wrong")
            compose.onNodeWithText(WasABI.getWordingString("common.enter")).performClick()
            val refused = WasABI.getWordingString("error.login.invalidCredentials")
            compose.waitUntil(30_000) { compose.onAllNodesWithText(refused).fetchSemanticsNodes().isNotEmpty() }
            // The password is sent as typed, past eight characters too: one character more than the account's is refused.
            compose.onNodeWithText(WasABI.getWordingString("user.password")).performTextClearance()
            compose.onNodeWithText(WasABI.getWordingString("user.password")).performTextInput("demo12345")
            compose.waitUntil(30_000) { compose.onAllNodesWithText(refused).fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText(WasABI.getWordingString("common.enter")).performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithText(refused).fetchSemanticsNodes().isNotEmpty() }

            compose.onNodeWithText(WasABI.getWordingString("user.password")).performTextClearance()
            compose.onNodeWithText(WasABI.getWordingString("user.password")).performTextInput("demo1234")
            compose.onNodeWithText(WasABI.getWordingString("common.enter")).performClick()
            val register = WasABI.getWordingString("login.terminal.register")
            compose.waitUntil(30_000) { compose.onAllNodesWithText(register).fetchSemanticsNodes().isNotEmpty() }
            assertTrue(compose.onAllNodesWithText(refused).fetchSemanticsNodes().isEmpty())
        }
    }

    /** After a login on a new device (remembered) and the registration of the device (recordings stay
     * on: the household has the service), the next start logs in with the stored session and goes on
     * past the login form. */
    @Test
    fun aStartAfterLoginAndRegistrationGoesOnWithTheStoredSession() {
        assertEquals(ConnectionState.DISCONNECT, runSplash())
        val login = GlobalContext.get().get<StartupViewModel>()
        val opened = collect(login.events)
        login.dispatchIntent(LoginAction.ProcessLogin("demo", "demo1234", remember = true))
        idleUntil { login.getStateFlow().value.showRegisterTerminal }
        // The registration modal's view model; its Registered event sends RegisterTerminal.
        val devices = GlobalContext.get().get<DeviceSettingsViewModel>()
        val registered = collect(devices.events)
        devices.onIntent(DeviceIntent.RegisterDevice("Móvil", false))
        idleUntil { registered.isNotEmpty() }
        login.dispatchIntent(LoginAction.RegisterTerminal)
        idleUntil { opened.isNotEmpty() }
        assertTrue(WasABI.wamConfig.npvr)

        assertTrue(runSplash() in setOf(ConnectionState.CONNECT, ConnectionState.CONNECTING))
        // The launcher itself leaves for the main screen.
        assertEquals(MainActivity::class.java.name, launch().component!!.className)
    }

    /** A cold start with a stored session (remembered login, profile chosen): the launcher opens the
     * main screen, whose home shows the rows the stand-in serves for the home scene. */
    @Test
    fun aColdStartWithAStoredSessionShowsTheHomeRows() {
        Session.logInWithProfile("11")
        Robolectric.buildActivity(MainActivity::class.java, launch()).setup()
        compose.mainClock.autoAdvance = false
        idleUntil { compose.mainClock.advanceTimeBy(100); compose.onAllNodesWithText("Ahora en TV").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText("Seguir viendo").fetchSemanticsNodes().isNotEmpty())
    }

    /** After the login, the profile choice lists the household's profiles from the stand-in, and
     * choosing one logs it in and opens home with it through the app's navigator (main screen). */
    @Test
    fun choosingAProfileReachesHome() {
        assertEquals(ConnectionState.DISCONNECT, runSplash())
        val login = GlobalContext.get().get<StartupViewModel>()
        login.login("demo", "demo1234", remember = false)
        idleUntil { WasABI.wamConfig.isUserLogged && !login.getStateFlow().value.isLoading }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ProfileSelectionFragment().show(activity.supportFragmentManager, null)
        idleUntil { compose.onAllNodesWithText("Peques").fetchSemanticsNodes().isNotEmpty() }
        // A profile is chosen by its picture (the name under it is not clickable); Hogar is the first.
        compose.onAllNodesWithContentDescription("profileImage")[0].performClick()
        // From here the test moves the compose clock itself, a step at a time: waiting for idleness, with
        // the clock advancing by itself, need not end while something on screen keeps asking for frames.
        compose.mainClock.autoAdvance = false
        var main: Intent? = null
        idleUntil { compose.mainClock.advanceTimeBy(100); main = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; main != null }

        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        assertEquals("Hogar", (main!!.getSerializableExtra("SCREEN") as NavigationCommand.DeepLinkProfile).profile?.name)
        // There home shows the stand-in's rows of the home scene.
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        idleUntil { compose.mainClock.advanceTimeBy(100); compose.onAllNodesWithText("Ahora en TV").fetchSemanticsNodes().isNotEmpty() }
    }

    /** With the right password and this device registered (through the login's own modal), the
     * login opens the main screen, which asks for the profile: the household's profiles. */
    @Test
    fun theRightPasswordReachesTheProfileChoice() {
        assertEquals(ConnectionState.DISCONNECT, runSplash())
        val app = RuntimeEnvironment.getApplication()
        ActivityScenario.launch<LoginActivity>(Intent(app, LoginActivity::class.java).putExtra("initial_screen", true)).use {
            compose.onNodeWithText(WasABI.getWordingString("user.info")).performTextInput("demo")
            compose.onNodeWithText(WasABI.getWordingString("user.password")).performTextInput("demo1234")
            compose.onNodeWithText(WasABI.getWordingString("common.enter")).performClick()
            val register = WasABI.getWordingString("login.terminal.register")
            compose.waitUntil(30_000) { compose.onAllNodesWithText(register).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(WasABI.getWordingString("registered.terminals.deviceName")).performTextInput("Móvil")
            compose.onNodeWithText(register).performClick()
            var main: Intent? = null
            idleUntil { compose.waitForIdle(); main = shadowOf(app).nextStartedActivity; main != null }
            assertEquals(MainActivity::class.java.name, main!!.component!!.className)
            Robolectric.buildActivity(MainActivity::class.java, main).setup()
        }
        idleUntil { compose.onAllNodesWithText("Peques").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText("Hogar").fetchSemanticsNodes().isNotEmpty())
    }

    /** Home's profile menu (the server's profiles menu, in the drawer): changing the profile opens
     * the profile choice, and closing the session logs out and goes back to the login. */
    @Test
    fun theProfileMenuChangesTheProfileAndLogsOut() {
        Session.logInWithProfile("11")
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        compose.mainClock.autoAdvance = false
        idleUntil { compose.mainClock.advanceTimeBy(100); main.profile != null }
        main.navigateToSection(ContentType.PROFILE, true)
        val change = WasABI.getWordingString("profile.changeProfile")
        idleUntil { compose.mainClock.advanceTimeBy(100); compose.onAllNodesWithText(change).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(change).performClick()
        idleUntil { compose.mainClock.advanceTimeBy(100); main.supportFragmentManager.fragments.any { it is ProfileSelectionFragment } }

        while (shadowOf(app).nextStartedActivity != null) Unit
        compose.onNodeWithText("Cerrar sesión").performClick()
        var login: Intent? = null
        idleUntil { compose.mainClock.advanceTimeBy(100); login = shadowOf(app).nextStartedActivity; login != null }
        assertEquals(LoginActivity::class.java.name, login!!.component!!.className)
    }

    /** Home's genre filter row (the stand-in's home scene): a genre chip opens the filters screen on that genre's movies; its filter button then keeps the rentals only. */
    @Test
    fun aFilterChipOnHomeOpensTheFiltersScreen() {
        Session.logInWithProfile("11")
        val host = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.mainClock.autoAdvance = false
        // The chip is the node whose only text is the genre (the movie cards show it beside their name).
        val comedy = SemanticsMatcher.expectValue(SemanticsProperties.Text, listOf(AnnotatedString("Comedia")))
        idleUntil { compose.mainClock.advanceTimeBy(100); compose.onAllNodes(comedy).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(comedy)[0].performClick()
        idleUntil { compose.mainClock.advanceTimeBy(100); host.get().supportFragmentManager.findFragmentById(R.id.main_frame_layout) is FiltersFragment }

        val filters = host.get().supportFragmentManager.findFragmentById(R.id.main_frame_layout)!!.requireView()
        val grid = filters.findViewById<RecyclerView>(R.id.filters_rows)
        fun titles() = (grid.adapter as? ListAdapter<*, *>)?.currentList.orEmpty().map { (it as ActionItem).name }
        idleUntil { titles().isNotEmpty() }
        assertEquals(listOf("Risas en la oficina", "Verano en la sierra"), titles())
        filters.findViewById<Button>(R.id.filters_fragment_filter_content_button).performClick()
        idleUntil { titles().size != 2 }
        assertEquals(listOf("Verano en la sierra"), titles())
        host.pause().stop().destroy()
    }

    /** Home's filter row's header (its see-all, a getRows action) opens the landing of the scene Cine with that scene's rows. */
    @Test
    fun aRowsSeeAllOnHomeOpensTheScenesLanding() {
        Session.logInWithProfile("11")
        val host = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.mainClock.autoAdvance = false
        idleUntil { compose.mainClock.advanceTimeBy(100); compose.onAllNodesWithText("Explorar por género").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Explorar por género").performClick()
        idleUntil { compose.mainClock.advanceTimeBy(100); host.get().supportFragmentManager.findFragmentById(R.id.main_frame_layout) is SceneLandingFragment }
        idleUntil { compose.mainClock.advanceTimeBy(100); compose.onAllNodesWithText("Para alquilar").fetchSemanticsNodes().isNotEmpty() }
        host.pause().stop().destroy()
    }

    /** A tap on a movie's card in home's Películas row (its presentation screen action) opens the movie's content sheet. */
    @Test
    fun aMovieCardOnHomeOpensItsContentSheet() {
        Session.logInWithProfile("11")
        val host = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.mainClock.autoAdvance = false
        idleUntil { compose.mainClock.advanceTimeBy(100); compose.onAllNodesWithText("Películas").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription("El último tren").onLast().performClick()
        var sheet: BrariLorFragment? = null
        idleUntil { compose.mainClock.advanceTimeBy(100); sheet = host.get().supportFragmentManager.fragments.filterIsInstance<BrariLorFragment>().firstOrNull(); sheet != null }
        idleUntil { compose.mainClock.advanceTimeBy(100); sheet!!.getViewModel().stateFlow.value.let { it.vpsVo != null && !it.isLoading } }
        assertEquals("MOV_001", sheet!!.getViewModel().stateFlow.value.vpsVo!!.externalId)
        host.pause().stop().destroy()
    }

    /** A splash sent to the background and back before its start ends (started twice) opens the
     * next screen once. */
    @Test
    fun aSplashStartedTwiceOpensTheNextScreenOnce() {
        val app = RuntimeEnvironment.getApplication()
        while (shadowOf(app).nextStartedActivity != null) Unit
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Settings.Global.putFloat(app.contentResolver, "animator_duration_scale", 0f)
        Robolectric.buildActivity(SplashActivity::class.java).setup().pause().stop().restart().start().resume()
        idleUntil { shadowOf(app).nextStartedActivity != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    /** Launches the launcher (notifications allowed, animations off, as a user could) and returns
     * the activity it opens. */
    private fun launch(): Intent {
        val app = RuntimeEnvironment.getApplication()
        while (shadowOf(app).nextStartedActivity != null) Unit
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Settings.Global.putFloat(app.contentResolver, "animator_duration_scale", 0f)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var main: Intent? = null
        idleUntil { main = shadowOf(app).nextStartedActivity; main != null }
        return main!!
    }

    /** Runs the splash's view model from its start until it says where the app goes. */
    private fun runSplash(): ConnectionState {
        val splash = GlobalContext.get().get<SplashViewModel>()
        splash.start()
        idleUntil { splash.stateLiveData.value != null }
        return splash.stateLiveData.value!!.peekContent()
    }
}
