/*
 * Restart lambda that calls EpgPagerKt.EpgPager again with the captured UI state, click callback
 * and enabled flag, and takes the changed mask as its first constructor argument.
 */
package epg.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.viewmodel.EpgUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenEnabledLambda implements Function2 {
    public final EpgUiState state;
    public final boolean enabled;
    public final Function1 onClick;
    public final int changedFlags;

    public ScreenEnabledLambda(int i, EpgUiState epgUiState, Function1 function1, boolean z) {
        this.state = epgUiState;
        this.enabled = z;
        this.onClick = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the force bit on the stored mask and passes it through updateChangedFlags; the
        // Integer passed to invoke plays no part, so for example a stored 2 yields
        // updateChangedFlags(3).
        int i = this.changedFlags | 1;
        EpgUiState epgUiState = this.state;
        boolean z = this.enabled;
        EpgPagerKt.EpgPager(RecomposeScopeImplKt.updateChangedFlags(i), composer, epgUiState, this.onClick, z);
        return Unit.INSTANCE;
    }
}
