/*
 * Immutable login screen state; remember defaults to true, so a fresh state starts with remember
 * enabled.
 */
package app.login3

import androidx.compose.runtime.Immutable
import app.ui.base.ComposeStableHolder

@Immutable
data class LoginUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val username: String = "",
    val password: String = "",
    val remember: Boolean = true,
    val showRegisterTerminal: Boolean = false
): ComposeStableHolder()
