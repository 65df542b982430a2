package app.settings

import analytics3.TrackingScreen
import androidx.lifecycle.viewModelScope
import app.async.UseCase
import app.configuration.AppConfigurationUseCase
import app.model.Toolbar2
import app.playback.LogAnalyticsEventUseCase
import app.ui.base.MviViewModel
import kotlinx.coroutines.launch
import tcs.usecases.GetTcsForProfileUseCase
import ui.SettingsUiState

class SettingsEntryViewModel(
    getTCSUseCase: GetTcsForProfileUseCase,
    getAppConfigurationUseCase: AppConfigurationUseCase,
    private val sendLogEventAnalyticsUseCase: LogAnalyticsEventUseCase
) : MviViewModel(getTCSUseCase, getAppConfigurationUseCase) {
    init {
        // The screen-view event is sent before initialization is awaited, so it is logged even if
        // initialization is slow.
        viewModelScope.launch {
            UseCase.executeDefault(
                sendLogEventAnalyticsUseCase,
                viewModelScope,
                LogAnalyticsEventUseCase.LogEventParams(TrackingScreen.SETTINGS_SCREEN)
            )
            awaitInitialization()
            // A nested launch keeps collection, which does not end on its own, from holding up
            // this outer coroutine.
            viewModelScope.launch {
                SettingsHomeCollector(this@SettingsEntryViewModel).collectChanges()
            }
        }
    }

    override fun createInitialState() = SettingsUiState()

    override fun setToolbarInfo() {
        // The toolbar takes a key string, not display text.
        toolbarInfoSource.value = Toolbar2("settings.orangeConfig")
    }

}
