/*
 * Closed set of intents for a settings detail screen: load an item, change one component's value,
 * navigate to a specific functionality, confirm a PIN, go back, or clear extra info.
 */
package ui

import app.ui.base.ComposeStableMarker
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingsItemVO

sealed class SettingsIntent : ComposeStableMarker(){
    data class LoadSettingsItem(val item: SettingsItemVO) : SettingsIntent()
    /**
     * value is typed Any, so one intent can carry a value of any type.
     */
    data class OnSettingsItemValueChanged(val itemId: String, val componentId: String, val value: Any) : SettingsIntent()
    /**
     * With no argument, this intent always targets RecoverSmsSettings.
     */
    data class NavigateIntent(val specificFunctionality: SpecificFunctionality = SpecificFunctionality.RecoverSmsSettings) : SettingsIntent()
    data object OnPinSuccess : SettingsIntent()
    data object NavigateBack : SettingsIntent()
    data object RemoveExtraInfo : SettingsIntent()
}
