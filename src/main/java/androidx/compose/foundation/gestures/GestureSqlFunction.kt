/*
 * Selects one of seven unary operations by caseIndex. The fallback is the only branch that writes:
 * it clears the selected flag on every row of the profiles table through the given
 * SQLiteConnection. Branches 4 and 5 only type-check a DataResult and return Unit.
 */
package androidx.compose.foundation.gestures

import android.view.View
import androidx.compose.foundation.lazy.grid.LazyGridStateKt
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.Navigation
import androidx.sqlite.SQLiteConnection
import result.DataResult

class GestureSqlFunction(val caseIndex: Int) : Function1<Any?, Any?> {
    override operator fun invoke(_this: Any?): Any? {
        return when (this.caseIndex) {
            0 -> {
                AnchoredDraggableKt.e(_this)
            }
            1 -> {
                LazyGridStateKt.b(_this as Int)
            }
            2 -> {
                CoreTextFieldKt.u(_this as TextLayoutResult)
            }
            3 -> {
                Navigation.b(_this as View)
            }
            4 -> {
                _this as DataResult<*>
                Unit
            }
            5 -> {
                _this as DataResult<*>
                Unit
            }
            else -> {
                // The update has no WHERE clause, so it applies to all profiles. The statement is
                // closed in finally, so it is released even when step throws, and the branch
                // returns null however many rows changed.
                val statement = (_this as SQLiteConnection).prepare("UPDATE profiles SET is_selected = 0")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                null
            }
        }
    }
}
