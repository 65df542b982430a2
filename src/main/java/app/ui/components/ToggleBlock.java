/*
 * Stores the modifier, the enabled flag and a value-change callback. invoke calls
 * MuteGradientButton with them and the Composer that Compose supplies, then returns Unit.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleBlock implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * A Function1 held by reference and passed back on restart; this class never calls it itself.
     */
    public final Function1 onValueChange;
    public final int changedFlags;

    public ToggleBlock(Modifier modifier, boolean enabled, Function1 onValueChange, int changedFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        // Setting bit 1 marks a forced recompose before updateChangedFlags rewrites the mask.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        boolean enabled = this.enabled;
        Function1 onValueChange = this.onValueChange;
        MuteGradientButtonKt.MuteGradientButton(this.modifier, enabled, onValueChange, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
