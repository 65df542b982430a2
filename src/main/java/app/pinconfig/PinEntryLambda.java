/*
 * Restart lambda that re-invokes PinSettingsScreenContent with the captured state and onEvent, so
 * that content scope can recompose by itself.
 */
package app.pinconfig;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.pin.PinConfigUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PinEntryLambda implements Function2 {
    public final PinConfigUiState state;
    public final Function1 onEvent;
    public final int changedFlags;

    public PinEntryLambda(PinConfigUiState state, Function1 onEvent, int changedFlags) {
        this.state = state;
        this.onEvent = onEvent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The target is PinSettingsScreenContent, the same call PinSettingsScreen makes after
        // collecting state, and the captured mask is passed with the force bit.
        PinSettingsScreens.PinSettingsScreenContent(this.state, this.onEvent, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
