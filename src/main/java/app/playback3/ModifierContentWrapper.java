/*
 * Captures the arguments of one rentButton call so Compose can replay it: invoke reads the
 * Composer, copies the stored vo, Float value, modifier and click handler, and calls
 * VpsScreenComponents.rentButton with the saved changed flags forced by bit 0.
 */
package app.playback3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.vps.DetailAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierContentWrapper implements Function2 {
    public final Modifier modifier;

    public final DetailAction.NavigationAction.NewVpsVo newVpsVo;

    public final Function0 onClick;

    /**
     * Boxed Float passed straight through to rentButton; this code never unboxes it, so a null is
     * passed on as null.
     */
    public final Float fl;

    public final int changed;

    /**
     * Constructor parameters come in the order rentButton takes them, which differs from the field
     * declaration order.
     */
    public ModifierContentWrapper(DetailAction.NavigationAction.NewVpsVo newVpsVo, Float fl, Modifier modifier, Function0 onClick, int changed) {
        this.newVpsVo = newVpsVo;
        this.fl = fl;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        DetailAction.NavigationAction.NewVpsVo vo = this.newVpsVo;
        Float value = this.fl;
        Modifier currentModifier = this.modifier;
        Function0 click = this.onClick;
        int currentChanged = this.changed;
        VpsScreenComponents.rentButton(vo,value,currentModifier,click,composer, RecomposeScopeImplKt.updateChangedFlags(currentChanged | 1));

        return Unit.INSTANCE;
    }
}
