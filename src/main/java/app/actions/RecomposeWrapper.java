/*
 * Holds the arguments of one RecoverPasswordSmsScreen.Content call and replays that call whenever
 * Compose invokes it with a Composer, reusing the same state, flag and event callback.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import recoverpassword.RecoverPasswordUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeWrapper implements Function2 {
    public final RecoverPasswordUiState uiState;
    public final boolean enabled;
    public final Function1 onEvent;
    public final int changed;

    public RecomposeWrapper(RecoverPasswordUiState uiState, boolean enabled, Function1 onEvent, int changed) {
        this.uiState = uiState;
        this.enabled = enabled;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is forced on before updateChangedFlags adjusts the mask.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RecoverPasswordSmsScreen.Content(this.uiState, this.enabled, this.onEvent, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
