/*
 * Stores the modifier, the CastCrewVO and the value-change callback from the last composition.
 * When Compose invokes it, it calls CastCrewCard again with them and the new Composer.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.vps.CastCrewVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecompositionBlock implements Function2 {
    public final Modifier modifier;
    public final CastCrewVO state;
    public final Function1 onValueChange;
    public final int changedFlags;
    /**
     * Passed back to CastCrewCard unchanged, unlike changedFlags, which gets the force bit and
     * then goes through updateChangedFlags.
     */
    public final int defaultFlags;

    public RecompositionBlock(Modifier modifier, CastCrewVO state, Function1 onValueChange, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.state = state;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        // Bit 1 marks the call as a forced recompose.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function1 onValueChange = this.onValueChange;
        int defaultFlags = this.defaultFlags;
        CastCrewCardKt.CastCrewCard(this.modifier, this.state, onValueChange, composer, updateChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
