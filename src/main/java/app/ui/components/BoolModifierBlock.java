/*
 * Lets LoadingComponent recompose on its own by re-running it with the flag and Modifier.Companion
 * kept from the last composition.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoolModifierBlock implements Function2 {
    public final boolean enabled;
    /**
     * Typed as Modifier.Companion, so this field can hold only the empty modifier, not a chained
     * one.
     */
    public final Modifier.Companion modifier;
    public final int changedFlags;

    public BoolModifierBlock(boolean enabled, Modifier.Companion modifier, int changedFlags) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        // The force bit is set first, and then updateChangedFlags rewrites the mask for
        // LoadingComponent.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LoadingComponentKt.LoadingComponent(this.enabled, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
