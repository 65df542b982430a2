// The logged-in session the feature tests start from, and the looper helpers they wait with.
package start

import android.os.Looper
import android.view.View
import app.device.DeviceIntent
import app.devices.viewmodel.DeviceSettingsViewModel
import app.login3.LoginAction
import app.startup.SplashViewModel
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import profiles.selection.ProfileSelectionViewModel
import java.time.Duration

object Session {
    /** The start chain's login on a new device: login, registration of the device, next splash. */
    fun logIn() {
        val koin = GlobalContext.get()
        koin.get<SplashViewModel>().let { splash -> splash.start(); idleUntil { splash.stateLiveData.value != null } }
        val login = koin.get<app.startup2.StartupViewModel>()
        val opened = collect(login.events)
        login.dispatchIntent(LoginAction.ProcessLogin("demo", "demo1234", remember = true))
        idleUntil { login.getStateFlow().value.showRegisterTerminal }
        val devices = koin.get<DeviceSettingsViewModel>()
        val registered = collect(devices.events)
        devices.onIntent(DeviceIntent.RegisterDevice("Móvil", false))
        idleUntil { registered.isNotEmpty() }
        login.dispatchIntent(LoginAction.RegisterTerminal)
        idleUntil { opened.isNotEmpty() }
    }

    /** logIn, then the profile choice's login with the profile of this id. */
    fun logInWithProfile(profileId: String): ProfileSelectionViewModel {
        logIn()
        val choice = GlobalContext.get().get<ProfileSelectionViewModel>()
        val done = collect(choice.events)
        choice.loginCompassProfile(profileId)
        idleUntil { done.isNotEmpty() }
        return choice
    }

    /** The bottom navigation's Perfil clicked, which opens the profile menu. */
    fun MainActivity.openProfileMenu() {
        val navigation = binding().mainBottomNavigation
        idleUntil { navigation.menuItems.any { it.title == "Perfil" } }
        navigation.findViewById<View>(navigation.menuItems.first { it.title == "Perfil" }.id).performClick()
    }

    fun <T> collect(flow: Flow<T>): List<T> =
        mutableListOf<T>().also { seen -> CoroutineScope(Dispatchers.Main).launch { flow.collect { seen += it } } }

    fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 90_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
