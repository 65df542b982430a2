/*
 * Sealed set of device-screen requests, each carrying only the values that request needs.
 */
package app.device

import app.ui.base.ComposeStableMarker
import com.orange.es.orangetv.presentation.view.feature.settings.model.DeviceVO

sealed class DeviceIntent: ComposeStableMarker() {
    /**
     * Omitting mode gives LIST, while DevicesUiState starts in REGISTER mode by default.
     */
    data class ChangeMode(val mode: DevicesMode = DevicesMode.LIST): DeviceIntent()
    data class RegisterDevice(val name: String, val isCast: Boolean): DeviceIntent()
    data object LoadDevices: DeviceIntent()
    data class RemoveDevice(val device: DeviceVO?, val isSettings: Boolean): DeviceIntent()
    data class UpdateDeviceName(val name: String): DeviceIntent()
}
