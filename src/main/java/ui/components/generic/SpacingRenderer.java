/*
 * Stores the arguments of one AnimatedProgressBar.ProgressBar call, a float, a modifier and two
 * long colour values, and makes that call again with whatever Composer it is invoked with. The
 * Object-typed invoke only unboxes its arguments and returns Unit.
 */
package ui.components.generic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacingRenderer implements Function2 {

    public final float spacing;
    public final Modifier modifier;
    public final long startColor;
    public final long endColor;
    public final int changedFlags;

    public SpacingRenderer(float spacing, Modifier modifier, long startColor, long endColor, int changedFlags) {
        this.spacing = spacing;
        this.modifier = modifier;
        this.startColor = startColor;
        this.endColor = endColor;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // startColor and endColor are both long values and must stay in this order. The received
        // $changed is ignored; the captured mask is forced and re-encoded.
        AnimatedProgressBar.ProgressBar(this.spacing, this.modifier, this.startColor,
                this.endColor, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
    }
}
