/*
 * Collects one-argument callbacks that hold no captured state. Variants 0 to 3 cast the input and
 * forward it to helper functions. Every other variant turns a VpsUiState into a copy that carries
 * an error title.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.d
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.internal.a
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.window.embedding.l0_2
import com.orange.es.wasabi.WasABI
import app.vo.DialogAction
import app.vo.ErrorVO
import app.vps.VpsUiState

// Runs one of several merged one-argument functions, chosen by [variant].
class ErrorDialogFactory(
    @JvmField val variant: Int
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (variant) {
        0 -> AnchoredDraggableState.Companion.e(input)
        1 -> d(input as WindowInsetsHolder)
        2 -> SheetState.a(input as SheetValue)
        3 -> a(input as SemanticsPropertyReceiver)
        else -> run {
            val state = input as VpsUiState
            val error = ErrorVO(
                title = WasABI.getWordingString("common.error"),
                description = WasABI.getWordingString("recordings.error.removeRecord"),
                action = DialogAction.DISMISS,
                handleAction = l0_2(1),
                buttons = emptyList(),
            )
            state.copy(
                errorMessageDialog = error.title
            )
        }
    }
}
