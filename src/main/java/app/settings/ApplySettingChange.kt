/*
 * Rebuilds the detail state for one settings item. It first looks up the selected profile, then
 * asks the provider registered under the item's id for its components, and stores the item and
 * those components as a new detail state.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.async.UseCase
import app.result2.Result2
import mapping.toSettingsFromDto
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingsItemVO
import ui.SettingsDetailUiState

class ApplySettingChange(
    private val settingItem: SettingsItemVO,
    private val viewModel: SettingsViewModel
) {

    suspend fun run() {
        // Opening any item other than parental controls locks it again, so later parental-control
        // changes are held back until the PIN is entered again.
        if (settingItem.id != "pinAndParentalControls") viewModel.pinUnlocked = false
        // A lookup that is not a success maps to a null profile instead of throwing.
        val selectedProfile = UseCase.executeAsync(
            viewModel.getSelectedProfileUseCase, viewModel.viewModelScope, Unit
        ) { (it as? Result2.Success)?.value?.let(::toSettingsFromDto) }.await()
        // An id with no registered provider gives null, which becomes an empty component list
        // below.
        val subtitle = viewModel.settingLoadHandler[settingItem.id]
            ?.loadSettings(viewModel.viewModelScope, selectedProfile, viewModel.screenState)
        viewModel.reduceState {
            SettingsDetailUiState(
                settingsItem = settingItem,
                components = subtitle ?: emptyList()
            )
        }
    }

}
