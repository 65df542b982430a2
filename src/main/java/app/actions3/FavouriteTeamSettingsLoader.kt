package app.actions3

import app.api.GlobalConfig
import app.result2.Result2
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingComponentVO
import com.orange.es.wasabi.WasABI
import app.playback.LogAnalyticsEventUseCase
import kotlinx.coroutines.CoroutineScope
import analytics3.TrackingScreen
import ui.ProfilePropertiesVO
import app.catalog2.TeamInfoUseCase

class FavouriteTeamSettingsLoader(
    private val infoTeamUseCase: TeamInfoUseCase,
    private val sendLogEventAnalyticsUseCase: LogAnalyticsEventUseCase
) : AboutSettingsProvider {

    /**
     * Loads the Favourite Team Settings.
     *
     * @param coroutineScope The scope to use for async operations.
     * @param properties The profile properties.
     * @param globalConfig The global configuration.
     * @return A List of SettingComponentVO with 1 button (Favourite team modification)
     */
    override suspend fun loadSettings(
        coroutineScope: CoroutineScope,
        properties: ProfilePropertiesVO?,
        globalConfig: GlobalConfig?
    ): List<SettingComponentVO> {
        sendLogEventAnalyticsUseCase.executeDefault(
            coroutineScope,
            LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.SETTINGS_FAV_TEAM)
        )

        // Only 1 button
        val team = properties?.let {
            // The team is looked up only when profile properties exist, and myTeam is passed on as
            // it stands.
            it.myTeam?.let { id -> (infoTeamUseCase.run(TeamInfoUseCase.Params(id)) as? Result2.Success)?.value }
        }

        // Without a team, the title falls back to the no-team wording. A blank crest URL becomes
        // null, while iconRes always supplies the placeholder drawable.
        return listOf(
            SettingComponentVO.ButtonComponentVO(
                id = "modify_favourite_team",
                title = team?.name ?: WasABI.getWordingString("settings.myTeam.noTeamSelected"),
                subTitle = WasABI.getWordingString("settings.myTeam.modifyTeam"),
                icon = R.drawable.ic_football_team_logo_placeholder,
                imageUrl = team?.crest?.platformImageUrl?.ifBlank { null }

            )
        )
    }
}
