package app.settings.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.actions.RecoverPasswordSmsScreen
import app.download.DownloadManagement
import app.pinconfig.PinSettingsScreen
import androidx.compose.runtime.currentComposer
import devices.ui.DevicesSettingsScreenKt
import recover.ui.RecoverScreen
import ui.SettingsIntent
import ui.SpecificFunctionality

/**
 * Renders the settings screen for the selected functionality inside a full-width box that sizes to
 * its content; each branch passes only the callbacks that screen uses.
 */
@Composable
fun SpecificFunctionalityComponents(
    specificFunctionality: SpecificFunctionality,
    modifier: Modifier,
    sendIntent: (uiIntent: SettingsIntent) -> Unit
) {
    Box(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        when (specificFunctionality) {
            SpecificFunctionality.DevicesSettings -> DevicesSettingsScreenKt.DevicesSettingsScreen(null, currentComposer, 0)
            // Closing the PIN screen is reported upward as a request to close all dialogs.
            SpecificFunctionality.PinSettings -> PinSettingsScreen(close = { sendIntent(SettingsIntent.NavigateBack) })
            // Only this recovery screen forwards its analytics events through sendIntent; its
            // close callback does nothing.
            SpecificFunctionality.RecoverSettings -> RecoverScreen(
                sendAnalyticsEvent = { sendIntent(it) }, close = {}, fromSettings = true)

            SpecificFunctionality.RecoverSmsSettings -> RecoverPasswordSmsScreen(
                sendAnalyticsEvent = {}, close = {}, fromSettings = true)
            SpecificFunctionality.CachingSettings -> DownloadManagement(onBackClick = { sendIntent(SettingsIntent.NavigateBack) })
        }

    }
}
