/*
 * Restart lambda that calls EpgLiveContentKt.EpgLiveContent again with the captured state, click
 * callback and enabled flag. The constructor takes the changed mask first, and the Integer given
 * to invoke is ignored.
 */
package epg.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.viewmodel.EpgUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LiveContentLambda implements Function2 {
    public final EpgUiState state;
    public final Function1 onClick;
    public final boolean enabled;
    public final int changedFlags;

    public LiveContentLambda(int i, EpgUiState epgUiState, Function1 function1, boolean z) {
        this.state = epgUiState;
        this.onClick = function1;
        this.enabled = z;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // EpgLiveContent takes the updated mask first, then the composer, state, callback and
        // enabled flag, with bit 0 forced on.
        EpgLiveContentKt.EpgLiveContent(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.state, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
