/*
 * Restart lambda for the toolbar composable that keeps its two click callbacks and calls the
 * toolbar again with a fresh composer.
 */
package app.playback3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TwoActionComposable implements Function2 {
    public final int changedFlags;
    public final Function0 onFirst;
    public final Function0 onSecond;

    public TwoActionComposable(final Function0 onFirst, final Function0 onSecond, final int changedFlags) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        ((Integer) changed).intValue();
        // The callbacks keep their constructor order, and the flags are the captured changedFlags
        // with bit 0 set, passed through updateChangedFlags.
        VpsScreenComponents.toolbar(this.onFirst, this.onSecond, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
