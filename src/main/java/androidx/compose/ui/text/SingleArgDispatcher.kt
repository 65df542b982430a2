/*
 * Maps one argument through a body picked by kind. Kind 0 passes it to b0, kind 1 passes a SQLite
 * statement to the invalidation tracker, and the rest return modified copies of UI state.
 */
package androidx.compose.ui.text

import androidx.room.TriggerBasedInvalidationTracker
import androidx.sqlite.SQLiteStatement
import app.vps.VpsUiState
import profile.pin.ProfileSelectionMode
import profile.pin.ProfileSelectionUiState

// Several single-argument lambdas merged into one class; [kind] selects the body that runs.
class SingleArgDispatcher(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when(kind) {
        0 -> b0(p1)
        1 -> TriggerBasedInvalidationTracker.c(p1 as SQLiteStatement)
        2 -> { val v = p1 as ProfileSelectionUiState; v.copy(mode = ProfileSelectionMode.Presentation) }
        else -> { val v = p1 as VpsUiState; v.copy(isLoading = false, showRecordConfirmationDialog = false, currentAggregatedRecordVO = null) }
    }
}
