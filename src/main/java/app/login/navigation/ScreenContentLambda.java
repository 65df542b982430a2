/*
 * Restart lambda that re-runs LoginNavigation with the captured content, onAction and isEnabled
 * whenever Compose restarts the scope it was registered on.
 */
package app.login.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final Function0 content;
    public final Function1 onAction;
    public final boolean isEnabled;
    /**
     * The changed mask from the original call, reused on every restart in place of the value
     * Compose passes in.
     */
    public final int changedFlags;

    public ScreenContentLambda(Function0 content, Function1 onAction, boolean isEnabled, int changedFlags) {
        this.content = content;
        this.onAction = onAction;
        this.isEnabled = isEnabled;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 marks the call as forced, so LoginNavigation runs its body instead of
        // skipping even when its arguments compare equal.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LoginNavigationKt.LoginNavigation(this.content, this.onAction, this.isEnabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
