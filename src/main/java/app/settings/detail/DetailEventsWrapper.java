/*
 * Calls the fragment's ObserveEvents again with the composer it is given, passing the changed
 * flags captured when this wrapper was built, not the flags handed to invoke.
 */
package app.settings.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the fragment's ObserveEvents composable.
 */
public final class DetailEventsWrapper implements Function2 {
    public final SettingsDetailFragment fragment;
    public final int changed;

    public DetailEventsWrapper(SettingsDetailFragment fragment, int changed) {
        this.fragment = fragment;
        this.changed = changed;
    }



    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The second argument is unboxed and then dropped, so every restart reuses the stored
        // flags.
        int i=changed;
        // OR-ing 1 forces the restarted ObserveEvents call to run again.
        fragment.ObserveEvents(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
