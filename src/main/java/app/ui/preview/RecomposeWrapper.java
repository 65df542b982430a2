/*
 * Re-runs the subtitle section composable when its recompose scope is invalidated. It passes the
 * stored flags with the lowest bit set, through updateChangedFlags.
 */
package app.ui.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeWrapper implements Function2 {

    public final int flags;

    public RecomposeWrapper(int i) {
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ProfileSelectionScreenContentKt.subtitleSection((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

}
