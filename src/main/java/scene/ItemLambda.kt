/*
 * Supplies a lazy-list item that shows a LoadingRow, with trace events around it while tracing
 * runs. It is registered as SceneLandingComposables.lambda1 under 1949397089, the key its trace
 * start also uses.
 */
package scene

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ui.LoadingRow

object ItemLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skips only when bit 16 is set, bit 1 is clear and the composer allows skipping: changed
        // 16 masks to 16 and skips, while 17 masks to 17 and renders.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1949397089,
                changed,
                -1,
                "com.example.tvapp.presentation.view.feature.scenelanding2.ComposableSingletons\$SceneLandingScreenKt.lambda-1.<anonymous> (SceneLandingScreen.kt:220)",
            )
        }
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
