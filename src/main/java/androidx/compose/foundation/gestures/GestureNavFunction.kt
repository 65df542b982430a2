/*
 * Selects one of three unary operations by caseIndex. Two delegate to library helpers for pointer
 * types and navigation options, and every other index casts the argument to DataResult and returns
 * Unit without checking whether it succeeded.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.PointerType
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import result.DataResult

class GestureNavFunction(val caseIndex: Int) : Function1<Any?, Any?> {
    override operator fun invoke(_this: Any?): Any? {
        return when (this.caseIndex) {
            0 -> {
                AnchoredDraggableKt.b(_this as PointerType)
            }
            1 -> {
                Navigator.a(_this as NavOptionsBuilder)
            }
            else -> {
                _this as DataResult<*>
                Unit
            }
        }
    }
}
