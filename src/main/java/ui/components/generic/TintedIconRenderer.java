/*
 * Replays one GenericButtons.genericIconButton call with a captured icon, label, modifier, tint
 * and click callback. The Object-typed invoke unboxes the composer and changed int, and the typed
 * invoke forwards the fields with the new composer.
 */
package ui.components.generic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TintedIconRenderer implements Function2 {

    public final ImageVector icon;
    public final String label;
    public final Modifier modifier;
    public final long tint;
    public final Function0 onClick;
    public final int changedFlags;

    public TintedIconRenderer(ImageVector icon, String label, Modifier modifier,
            long tint, Function0 onClick, int changedFlags) {
        this.icon = icon;
        this.label = label;
        this.modifier = modifier;
        this.tint = tint;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The received $changed plays no part; the callee sees the captured mask with its lowest
        // bit forced on and run through updateChangedFlags.
        GenericButtons.genericIconButton(this.icon, this.label, this.modifier, this.tint,
                this.onClick, $composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
    }
}
