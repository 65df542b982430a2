/*
 * One-off UI events: navigate to a settings item, a clipboard event carrying text, or navigate
 * back.
 */
package ui

import app.ui.base.ComposeStableBase
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingsItemVO

sealed class UiEvent : ComposeStableBase() {
    data class NavigateEvent(val settingsItem: SettingsItemVO) : UiEvent()
    data class ClipBoardEvent(val text: String): UiEvent()
    data object NavigateBackEvent: UiEvent()
}
