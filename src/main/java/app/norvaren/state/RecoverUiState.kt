/*
 * Immutable screen state: a loading flag and an optional error message, both off by default.
 */
package app.norvaren.state

import androidx.compose.runtime.Immutable
import app.ui.base.UiState

@Immutable
data class RecoverUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
) : UiState()
