/*
 * Holds the PIN screen's state: loading flag, error, typed PIN and check result.
 */
package app.state

import app.ui.base.ComposeStableHolder

data class PinUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = "",
    val pinInput: String = "",
    val checkResult: Any? = null
) : ComposeStableHolder()
