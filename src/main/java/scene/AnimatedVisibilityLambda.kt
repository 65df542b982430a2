/*
 * Shows one LoadingRow as the content of an AnimatedVisibility block. While tracing is active, the
 * row is wrapped in Compose trace events. SceneLandingComposables.lambda2 registers this object
 * under 996236297, the same key its trace start uses.
 */
package scene

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ui.LoadingRow

object AnimatedVisibilityLambda : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer?,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                996236297,
                changed,
                -1,
                "com.example.tvapp.presentation.view.feature.scenelanding2.ComposableSingletons\$SceneLandingScreenKt.lambda-2.<anonymous> (SceneLandingScreen.kt:230)",
            )
        }
        // This runs on every call because there is no skip check, and LoadingRow always gets
        // changed 0.
        LoadingRow(
            modifier = null,
            composer = composer,
            changed = 0
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
