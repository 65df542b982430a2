/*
 * Shows the modal that matches the current ExtraInfoType and turns the modal's callbacks into
 * SettingsIntent values for the caller to handle.
 */
package app.settings.components

import androidx.compose.runtime.Composable
import app.channels2.ChannelModalContent
import pin.ui.pinModal
import teamselection.TeamSelectionModal
import ui.ExtraInfoType
import ui.SettingsIntent

@Composable
internal fun SettingsExtraInfoComponents(extraInfoVO: ExtraInfoType, sendIntent: (SettingsIntent) -> Unit) {
    // Every dismiss path sends the same RemoveExtraInfo intent, so closing any modal clears the
    // extra info the same way.
    when (extraInfoVO) {
        ExtraInfoType.TeamSelection -> {
            TeamSelectionModal(onDismiss = { sendIntent(SettingsIntent.RemoveExtraInfo) })
        }
        // AdultSetting and ChangePIN share one PIN modal. OnPinSuccess carries no ExtraInfoType,
        // so a successful PIN sends the same intent in both cases.
        ExtraInfoType.AdultSetting, ExtraInfoType.ChangePIN -> {
            pinModal(
                onDismiss = { sendIntent(SettingsIntent.RemoveExtraInfo) },
                onPinSuccess = { sendIntent(SettingsIntent.OnPinSuccess) }
            )
        }

        // The modal is called with positional arguments: null or false everywhere except the
        // fourth slot, which holds the dismiss callback.
        ExtraInfoType.ChannelListForAdultSetting -> {
            ChannelModalContent(
                null,
                false,
                null,
                { sendIntent(SettingsIntent.RemoveExtraInfo) },
                null
            )
        }
    }
}
