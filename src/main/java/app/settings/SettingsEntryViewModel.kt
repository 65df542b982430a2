/*
 * Entry-screen view model for settings. At creation it logs a settings-screen analytics event and
 * waits for base initialization. It then starts `SettingsLoader` in a child coroutine and sets the
 * toolbar text key.
 */
package app.settings

import analytics3.TrackingScreen
import androidx.lifecycle.viewModelScope
import app.async.UseCase
import app.configuration.AppConfigurationUseCase
import app.model.ToolbarSettings
import app.playback.LogAnalyticsEventUseCase
import app.ui.base.MviViewModel
import kotlinx.coroutines.launch
import tcs.usecases.GetTcsForProfileUseCase
import ui.SettingsAction
import ui.SettingsEvent
import ui.SettingsUiState

class SettingsEntryViewModel(
    getTCSUseCase: GetTcsForProfileUseCase,
    getAppConfigurationUseCase: AppConfigurationUseCase,
    val sendLogEventAnalyticsUseCase: LogAnalyticsEventUseCase
) : MviViewModel<SettingsUiState, SettingsAction, SettingsEvent>(getTCSUseCase, getAppConfigurationUseCase) {
    init {
        viewModelScope.launch {
            // The analytics call comes first, so the event is logged even before initialization
            // completes.
            UseCase.executeDefault(
                sendLogEventAnalyticsUseCase,
                viewModelScope,
                LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.SETTINGS_SCREEN)
            )
            awaitInitialization()
            viewModelScope.launch {
                // A separate child launch keeps loading from blocking the rest of the coroutine
                // that started it.
                SettingsLoader(this@SettingsEntryViewModel).load()
            }
        }
    }

    override val initialState = SettingsUiState()

    override fun setToolbarInfo() {
        // The toolbar receives a text key, not literal text.
        toolbarInfoSource.value = ToolbarSettings("settings.orangeConfig")
    }

}
