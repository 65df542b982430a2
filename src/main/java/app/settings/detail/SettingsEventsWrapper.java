/*
 * Lets the Compose runtime re-run SettingsFragment.ObserveEvents on recomposition. It keeps the
 * fragment and the flags of the first call, and passes them back each time the scope restarts with
 * a Composer and an int.
 */
package app.settings.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for SettingsFragment.ObserveEvents.
 */
public final class SettingsEventsWrapper implements Function2 {
    public final SettingsFragment fragment;
    public final int changed;

    public SettingsEventsWrapper(SettingsFragment fragment, int changed) {
        this.fragment = fragment;
        this.changed = changed;
    }


    /**
     * Only the flags stored at construction reach ObserveEvents; the flags argument the runtime
     * passes in is unboxed and then dropped.
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        int changed=this.changed;
        // OR-ing 1 makes the restarted scope run instead of skipping.
        fragment.ObserveEvents(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
