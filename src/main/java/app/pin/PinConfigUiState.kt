/*
 * Holds one immutable snapshot of PIN setup: loading flag, optional messages, both entered PINs
 * and an optional current PIN.
 */
package app.pin

import androidx.compose.runtime.Immutable
import app.ui.base.ComposeStableHolder

@Immutable
data class PinConfigUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val successMessage: String? = null,
    val pin: String = "",
    val confirmPin: String = "",
    val currentPin: String? = null,
) : ComposeStableHolder()
