/*
 * Captures a login UI state, an enabled flag, padding, a click callback and a flags value, then
 * draws LoginScreenContent with exactly those captured arguments each time it is invoked with a
 * Composer; nothing is recomputed between calls.
 */
package app.login.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.login3.LoginUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaddedContentComposable implements Function2 {

    public final LoginUiState state;
    public final boolean enabled;
    public final PaddingValues padding;
    public final Function1 onClick;
    public final int changed;

    public PaddedContentComposable(LoginUiState state, boolean enabled, PaddingValues padding, Function1 onClick,
            int changed) {
        this.state = state;
        this.enabled = enabled;
        this.padding = padding;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        // The first argument must be a Composer and the second an Integer; the integer is unboxed
        // and then ignored, so a null second argument throws NullPointerException.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();

        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LoginScreenContentKt.LoginScreenContent(state, enabled, padding, onClick, composer, flags);

        return Unit.INSTANCE;
    }
}
