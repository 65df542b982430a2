package app.actions3

import app.result2.Result2

import app.api.GlobalConfig
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingComponentVO
import com.orange.es.wasabi.WasABI
import app.playback.LogAnalyticsEventUseCase
import app.channel.command.GetChannelsCommand
import kotlinx.coroutines.CoroutineScope
import analytics3.TrackingScreen
import ui.ProfilePropertiesVO

/**
 * CU Cargar Opciones de Canales
 *
 * Cargar Opciones de los canales de una página de ajustes.
 */
class ChannelManagementSettingsLoader(
    private val channelsUseCase: GetChannelsCommand,
    private val sendLogEventAnalyticsUseCase: LogAnalyticsEventUseCase
) : AboutSettingsProvider {

    /**
     * Loads the Channel Management Settings.
     *
     * @param coroutineScope The scope to use for async operations.
     * @param properties The profile properties.
     * @param globalConfig The global configuration.
     * @return A List of SettingComponentVO with 1 Button (favourite channels).
     */
    override suspend fun loadSettings(
        coroutineScope: CoroutineScope,
        properties: ProfilePropertiesVO?,
        globalConfig: GlobalConfig?
    ): List<SettingComponentVO> {
        // The screen event is sent before the channel request, so it is logged even if that
        // request fails.
        sendLogEventAnalyticsUseCase.executeDefault(
            coroutineScope,
            LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.SETTINGS_CHANNEL_MANAGEMENT)
        )

        // Only 1 button with a "Favorite channels" button
        val channelsDeferred = channelsUseCase.executeAsync(coroutineScope, Unit) { (it as? Result2.Success)?.value }
        // A null result counts as zero channels.
        val channels = channelsDeferred.await() as List<*>?
        val channelCount = channels?.size ?: 0

        val title = WasABI.getWordingString("settings.channelManagment.favoritesTitle")
        // The wording must hold a placeholder that accepts an integer. For example, 12 channels
        // fills that placeholder with 12. String.format uses the default locale, and a placeholder
        // of an incompatible type throws.
        val subTitle = String.format(
            WasABI.getWordingString("settings.channelManagment.favouritesDescription"),
            channelCount
        )

        return listOf(
            SettingComponentVO.ButtonComponentVO(
                id = "favorite_channels",
                icon = R.drawable.ic_fav_channel_v2,
                title = title,
                subTitle = subTitle, imageUrl = null)
        )
    }
}
