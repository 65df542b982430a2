/*
 * Renders the settings detail pane for one selected SpecificFunctionality inside a full-width box
 * sized to its content. Each enum case maps to one screen, and screens that close report it as a
 * NavigateBack intent through sendIntent, the only route back to the caller.
 */
package app.settings.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.actions.RecoverPasswordSMSScreen
import app.norvaren.state.UiStateBase
import app.download.DownloadManagement
import app.pinconfig.PinSettingsScreen
import devices.ui.DevicesSettingsScreen
import recover.ui.RecoverScreen
import ui.SettingsIntent
import ui.SpecificFunctionality

@Composable
fun SpecificFunctionalityComponents(
    specificFunctionality: SpecificFunctionality,
    modifier: Modifier,
    sendIntent: (uiIntent: SettingsIntent) -> Unit
) {
    // The caller's modifier comes first, then width is forced to full and height wraps whichever
    // screen the when picks.
    Box(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        when (specificFunctionality) {
            // Devices settings get no callback, so that screen cannot send intents to this host.
            SpecificFunctionality.DevicesSettings -> DevicesSettingsScreen()
            SpecificFunctionality.PinSettings -> PinSettingsScreen(close = { sendIntent(SettingsIntent.NavigateBack) })
            // The recovery screens sit inside the settings detail, without their own back button;
            // the SMS step of the recovery opens the SMS settings item.
            SpecificFunctionality.RecoverSettings -> RecoverScreen(
                onBack = {}, hideBack = true, navigateIntent = { if (it == UiStateBase.EmptyState.EMPTY) sendIntent(SettingsIntent.NavigateIntent()) })

            // Unlike the recovery branch above, which forwards only the EMPTY state as a default
            // NavigateIntent, the SMS step ignores both back and navigation events here.
            SpecificFunctionality.RecoverSmsSettings -> RecoverPasswordSMSScreen(
                onBack = {}, hideBackButton = true, navigateIntent = {})
            // A back click on the caching screen leads to the same NavigateBack intent as closing
            // the PIN screen.
            SpecificFunctionality.CachingSettings -> DownloadManagement(onBackClick = { sendIntent(SettingsIntent.NavigateBack) })
        }

    }
}
