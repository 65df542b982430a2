/*
 * A DrawScope action that draws nothing, for callers that need a no-op draw lambda.
 */
package app.vps.ui

import androidx.compose.ui.graphics.drawscope.DrawScope

object LinearProgressDrawScopeAction : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Intentionally draws nothing.
    }
}
