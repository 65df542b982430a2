/*
 * Exposes several one-argument operations through one Function1 type, with the constructor's
 * integer choosing which one runs. Five codes forward the argument to a helper. Every other code
 * returns a copy of a VpsUiState with loading turned off.
 */
package androidx.compose.foundation

import androidx.compose.foundation.gestures.Draggable2DKt
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.TextKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.TextLayoutResult

import app.vps.VpsUiState

class ProgressSemanticsAndVpsLoadingLambdas(a: Int) : Function1<Any?, Any?> {
  @JvmField val a: Int = a

  // [a] selects which of the merged lambda bodies runs.
  override fun invoke(o: Any?): Any? {
    return when (a) {
      0 -> ProgressSemanticsKt.b(o as SemanticsPropertyReceiver)
      1 -> Draggable2DKt.a(o as Offset)
      2 -> DatePickerKt.a(o as Int?)
      3 -> TextKt.l(o as TextLayoutResult)
      // The argument is passed without a cast, so the helper's own parameter type decides what is
      // accepted.
      4 -> SaversKt.S(o)
      else -> {
        val state = o as VpsUiState
        // Only isLoading changes, and copy carries the rest of the state over.
        state.copy(isLoading = false)
      }
    }
  }
}
