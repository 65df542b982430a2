/*
 * Bundles five unrelated actions into one function object, with the selector fixed at construction
 * choosing the branch. Every branch casts its argument without checking, so an argument of the
 * wrong type throws ClassCastException.
 */
package androidx.compose.foundation.gestures

import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.fragment.app.Fragment
import app.navigation.RefreshableFragment
import kotlinx.serialization.json.JsonBuilder
import app.result2.Result2
import app.vps.VpsUiState

class ActionDispatcher(val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> return BringIntoViewSpec_androidKt.a(p1 as CompositionLocalAccessorScope)
            1 -> {
                p1 as JsonBuilder
                p1.ignoreUnknownKeys = true
                return Unit
            }
            2 -> {
                val result2 = p1 as Result2<*>
                // Any non-Success result yields null, and a Success whose value is neither null
                // nor a String throws on the cast.
                return if (result2 is Result2.Success) result2.value as String? else null
            }
            3 -> return (p1 as VpsUiState).copy(programSelected = null)
            else -> {
                // Every selector other than 0 to 3 lands here, and a fragment that is not a
                // RefreshableFragment is left untouched.
                val fragment = p1 as Fragment
                (fragment as? RefreshableFragment)?.refresh()
                return Unit
            }
        }
    }
}
