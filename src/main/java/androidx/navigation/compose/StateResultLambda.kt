/*
 * Holds several single-argument lambdas in one function object, with kind choosing the branch
 * invoke runs and the argument cast to that branch's expected type.
 */
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.login3.LoginUiState
import app.result2.Result2

@Suppress("UNCHECKED_CAST")
class StateResultLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(
        p0: Any?,
    ): Any? {
        return when(kind) {
            0 -> {
                val transition: AnimatedContentTransitionScope<NavBackStackEntry> = p0 as AnimatedContentTransitionScope<NavBackStackEntry>
                A(transition)
            }

            1 -> {
                p0 as Result2<*>
                Unit
            }

            2 -> {
                // Only an exact, case-sensitive match counts, and an empty list gives false; a
                // success whose value is not a list throws on the cast.
                val state_one: Result2<*> = p0 as Result2<*>
                // True when a successful result lists the "TVD2C" terminal type.
                when (state_one) {
                    is Result2.Success<*> -> (state_one.value as List<String>).any { it == "TVD2C" }
                    is Result2.Failure -> false
                }
            }

            else -> {
                // Every kind outside 0 to 2 expects a LoginUiState and returns a copy with
                // showRegisterTerminal set.
                val state_two: LoginUiState = p0 as LoginUiState
                state_two.copy(showRegisterTerminal = true)
            }
        }
    }
}
