/*
 * Shows the device list and registration flow inside a bottom sheet backed by the device settings
 * view model. State is collected with lifecycle awareness and handed to the screen content, whose
 * intents go back to the view model. Every event the view model emits is reported through
 * onRegisterSuccess, whatever its content.
 */
package devices.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.device.DeviceIntent
import app.devices.viewmodel.DeviceSettingsViewModel
import app.ui.components.observeAsEvents
import com.orange.es.wasabi.WasABI
import org.koin.androidx.compose.koinViewModel
import ui.components.generic.GenericBottomSheet

@Composable
fun DevicesModal(
    modifier: Modifier = Modifier,
    viewModel: DeviceSettingsViewModel = koinViewModel(),
    onRegisterSuccess: () -> Unit,
    onDismiss: () -> Unit,
    showCloseButton: Boolean = false,
    isDismissible: Boolean = false
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so the load intent is sent once when the composable enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.onIntent(DeviceIntent.LoadDevices)
    }

    observeAsEvents(flow = viewModel.events) {
        onRegisterSuccess()
    }

    // showCloseButton decides both whether the title is shown and the content's enabled flag.
    GenericBottomSheet(
        modifier = modifier,
        onDismissRequest = onDismiss,
        onDismiss = onDismiss,
        height = 90f,
        title = WasABI.getWordingString("common.close"),
        hasTitle = showCloseButton,
        useDialog = false,
        content = {
            DevicesScreenContent(
                uiState = state,
                enabled = showCloseButton,
                isMultiSelect = false,
                isSelectable = isDismissible,
                sendIntent = { viewModel.onIntent(it) }
            )
        }
    )
}
