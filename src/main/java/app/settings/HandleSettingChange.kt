package app.settings

import androidx.lifecycle.viewModelScope
import app.actions3.Action2
import app.actions3.ActionResult
import ui.SettingsDetailUiState
import ui.ExtraInfoType
import ui.SpecificFunctionality

class HandleSettingChange(
    private val viewModel: SettingsViewModel,
    private val itemId: String,
    private val componentId: String,
    private val value: Any
) {

    suspend fun run() {
        val item = viewModel.getStateFlow().value.settingsItem
        // Parental control changes are held back until the PIN has been entered
        if (item?.id == "pinAndParentalControls" && !viewModel.pinUnlocked) {
            viewModel.pendingChange = SettingsViewModel.PendingSettingChange(itemId, componentId, value)
            viewModel.reduceState { copy(extraInfoType = ExtraInfoType.AdultSetting)
            }
            return
        }
        // A handler keyed by component wins over one keyed by item; with neither, action is null
        // and nothing happens.
        val handler = viewModel.settingChangeHandlers[componentId]
            ?: viewModel.settingChangeHandlers[itemId]
        val action = handler?.handle(viewModel.viewModelScope, componentId, value)
        when (action) {
            is Action2.EmptyAction -> {}
            is Action2.NoneAction -> {}
            ActionResult.Completed -> {}
            is Action2.UpdateAudio -> {
                // Writes through screenState; if it or playerConfig is null the write is skipped
                // but the item is still reloaded.
                viewModel.screenState?.playerConfig?.audioDefaultLanguage = action.audio
                viewModel.applySelectedItem()
            }

            is Action2.UpdateSubtitles -> {
                viewModel.screenState?.playerConfig?.subtitleDefaultLanguage = action.subtitles
                viewModel.applySelectedItem()
            }

            is Action2.NavigateToPinChange -> viewModel.navigateTo(SpecificFunctionality.PinSettings)
            is Action2.OpenChannelsManagementSelectionModal -> viewModel.reduceState { copy(
                    extraInfoType = ExtraInfoType.ChannelListForAdultSetting
                )
            }

            is Action2.OpenTeamSelectionModal -> viewModel.reduceState { copy(
                    extraInfoType = ExtraInfoType.TeamSelection
                )
            }

            is Action2.UpdateScreenState -> viewModel.applySelectedItem()
            null -> {}
        }
    }

}
