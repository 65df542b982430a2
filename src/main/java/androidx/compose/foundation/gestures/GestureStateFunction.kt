/*
 * Selects one of three unary operations by caseIndex: a library helper, a DataResult type check
 * that returns Unit, or marking a profile-edition state as loading.
 */
package androidx.compose.foundation.gestures

import profileedit.ProfileEditionUiState
import result.DataResult

class GestureStateFunction(val caseIndex: Int) : Function1<Any?, Any?> {
    override operator fun invoke(_this: Any?): Any? {
        return when (this.caseIndex) {
            0 -> {
                AnchoredDraggableKt.c(_this)
            }
            1 -> {
                _this as DataResult<*>
                Unit
            }
            else -> {
                val state = _this as ProfileEditionUiState
                // Sets isLoading true on a copy; case 4 of GestureExtractFunction produces the
                // matching copy with isLoading false.
                state.copy(isLoading = true)
            }
        }
    }
}
