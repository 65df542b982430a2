/*
 * Captures every argument of one DownloadsScreen call so the screen can be redrawn later with a
 * fresh Composer. invoke unboxes and then ignores its second argument. It passes the stored
 * changed value, with its lowest bit set and run through updateChangedFlags, as the flags of the
 * replayed call.
 */
package app.downloads.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import toolbar.actions.DownloadsViewModel;

public final class DownloadsScreenRenderer implements Function2 {
    public final DownloadsViewModel state;
    public final boolean isLoading;
    public final Function1 onEvent;
    public final Function1 onNavigate;
    public final Function0 onBack;
    public final Function0 onRefresh;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onProfileSelected;
    public final Function1 onDismissError;
    /**
     * Change flags from the captured call, reused unchanged on every replay.
     */
    public final int changed;

    /**
     * Arguments are positional and most callbacks share the raw Function1 type, so swapping two
     * still compiles but routes events to the wrong handler; keep the order matching
     * DownloadsScreen.
     */
    public DownloadsScreenRenderer(DownloadsViewModel state, boolean isLoading, Function1 onEvent, Function1 onNavigate, Function0 onBack, Function0 onRefresh, Function1 onItemClick, Function1 onItemLongClick, Function1 onProfileSelected, Function1 onDismissError, int changed) {
        this.state = state;
        this.isLoading = isLoading;
        this.onEvent = onEvent;
        this.onNavigate = onNavigate;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onProfileSelected = onProfileSelected;
        this.onDismissError = onDismissError;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        int changed = this.changed;
        DownloadsScreenKt.DownloadsScreen(this.state, this.isLoading, this.onEvent, this.onNavigate, this.onBack, this.onRefresh, this.onItemClick, this.onItemLongClick, this.onProfileSelected, this.onDismissError, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
