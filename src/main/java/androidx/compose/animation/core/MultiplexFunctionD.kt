/*
 * A stateless Function1 with four behaviours chosen by kind. Kinds 0 to 2 forward arg and return
 * the result. Any other kind returns a copy of the ProfileSelectionUiState with true as its first
 * parameter, leaving the original unchanged.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.ui.text.input.TextFieldValue
import profile.pin.ProfileSelectionUiState

class MultiplexFunctionD(
        @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> return a((arg as AnimationVector))
            1 -> return TextFieldKeyInput.d((arg as TextFieldValue))
            2 -> return androidx.compose.ui.text.B(arg)
            else -> return (arg as ProfileSelectionUiState).copy(true)
        }
    }
}
