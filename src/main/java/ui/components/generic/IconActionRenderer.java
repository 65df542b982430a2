/*
 * Stores the label, modifier, icon and click callback of one GenericButtons.labelButton call and
 * makes that call again when invoked with a Composer. The Object-typed invoke exists to satisfy
 * Function2 and returns Unit.
 */
package ui.components.generic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconActionRenderer implements Function2 {

    public final String label;
    public final Modifier modifier;
    public final ImageVector icon;
    /**
     * Handed to labelButton as is; this class never invokes it itself.
     */
    public final Function0 onClick;
    public final int changedFlags;

    public IconActionRenderer(String label, Modifier modifier, ImageVector icon,
            Function0 onClick, int changedFlags) {
        this.label = label;
        this.modifier = modifier;
        this.icon = icon;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Only the captured mask is forwarded, with its lowest bit forced on, so the received
        // $changed has no effect on the callee.
        GenericButtons.labelButton(this.label, this.modifier, this.icon, this.onClick,
                $composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
    }
}
