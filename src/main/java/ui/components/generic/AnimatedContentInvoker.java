/*
 * Composable content lambda that animates between the states of a shared boolean. When invoked
 * with a Composer and a changed mask, it either skips the group or calls AnimatedContent. The call
 * uses the state's current value as its target and
 * TransparentTextFieldSingletons.visibilityToggleIcon as the content drawn for each state.
 */
package ui.components.generic;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimatedContentInvoker implements Function2 {

    /**
     * Read through getValue during composition, so a write to this state recomposes this lambda
     * and makes AnimatedContent move to the new target value.
     */
    public final  MutableState<Boolean> visible;

    public AnimatedContentInvoker(MutableState<Boolean> visible) {
        this.visible = visible;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Skips only when the two low bits of the mask equal 2 and the composer allows skipping.
        // For example, a mask of 6 gives 6 & 3 = 2 and may skip, while a mask of 3 gives 3 and
        // always runs the body.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing calls are bracketed by isTraceInProgress checks, so start and end events are
            // emitted only as a matched pair while a trace is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-502137831, intValue, -1, "com.example.es.tvapp.presentation.view.ui.components.generic.TransparentTextField.<anonymous>.<anonymous> (TransparentTextField.kt:61)");
            }
            AnimatedContentKt.AnimatedContent((Boolean) visible.getValue(), null, null, null, "", null, TransparentTextFieldSingletons.visibilityToggleIcon, composer, 1597440, 46);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
