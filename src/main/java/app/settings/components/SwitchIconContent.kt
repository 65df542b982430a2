/*
 * Fills a column slot with one image loaded from the text URL, padded by 3dp, scaled with Fit and
 * centred. invoke follows the Compose convention for a composable lambda: it takes the column
 * scope, the active Composer and change flags, and may skip its body. Otherwise it draws the image
 * between optional trace events.
 */
package app.settings.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.components.generic.GenericImagesKt

internal class SwitchIconContent(@JvmField val text: String) : kotlin.jvm.functions.Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // When the flags show no relevant change and the composer allows skipping, the earlier
        // output is kept and the image is not requested again.
        if (((changed and 0x11) == 16) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    664921669,
                    changed,
                    -1,
                    "com.orange.es.orangetv.presentation.view.feature.settings.ui.components.SwitchComponent.<anonymous>.<anonymous>.<anonymous> (SwitchComponent.kt:74)"
                )
            }
            GenericImagesKt.LoadImageByUrl(
                text,
                null,
                Modifier.padding(all = 3.dp),
                false,
                androidx.compose.ui.layout.ContentScale.Companion.Fit,
                null,
                Alignment.Center,
                false,
                0,
                0.0f,
                composer,
                1597872,
                936
            )
            // The end event is guarded by the same trace check as the start, so trace sections
            // stay paired.
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        }
    }
}
