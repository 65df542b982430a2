/*
 * Stores the arguments of one CircularProgressWithIcon.CircularProgressWithIcon call and replays
 * them with whatever Composer it is invoked with. The Object-typed invoke only unboxes its
 * arguments and returns Unit.
 */
package ui.components.generic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DpSpacingRenderer implements Function2 {

    public final float width;
    public final int count;
    public final Dp padding;
    public final int changedFlags;

    public DpSpacingRenderer(float width, int count, Dp padding, int changedFlags) {
        this.width = width;
        this.count = count;
        this.padding = padding;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The $changed argument is dropped; the callee sees the captured mask with its lowest bit
        // forced on, re-encoded by updateChangedFlags.
        CircularProgressWithIcon.CircularProgressWithIcon(this.width, this.count,
                this.padding, $composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
    }
}
