/*
 * Applies one edited value from the settings detail screen. Parental-control edits made while the
 * PIN is locked are stored on the view model for `SettingsChangesCollector` to replay. Other edits
 * go to the handler registered for the component or item. The follow-up action the handler returns
 * then updates the player configuration, navigates, opens a modal, or rebuilds the detail state
 * through `applySelectedItem`.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.actions3.FollowUpAction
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
        // The lock check uses the item currently shown in state, not the `itemId` argument.
        val item = viewModel.getStateFlow().value.settingsItem
        // Parental control changes are held back until the PIN has been entered
        if (item?.id == "pinAndParentalControls" && !viewModel.pinUnlocked) {
            // Only one change is kept, so a second locked edit overwrites the first.
            viewModel.pendingChange = SettingsViewModel.PendingSettingChange(itemId, componentId, value)
            viewModel.reduceState { copy(extraInfoType = ExtraInfoType.AdultSetting)
            }
            return
        }
        // A handler keyed by component id takes precedence over one keyed by item id. With
        // neither, `action` is null and the null branch ignores it.
        val handler = viewModel.settingChangeHandlers[componentId]
            ?: viewModel.settingChangeHandlers[itemId]
        val action = handler?.handle(viewModel.viewModelScope, componentId, value)
        when (action) {
            is FollowUpAction.EmptyAction -> {}
            is FollowUpAction.NoneAction -> {}
            // Unlike the type checks around it, this branch matches the single `Completed` value
            // by equality.
            ActionResult.Completed -> {}
            is FollowUpAction.UpdateAudio -> {
                // Nothing is written when `screenState` or its player config is null, but the
                // detail is still rebuilt.
                viewModel.screenState?.playerConfig?.audioDefaultLanguage = action.audio
                viewModel.applySelectedItem()
            }

            is FollowUpAction.UpdateSubtitles -> {
                viewModel.screenState?.playerConfig?.subtitleDefaultLanguage = action.subtitles
                viewModel.applySelectedItem()
            }

            is FollowUpAction.NavigateToPinChange -> viewModel.navigateTo(SpecificFunctionality.PinSettings)
            is FollowUpAction.OpenChannelsManagementSelectionModal -> viewModel.reduceState { copy(
                    extraInfoType = ExtraInfoType.ChannelListForAdultSetting
                )
            }

            is FollowUpAction.OpenTeamSelectionModal -> viewModel.reduceState { copy(
                    extraInfoType = ExtraInfoType.TeamSelection
                )
            }

            is FollowUpAction.UpdateScreenState -> viewModel.applySelectedItem()
            null -> {}
        }
    }

}
