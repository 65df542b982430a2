/*
 * Builds the downloads settings screen. Each load first logs a SETTINGS_DOWNLOAD screen event,
 * then reads the stored wifi-only preference and returns a single switch set to that value.
 */
package settings.downloads

import analytics3.TrackingScreen
import app.actions3.AboutSettingsProvider
import app.api.GlobalConfig
import app.async.UseCase
import app.playback.LogAnalyticsEventUseCase
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingComponentVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.persistence.Persistence
import kotlinx.coroutines.CoroutineScope
import ui.ProfilePropertiesVO

class WifiSettingsProvider(
    private val analyticsUseCase: LogAnalyticsEventUseCase,
) : AboutSettingsProvider {

    override suspend fun loadSettings(
        scope: CoroutineScope,
        profile: ProfilePropertiesVO?,
        config: GlobalConfig?,
    ): List<SettingComponentVO> {
        // The event is started before the preference is read, so every call to loadSettings logs
        // it again.
        UseCase.executeDefault(
            analyticsUseCase,
            scope,
            LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.SETTINGS_DOWNLOAD),
        )

        // Defaults to true when nothing has been stored under "onlyWifiDownloadSelected" in
        // "general_prefs", so the switch then shows as on.
        val isOnlyWifiDownloadSet = Persistence.getBoolean(
            "general_prefs",
            "onlyWifiDownloadSelected",
            true,
        )

        // The switch's checked state is the value read just above, so the screen shows what was
        // stored at load time.
        return mutableListOf(
            SettingComponentVO.SwitchComponentVO(
                "download_only_with_wifi",
                null,
                WasABI.getWordingString("settings.downloads.onlyWifiDownload"),
                null,
                isOnlyWifiDownloadSet,
            ),
        )
    }
}
