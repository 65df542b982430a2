/*
 * Sets only the PIN screen's visibility flag in a UI state, and leaves pinLockStatus null when the
 * state has none.
 */
package profiles.selection

import profileedit.ProfileEditionUiState

class PinActionStateUpdater(private val pinVisible: Boolean) : (ProfileEditionUiState) -> ProfileEditionUiState {
    override fun invoke(state: ProfileEditionUiState): ProfileEditionUiState {
        return state.copy(pinLockStatus = state.pinLockStatus?.copy(visible = pinVisible))
    }
}
