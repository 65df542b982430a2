package devices.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.devices.viewmodel.DeviceSettingsViewModel
import app.navigation.ViewUtils
import org.koin.androidx.compose.koinViewModel

/**
 * The devices item of the settings detail: the device list of the Koin view model, opened in list
 * mode once when the screen enters composition.
 */
@Composable
fun DevicesSettingsScreen(deviceSettingsViewModel: DeviceSettingsViewModel = koinViewModel()) {
    val devicesUiState by deviceSettingsViewModel.uiState.collectAsStateWithLifecycle()
    val isTablet = ViewUtils.isTablet(LocalContext.current)
    LaunchedEffect(Unit) { StartRegisterIntentSender(deviceSettingsViewModel)() }
    DevicesScreenContent(
        uiState = devicesUiState,
        enabled = isTablet,
        isMultiSelect = true,
        isSelectable = false,
        sendIntent = deviceSettingsViewModel::onIntent,
    )
}
