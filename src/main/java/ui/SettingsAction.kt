/*
 * Closed set of settings-list actions: load the settings, or react to a click on one item.
 */
package ui

import app.ui.base.ComposeStableMarker
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingsItemVO

sealed class SettingsAction : ComposeStableMarker() {
    data object LoadSettings : SettingsAction()
    data class OnItemClick(val settingsItem: SettingsItemVO) : SettingsAction()
}
