/*
 * Composes no content: when the low bits of $changed equal 2 and the composer is skipping it skips
 * to the group end, otherwise it only opens and closes a trace event. Its trace key is the same
 * number ComposableSingletons uses for the lambda wrapping this instance.
 */
package ui.components.generic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewLambda implements Function2 {
    /**
     * Stateless, so one shared instance is enough; ComposableSingletons wraps this object.
     */
    public static final PreviewLambda instance = new PreviewLambda();

    public PreviewLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Low two bits equal to 2 mean no change was reported, and with getSkipping() that permits
        // the skip at the end.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2016780480, $changed, -1, "com.example.tvapp.presentation.view.ui.components.generic.ComposableSingletons$GenericBottomSheetKt.lambda-1.<anonymous> (GenericBottomSheet.kt:132)");
            }
            // Nothing is emitted between the start and end of the trace, and both return paths
            // leave the composer in the same state.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }
}
