/*
 * Chooses which device screen to render for a mode: the device list for LIST, and the terminal
 * registration form for every other mode. User actions are either written into the caller-owned
 * selectedDevice state or turned into intents through onIntent.
 */
package devices.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.device.DeviceIntent
import app.device.DevicesMode
import app.device.DevicesUiState
import com.orange.es.orangetv.presentation.view.feature.settings.model.DeviceVO

class DevicesScreenModeContent(
    private val state: DevicesUiState,
    private val isMultiSelect: Boolean,
    private val onIntent: (DeviceIntent) -> Unit,
    private val isSelectable: Boolean,
    private val selectedDevice: MutableState<DeviceVO?>
) {

    @Composable
        operator fun invoke(mode: DevicesMode) {
            when (mode) {
                DevicesMode.LIST -> DevicesListScreen(
                    devices = state.devices,
                    enabled = isMultiSelect,
                    onRemoveDevice = { device ->
                        selectedDevice.value = device
                    }
                )

                else -> RegisterTerminalScreen(
                    terminalName = state.terminalName,
                    errorMessage = state.errorMessage,
                    onNameChange = { onIntent(DeviceIntent.UpdateDeviceName(it)) },
                    // This device registers itself, not a cast receiver.
                    onRegister = { onIntent(DeviceIntent.RegisterDevice(state.terminalName, false)) }
                )
            }

        }
}
