/*
 * Composable content lambda that renders owner.EpgScreen. It skips when Compose allows and wraps
 * the call in trace events while tracing is on.
 */
package epg.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EpgContentLambda implements Function2 {
    public final EpgFragment owner;

    public EpgContentLambda(EpgFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the low two bits of changed equal 2 and the composer reports skipping, the body is
        // not run and the group is ended as it was.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1371926079, changed, -1, "com.orange.es.orangetv.presentation.view.feature.epg.fragment.EpgFragment.onViewCreated.<anonymous>.<anonymous> (EpgFragment.kt:39)");
        }
        // The screen is called with changed flags 0.
        owner.EpgScreen(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
