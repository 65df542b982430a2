/*
 * Content lambda holding no state. It either skips its group or emits only a matched pair of trace
 * events, composing no UI in either branch.
 */
package ui.components.generic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopModalBarActions implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Mask 2 with a skipping composer takes the skip branch; mask 3 gives 3 & 3 = 3 and runs
        // the trace-only body.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1868086082, intValue, -1, "com.example.es.tvapp.presentation.view.ui.components.generic.TopModalBar.<anonymous> (GenericBottomSheet.kt:191)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
