/*
 * Builds the list of switch components for the profile settings screen from the profile properties
 * and, when needed, a stored preference. It first logs a settings-screen analytics event, then
 * creates three fixed switches. A fourth Wi-Fi switch is appended only when auto preview is on.
 * That switch's value comes from a suspending use case, so returning the list waits on it.
 */
package app.settings.profile

import app.result2.Result2

import app.actions3.AboutSettingsProvider
import app.api.GlobalConfig
import app.playback.LogAnalyticsEventUseCase
import app.preferences.usecase.GetPlayVideosWithWifiPreference
import analytics3.TrackingScreen
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingComponentVO
import com.orange.es.wasabi.WasABI
import kotlinx.coroutines.CoroutineScope
import ui.ProfilePropertiesVO

class SettingsComponentsLoader(
    private val sendLogEventAnalyticsUseCase: LogAnalyticsEventUseCase,
    private val getUserPreferenceUseCase: GetPlayVideosWithWifiPreference
) : AboutSettingsProvider {

    /**
     * globalConfig is not read here; when profileProperties is null, every switch starts off and
     * only the three fixed ones are returned, because auto preview then counts as false.
     */
    override suspend fun loadSettings(
        coroutineScope: CoroutineScope,
        profileProperties: ProfilePropertiesVO?,
        globalConfig: GlobalConfig?,
    ): List<SettingComponentVO> {

        /**
         * Log analytics event
         */
        sendLogEventAnalyticsUseCase.executeDefault(
            coroutineScope,
            LogAnalyticsEventUseCase.LogEventParams(
                screenName = TrackingScreen.SETTINGS_CONTENT
            )
        )

        /**
         * Check auto preview
         */
        val autoPreview = (profileProperties?.autoPreview == true)

        /**
         * Create mandatory components
         */
        val components: MutableList<SettingComponentVO> = mutableListOf(
            // Auto play
            SettingComponentVO.SwitchComponentVO(
                id = "auto_play",
                icon = R.drawable.ic_auto_play_v2,
                title = WasABI.getWordingString("settings.autoplay"),
                subTitle = null,
                value = profileProperties?.autoPlay ?: false
            ),
            // Personalized recommendations
            SettingComponentVO.SwitchComponentVO(
                id = "recommendations",
                icon = R.drawable.ic_person_v2,
                title = WasABI.getWordingString("settings.recomendations"),
                subTitle =WasABI.getWordingString("settings.contents"),
                value = profileProperties?.isRecommendationsActive == true
            ),
            // Auto preview
            SettingComponentVO.SwitchComponentVO(
                id = "auto_preview",
                icon = R.drawable.ic_trailer_v2,
                title = WasABI.getWordingString("settings.interfaceVideos"),
                subTitle = null,
                value = autoPreview
            )
        )

        /**
         * Add optional components
         */
        // Select current preference for Play videos with Wi-Fi
        if (autoPreview) {
            // The use case gets defaultValue = true, but a non-success result or a null success
            // value falls back to false, so the switch then shows off.
            val autoPreviewOverWifiEnabled: Boolean = getUserPreferenceUseCase.executeAsync(
                coroutineScope,
                GetPlayVideosWithWifiPreference.Params(defaultValue = true)
            ) { (it as? Result2.Success)?.value }.await() ?: false

            components.add(
                SettingComponentVO.SwitchComponentVO(
                    id = "play_videos_with_wifi",
                    icon = R.drawable.ic_wifi_v2,
                    title = WasABI.getWordingString("settings.play.videos"),
                    subTitle = WasABI.getWordingString("settings.play.videos.description"),
                    value = autoPreviewOverWifiEnabled
                )
            )
        }

        // The order is fixed: auto play, recommendations and auto preview, with the optional Wi-Fi
        // switch last.
        return components
    }
}
