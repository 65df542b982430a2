/*
 * Lets one class serve as three no-argument callbacks, chosen by caseIndex: read a State, dismiss
 * a dialog, or request focus.
 */
package androidx.compose.material3.internal

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import app.snap.CustomDialog

// Runs one of several captured lambda bodies, picked by [caseIndex].
class DismissOrFocusAction(@JvmField val captured: Any?, @JvmField val caseIndex: Int) : Function0<Any?> {
    /**
     * Every index other than 0 and 1, negatives included, requests focus.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> return k(captured as State<*>)
            1 -> {
                (captured as CustomDialog).dismiss()
                return Unit
            }
            else -> {
                (captured as FocusRequester).requestFocus()
                return Unit
            }
        }
    }
}
