package devices

import app.device.DeviceIntent
import app.devices.viewmodel.DeviceSettingsViewModel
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

/** The devices settings: the household's registered devices, and one removed from the list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DevicesTest {
    private val backend = BackendStandIn.start()

    @Before
    fun setUp() = Host.prepare(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /** The list holds the household's set-top box and this device; removing the box leaves this device. */
    @Test
    fun theDevicesListShowsTheRegisteredDevicesAndLosesARemovedOne() {
        logIn()
        val devices = GlobalContext.get().get<DeviceSettingsViewModel>()
        fun names() = devices.uiState.value.devices.map { it.name }.toSet()
        idleUntil { names().isNotEmpty() }
        assertEquals(setOf("Salón", "Móvil"), names())

        devices.onIntent(DeviceIntent.RemoveDevice(devices.uiState.value.devices.first { it.name == "Salón" }, true))
        idleUntil { names() == setOf("Móvil") }
    }
}
