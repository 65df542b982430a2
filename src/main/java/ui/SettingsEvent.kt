/*
 * One-off outcomes of the settings screen: open an item's detail, a ShowDidomi signal, or an
 * NRSEvent whose id is ISS_ATT_CLIENT unless another is given.
 */
package ui

import app.ui.base.ComposeStableBase
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingsItemVO

sealed class SettingsEvent : ComposeStableBase() {
    data class NavigateToDetail(val settingsItem: SettingsItemVO) : SettingsEvent()
    data object ShowDidomi : SettingsEvent()
    data class NRSEvent(val nrsId: String = "ISS_ATT_CLIENT") : SettingsEvent()
}
