/*
 * Applies one of six value transforms chosen at construction. The last branch negates an Int, so
 * every selector from 5 upward maps 7 to -7.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.SaversKt
import downloads.ui.DownloadsUiState
import recoverpassword.RecoverPasswordUiState
import app.state.PinUiState

class ValueMapper(val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> return DragGestureDetectorKt.m(p1 as PointerInputChange)
            1 -> return SaversKt.w(p1)
            2 -> return (p1 as RecoverPasswordUiState).copy()
            // Resets the selection, pending download, error and delete dialog in one copy and
            // keeps every other downloads field.
            3 -> return (p1 as DownloadsUiState).copy(
                selectedItem = null,
                pendingDownload = null,
                errorMessage = null,
                showDeleteDialog = false
            )
            4 -> return PinUiState.withErrorMessage(p1 as PinUiState, "PIN Incorrecto")
            else -> return -(p1 as Int)
        }
    }
}
