/*
 * Builds the Audio & Subtitles settings page as two dropdowns, one for audio language and one for
 * subtitles. loadSettings first logs a screen-view analytics event. It then resolves the current
 * value for each dropdown from the profile, falling back to the global player config and then to
 * an empty string. Each dropdown offers a fixed list of codes labelled through WasABI wording
 * keys. An option is marked selected only when its code equals the resolved value.
 */
package app.actions3

import app.api.GlobalConfig
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.settings.model.OptionVO
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingComponentVO
import com.orange.es.wasabi.WasABI
import app.playback.LogAnalyticsEventUseCase
import kotlinx.coroutines.CoroutineScope
import analytics3.TrackingScreen
import ui.ProfilePropertiesVO

/**
 * The only field is the analytics use case, so nothing is kept between calls of loadSettings.
 */
class AudioSubtitlesSettingsLoader(
    private val sendLogEventAnalyticsUseCase: LogAnalyticsEventUseCase
) : AboutSettingsProvider {

    /**
     * Loads the Audio & Subtitles Settings.
     *
     * @param coroutineScope The scope to use for async operations.
     * @param properties The profile properties.
     * @param globalConfig The global configuration.
     * @return A List of SettingComponentVO with 2 Dropdown Components (audio and subtitles).
     */
    override suspend fun loadSettings(
        coroutineScope: CoroutineScope,
        properties: ProfilePropertiesVO?,
        globalConfig: GlobalConfig?
    ): List<SettingComponentVO> {
        // The event is sent on every load before any component is built, even when both properties
        // and globalConfig are null.
        sendLogEventAnalyticsUseCase.executeDefault(
            coroutineScope,
            LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.SETTINGS_AUDIO_SUBTITLES)
        )

        // Determine the current values
        val selectedAudioLanguage = properties?.audio?.takeIf { it.isNotBlank() }
            ?: globalConfig?.playerConfig?.audioDefaultLanguage ?: ""

        // Create the Audio Dropdown
        val audioLanguageOptions = listOf(
            OptionVO("spa", WasABI.getWordingString("lang.spa"), null, isSelected = selectedAudioLanguage == "spa"),
            OptionVO("qaa", WasABI.getWordingString("lang.qaa"), null, isSelected = selectedAudioLanguage == "qaa"),
            OptionVO("qad", WasABI.getWordingString("lang.esp"),
                subTitle = WasABI.getWordingString("settings.languages.qad"),
                isSelected = selectedAudioLanguage == "qad"
            )
        )


        // If the resolved audio value matches none of the three codes, such as "eng" or the empty
        // fallback, the dropdown is still built but no option in it is selected.
        val settingsComponentAudioLanguage = SettingComponentVO.DropdownComponentVO(
            icon = R.drawable.ic_audio_v2,
            id = "audio",
            title = WasABI.getWordingString("settings.languages"),
            null,
            options = audioLanguageOptions)

        // This is resolved separately from audio, so a profile can set one and inherit the other.
        // For example, profile subtitles "" is blank and is dropped, so the config default
        // applies. A profile value of "spa" wins over a config default of "NoSubtitles".
        val selectedSubtitlesLanguage =
            properties?.subtitles?.takeIf { it.isNotBlank() }
                ?: globalConfig?.playerConfig?.subtitleDefaultLanguage ?: ""


        // Create the Subtitles Dropdown

        val subtitleLanguageOptions = listOf(
            OptionVO("NoSubtitles", WasABI.getWordingString("lang.NoSubtitles"), null, isSelected = selectedSubtitlesLanguage == "NoSubtitles"),
            OptionVO("spa", WasABI.getWordingString("lang.spa"), null, isSelected = selectedSubtitlesLanguage == "spa"),
            OptionVO("qas", WasABI.getWordingString("settings.subtitles.qas"), null, isSelected = selectedSubtitlesLanguage == "qas")
        )

        // Audio comes first in the returned list and subtitles second. The two dropdowns differ
        // only in their ids, icons, titles and options.
        val settingsComponentSubtitles = SettingComponentVO.DropdownComponentVO(
            icon = R.drawable.ic_subtitles_v2,
            id = "subtitles",
            title = WasABI.getWordingString("settings.subtitles"),
            null,
            options = subtitleLanguageOptions)

        // Return both dropdowns
        return listOf(
            settingsComponentAudioLanguage,
            settingsComponentSubtitles
        )
    }
}
