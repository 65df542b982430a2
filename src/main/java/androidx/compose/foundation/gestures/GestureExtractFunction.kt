/*
 * Applies a transformation chosen by caseIndex to its single argument and returns the result, with
 * no state beyond the index. Branches 2 to 4 clear loading markers on immutable UI states through
 * copy. The fallback reduces a DataResult to its success value or null.
 */
package androidx.compose.foundation.gestures

import app.viewmodel.EpgUiState
import app.scene.SceneUiState
import result.DataResult
import app.vps.AdSlot
import profileedit.ProfileEditionUiState

class GestureExtractFunction(val caseIndex: Int) : Function1<Any?, Any?> {
    override operator fun invoke(_this: Any?): Any? {
        return when (this.caseIndex) {
            0 -> {
                AnchoredDraggableKt.a(_this as Int)
            }
            1 -> {
                _this as AdSlot
                throw NullPointerException()
            }
            2 -> {
                val state = _this as SceneUiState
                state.copy(loadingState = null)
            }
            3 -> {
                val state = _this as EpgUiState
                state.copy(isLoading = false)
            }
            4 -> {
                val state = _this as ProfileEditionUiState
                state.copy(isLoading = false)
            }
            else -> {
                // Success holding 5 yields 5 and any Failure yields null, so a caller cannot tell
                // a failure from a success that carries null.
                val result = _this as DataResult<*>
                when (result) {
                    is DataResult.Success<*> -> result.value
                    is DataResult.Failure -> null
                }
            }
        }
    }
}
