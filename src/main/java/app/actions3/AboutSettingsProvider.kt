package app.actions3

import app.api.GlobalConfig
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingComponentVO
import kotlinx.coroutines.CoroutineScope
import ui.ProfilePropertiesVO

/**
 * Builds the components of one settings item (the Koin map of the settings detail screen holds
 * one per item key) from the selected profile and the configuration.
 */
interface AboutSettingsProvider {
    suspend fun loadSettings(
        scope: CoroutineScope,
        profileProperties: ProfilePropertiesVO?,
        globalConfig: GlobalConfig?
    ): List<SettingComponentVO>
}
