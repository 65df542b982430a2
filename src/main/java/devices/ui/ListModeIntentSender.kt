/*
 * Switches the given view model to list mode by sending a ChangeMode(LIST) intent on each
 * invocation.
 */
package devices.ui

import app.device.DeviceIntent
import app.device.DevicesMode
import app.devices.viewmodel.DeviceSettingsViewModel

class StartRegisterIntentSender(private val viewModel: DeviceSettingsViewModel) {
    operator fun invoke() {
        val baseIntent = DeviceIntent.ChangeMode(DevicesMode.LIST)
        viewModel.onIntent(baseIntent)
    }
}
