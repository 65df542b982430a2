package ui.components.generic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

/**
 * Scaffold content slot that paints the theme background under the caller's content.
 */
class GenericScaffoldBody(
    private val content: ComposableLambda,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller gave no state for innerPadding (bits 1-2 are zero), compare it now: 4
        // marks it changed, 2 marks it the same.
        if ((dirty and 6) == 0) dirty = dirty or if (composer.changed(innerPadding)) 4 else 2
        // The mask 19 covers the padding bits and bit 16; 18 means the padding is unchanged and
        // skipping is allowed.
        if ((dirty and 19) != 18 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1832816594,

                    dirty,

                    -1,
                    "com.orange.es.orangetv.presentation.view.ui.components.generic.GenericScaffold.<anonymous> (GenericScaffold.kt:102)"
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .background(MaterialTheme.colorScheme.background)
            ) {
                // Passes on only the padding change bits (mask 14) so the content can make its own
                // skip decision.
                content(innerPadding, composer, (dirty and 14))
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
