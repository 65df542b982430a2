package devices.ui

import androidx.lifecycle.viewModelScope
import app.device.DeviceIntent
import app.devices.viewmodel.DeviceSettingsViewModel

class ViewModelIntentHandler(
    private val viewModel: DeviceSettingsViewModel
) {
    fun onIntent(intent: DeviceIntent) {
        viewModel.onIntent(intent)
    }

    // Runs the view model's device use case in its own scope
    fun runDevicesUseCase(unit: Unit) {
        // The work is tied to viewModelScope, so it is cancelled when the view model is cleared.
        // The empty callback discards the result.
        viewModel.devicesUseCase.execute(viewModel.viewModelScope, Unit) {}
    }
}
