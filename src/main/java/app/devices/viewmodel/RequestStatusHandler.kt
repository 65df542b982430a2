package app.devices.viewmodel

import app.device.DevicesMode
import app.vo.ErrorVO
import com.orange.es.wasabi.model.WAMTerminalStatusCode
import com.orange.es.wasabi.util.WasABIResponse

/**
 * Handle the request and react accordingly
 */
class RequestStatusHandler(
    private val viewModel: DeviceSettingsViewModel,
    private val clearSelection: Boolean
) : (WasABIResponse<*, *>) -> Unit {

    /**
     * Any status other than success replaces the device content with a generic error and skips the
     * reload, so the list stays stale until another load.
     */
    override fun invoke(result: WasABIResponse<*, *>) {
        if (result.requestStatus != WAMTerminalStatusCode.STATUS_SUCCESS) {
            viewModel.contentSource.value = ErrorVO()
        } else {
            /**
             * once a device is removed, reset the UI if needed and reload the list
             */
            if (!clearSelection) {
                // Skipped when clearSelection is true; the list reload below always runs after a
                // success.
                viewModel.reduceState { copy(mode = DevicesMode.REGISTER) }
            }
            viewModel.loadTerminals()
        }
    }
}
