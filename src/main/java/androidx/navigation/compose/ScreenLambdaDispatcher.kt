/*
 * Bundles several single-argument lambdas into one function object; kind picks the branch invoke
 * runs, and each branch casts its argument to the type it expects, so a mismatched kind and
 * argument throws.
 */
package androidx.navigation.compose

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.navigation.NavBackStackEntry
import kotlinx.serialization.json.JsonBuilder
import app.result2.Result2
import version.VersionDialogData

class ScreenLambdaDispatcher(val kind: Int) : (Any?) -> Any? {
    override fun invoke(
        p0: Any?,
    ): Any? {
        return when (kind) {
            0 -> {
                val entry: NavBackStackEntry = p0 as NavBackStackEntry
                c(entry)
            }

            1 -> {
                val builder: JsonBuilder = p0 as JsonBuilder
                builder.ignoreUnknownKeys = true
                Unit
            }

            2 -> {
                val builder: JsonBuilder = p0 as JsonBuilder
                builder.ignoreUnknownKeys = true
                Unit
            }

            3 -> {
                // Yields the success value cast to String?, or null on failure; a success holding
                // a non-string value throws on that cast.
                val state_one: Result2<*> = p0 as Result2<*>
                when (state_one) {
                    is Result2.Success<*> -> state_one.value as String?
                    is Result2.Failure -> null
                }
            }

            // This branch and the final one only type-check their argument and return Unit; kinds
            // 1 and 2 likewise behave identically.
            4 -> {
                p0 as DrawScope
                Unit
            }

            else -> {
                p0 as VersionDialogData
                Unit
            }
        }
    }
}
