/*
 * Replays one GenericSwitch.Switch call with a captured checked state, change callback, modifier
 * and enabled flag. The Object-typed invoke unboxes the composer and changed int, and the typed
 * invoke forwards everything with the new composer.
 */
package ui.components.generic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleRenderer implements Function2 {

    public final boolean checked;
    /**
     * Forwarded to Switch; this class never invokes it, so checked stays at the value given at
     * construction.
     */
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changedFlags;
    /**
     * Passed to Switch as its final argument exactly as captured.
     */
    public final int flags;

    public ToggleRenderer(boolean checked, Function1 onCheckedChange,
            Modifier modifier, boolean enabled, int changedFlags, int flags) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The lowest bit of the captured mask is set before updateChangedFlags, so the replayed
        // Switch call is treated as forced regardless of the $changed received.
        GenericSwitch.Switch(this.checked, this.onCheckedChange, this.modifier, this.enabled,
                $composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.flags);
    }
}
