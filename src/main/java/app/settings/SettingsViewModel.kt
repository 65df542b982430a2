/*
 * Holds state for the settings detail screen that the other files in this package act on. It
 * supplies the handler and provider maps keyed by item or component id, the selected-profile use
 * case, and the PIN lock with its one pending change. Once base initialization finishes it starts
 * `SettingsChangesCollector`. `HandleSettingChange` and `ApplySettingChange` read and write these
 * fields and call back into `navigateTo` and `applySelectedItem`.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.actions3.AboutSettingsProvider
import app.actions3.ActionHandler
import app.configuration.AppConfigurationUseCase
import app.profile3.GetSelectedProfileUseCase
import app.ui.base.MviViewModel
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingsItemVO
import kotlinx.coroutines.launch
import tcs.usecases.GetTcsForProfileUseCase
import ui.SettingsDetailUiState
import ui.SettingsIntent
import ui.SpecificFunctionality
import ui.UiEvent

class SettingsViewModel(
    getTCSUseCase: GetTcsForProfileUseCase,
    getAppConfigurationUseCase: AppConfigurationUseCase,
    val settingChangeHandlers: Map<String, ActionHandler>,
    val settingLoadHandler: Map<String, AboutSettingsProvider>,
    val getSelectedProfileUseCase: GetSelectedProfileUseCase,
) : MviViewModel<SettingsDetailUiState, SettingsIntent, UiEvent>(getTCSUseCase, getAppConfigurationUseCase) {

    /**
     * Captures the arguments of a parental-control edit so that `HandleSettingChange` can be run
     * again with them after the PIN succeeds.
     */
    data class PendingSettingChange(val itemId: String, val componentId: String, val value: Any)

    /**
     * Starts locked. It is set true on PIN success and false when a non-parental item is opened.
     */
    var pinUnlocked = false
    /**
     * Holds at most one change, and it is cleared as soon as it is replayed.
     */
    var pendingChange: PendingSettingChange? = null

    init {
        viewModelScope.launch {
            awaitInitialization()
            // Intent collection runs in its own child coroutine, so the collector never loops
            // inside the init coroutine itself.
            viewModelScope.launch {
                SettingsChangesCollector(this@SettingsViewModel).collectChanges()
            }
        }

    }

    override val initialState = SettingsDetailUiState()

    /**
     * Only the PIN and SMS recovery keys send a navigation event, each with a fixed item whose id
     * names the target screen. The remaining keys are accepted and do nothing.
     */
    fun navigateTo(navigationKey: SpecificFunctionality) {
        when (navigationKey) {
            SpecificFunctionality.PinSettings -> sendEvent(
                UiEvent.NavigateEvent(
                    SettingsItemVO(
                        id = "changePin",
                        icon = R.drawable.ic_codes,
                        title = "Modificar código PIN"
                    )
                )
            )

            SpecificFunctionality.RecoverSmsSettings -> sendEvent(
                UiEvent.NavigateEvent(
                    SettingsItemVO(
                        id = "resetPasswordSMS",
                        icon = R.drawable.ic_reset_password,
                        title = "Restablecer contraseña"
                    )
                )
            )

            // These keys produce no event, so navigating to them has no effect here.
            SpecificFunctionality.DevicesSettings,
            SpecificFunctionality.RecoverSettings,
            SpecificFunctionality.CachingSettings -> {}
        }
    }

    /**
     * Re-runs `ApplySettingChange` for the item in state, which reloads its components. Nothing
     * happens when no item is selected. The work is launched, so callers return before the new
     * state is reduced.
     */
    fun applySelectedItem() {
        getStateFlow().value.settingsItem?.let {
            viewModelScope.launch {
                ApplySettingChange(it, this@SettingsViewModel).run()
            }
        }
    }

}
