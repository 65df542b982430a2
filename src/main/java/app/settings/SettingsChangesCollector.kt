/*
 * Turns the settings detail intents into work on `SettingsViewModel`. Intents are collected one at
 * a time, in order. Loading an item and changing a value each run in their own launched coroutine,
 * so several can overlap and finish out of order. A successful PIN entry unlocks parental controls
 * and replays the change that was held back.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import ui.SettingsDetailUiState
import ui.SettingsIntent
import ui.UiEvent

class SettingsChangesCollector(private val viewModel: SettingsViewModel) {

    suspend fun collectChanges() {
        // The view model already awaits initialization before calling this, so here it only guards
        // callers that start collection directly.
        viewModel.awaitInitialization()
        // Wrapping each intent in `flowOf` and concatenating keeps the original order and emits
        // every intent exactly once.
        viewModel.intents.flatMapConcat {
            flowOf(it)
        }.collect { intent ->
            when (intent) {
                is SettingsIntent.LoadSettingsItem -> {
                    viewModel.viewModelScope.launch {
                        ApplySettingChange(intent.item, viewModel).run()
                    }
                }

                is SettingsIntent.OnSettingsItemValueChanged -> {
                    viewModel.viewModelScope.launch {
                        HandleSettingChange(
                            viewModel,
                            intent.itemId,
                            intent.componentId,
                            intent.value
                        ).run()
                    }
                }

                is SettingsIntent.RemoveExtraInfo -> {
                    // `applySelectedItem` then builds a new state from only the item and its
                    // components, so the extra-info field is not carried over.
                    viewModel.reduceState { this }
                    viewModel.applySelectedItem()
                }

                is SettingsIntent.NavigateIntent -> viewModel.navigateTo(intent.specificFunctionality)
                SettingsIntent.NavigateBack -> viewModel.sendEvent(UiEvent.NavigateBackEvent)
                SettingsIntent.OnPinSuccess -> {
                    viewModel.reduceState { copy(extraInfoType = null)
                    }
                    // This is set before the replay so the replayed change passes the PIN check
                    // instead of being held back again.
                    viewModel.pinUnlocked = true
                    // Replay the change that was held back until the PIN was entered
                    val pending = viewModel.pendingChange
                    if (pending != null) {
                        // The change is cleared before launching so a second PIN success cannot
                        // replay it twice.
                        viewModel.pendingChange = null
                        viewModel.viewModelScope.launch {
                            HandleSettingChange(
                                viewModel,
                                pending.itemId,
                                pending.componentId,
                                pending.value
                            ).run()
                        }
                    }
                }
            }
        }
    }
}
