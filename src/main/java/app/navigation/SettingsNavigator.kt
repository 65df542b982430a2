package app.navigation

import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingsItemVO

/**
 * Host of the settings list: goes back, opens a web link or a settings screen.
 */
interface SettingsNavigator {
    fun goBack()

    fun showInfoWebLink(link: String)

    fun show(settingsItem: SettingsItemVO)
}
