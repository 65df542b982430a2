/*
 * Builds the "more content" settings page as one switch per OTT catalog returned by the catalogs
 * use case, after first logging a screen-view analytics event.
 */
package app.actions3

import app.result2.Result2

import app.api.GlobalConfig
import app.usecases.GetOttCatalogsUseCase
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingComponentVO
import app.playback.LogAnalyticsEventUseCase
import kotlinx.coroutines.CoroutineScope
import analytics3.TrackingScreen
import ui.ProfilePropertiesVO

class OttCatalogSettingsLoader(
    private val ottCatalogsUseCase: GetOttCatalogsUseCase,
    private val sendLogEventAnalyticsUseCase: LogAnalyticsEventUseCase
) : AboutSettingsProvider {

    override suspend fun loadSettings(
        scope: CoroutineScope,
        profileProperties: ProfilePropertiesVO?,
        globalConfig: GlobalConfig?
    ): List<SettingComponentVO> {
        sendLogEventAnalyticsUseCase.executeDefault(
            scope,
            LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.SETTINGS_MORE_CONTENT)
        )

        // The use case already delivers the setting components
        val catalogsDeferred = ottCatalogsUseCase.executeAsync(scope, Unit) { (it as? Result2.Success)?.value }
        // A failed result becomes null through the lambda, and orEmpty turns that null into an
        // empty list, so the page shows no switches.
        return catalogsDeferred.await().orEmpty().map {
            // Each catalog passes its id, name, selected flag and image to the switch, and its
            // selectable flag becomes isEnabled.
            SettingComponentVO.SwitchComponentVO(it.id, null, it.name, null, it.isSelected, it.image, isEnabled = it.isSelectable)
        }
    }
}
