/*
 * Holds a login UI state, an action callback and a flags value, and each time it is invoked with a
 * Composer it draws LoginFields from those stored values.
 */
package app.login.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.login3.LoginUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {

    public final LoginUiState state;
    public final Function1 onAction;
    public final int changed;

    public ContentComposable(LoginUiState state, Function1 onAction, int changed) {
        this.state = state;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is always set before the flags go through updateChangedFlags, so a stored 4 is
        // passed in as 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LoginScreenContentKt.LoginFields(this.state, onAction, composer, flags);

        return Unit.INSTANCE;
    }

}
