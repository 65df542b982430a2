/*
 * Replays the parameterless vertical divider composable for Compose; the only state it keeps is
 * the caller's changed flags, which invoke forces with bit 0 before passing them through
 * updateChangedFlags.
 */
package app.playback3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VerticalDividerWrapper implements Function2 {


    public final int changed;

    public VerticalDividerWrapper(int changed) {
        this.changed = changed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        VpsScreenComponents.verticalDivider(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
