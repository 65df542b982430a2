/*
 * Selects one of eight unary operations by caseIndex and applies it to the argument, keeping
 * nothing between calls. Most branches delegate to text, font and gesture helpers. One asks a
 * fragment to handle back, and the fallback reads the current value of a subscription's
 * externalId.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.fragment.app.Fragment
import app.navigation.BackPressListener
import app.household.SubscriptionInfo
import result.DataResult

class GestureFragmentFunction(val caseIndex: Int) : Function1<Any?, Any?> {
    override operator fun invoke(_this: Any?): Any? {
        return when (this.caseIndex) {
            0 -> {
                DragGestureDetectorKt.g(_this as Offset)
            }
            1 -> {
                val state: TextFieldPreparedSelection = _this as TextFieldPreparedSelection
                TextFieldKeyInput.f(state)
            }
            2 -> {
                SaversKt.G(_this)
            }
            3 -> {
                FontListFontFamilyTypefaceAdapter.a(_this as TypefaceRequest)
            }
            4 -> {
                // The safe cast makes back handling optional: a fragment that does not implement
                // BackPressListener is ignored, and the branch still returns Unit.
                val fragment = _this as Fragment
                (fragment as? BackPressListener)?.onBackPressed()
                Unit
            }
            5 -> {
                // Branches 5 and 6 only cast their argument. A wrong type throws
                // ClassCastException; otherwise the result is Unit.
                _this as DataResult<*>
                Unit
            }
            6 -> {
                _this as Boolean
                Unit
            }
            else -> {
                (_this as SubscriptionInfo).externalId.value
            }
        }
    }
}
