/*
 * Content lambda holding no state. It follows the same skip or trace pattern as its sibling but
 * uses its own trace key, and it composes no UI on either path.
 */
package ui.components.generic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopModalBarContent implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // For example, mask 6 gives 6 & 3 = 2 and skips when allowed, while mask 0 gives 0 and
        // runs the body.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(669254076, intValue, -1, "com.example.es.tvapp.presentation.view.ui.components.generic.TopModalBar.<anonymous> (GenericBottomSheet.kt:183)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
