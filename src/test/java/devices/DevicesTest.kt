package devices

import app.device.DeviceIntent
import app.devices.viewmodel.DeviceSettingsViewModel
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

/** The devices settings: the household's registered devices, and one removed from the list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DevicesTest {
    @get:Rule
    val process = AppProcess()

    /** The list holds the household's set-top box, its cast device and this device; removing the box leaves the other two. */
    @Test
    fun theDevicesListShowsTheRegisteredDevicesAndLosesARemovedOne() {
        logIn()
        val devices = GlobalContext.get().get<DeviceSettingsViewModel>()
        fun names() = devices.uiState.value.devices.map { it.name }.toSet()
        idleUntil { names().isNotEmpty() }
        assertEquals(setOf("Salón", "TV del comedor", "Móvil"), names())

        devices.onIntent(DeviceIntent.RemoveDevice(devices.uiState.value.devices.first { it.name == "Salón" }, true))
        idleUntil { names() == setOf("TV del comedor", "Móvil") }
    }
}
