/*
 * State transform that always sets isLoading to true and stores the given flag as noInternet.
 */
package toolbar.actions

import downloads.ui.DownloadsUiState

class ToggleFlagUpdate(private val enabled: Boolean) : (DownloadsUiState) -> DownloadsUiState {
    override fun invoke(state: DownloadsUiState): DownloadsUiState {
        return state.copy(isLoading = true, noInternet = enabled)
    }
}
