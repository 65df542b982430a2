/*
 * Calls the fragment's SettingsScreen again with the composer it is given, passing the changed
 * flags stored at construction instead of those handed to invoke.
 */
package app.settings.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the fragment's SettingsScreen composable.
 */
public final class SettingsContentWrapper implements Function2 {
    public final SettingsFragment fragment;

    /**
     * Holds the changed flags of the call being restarted.
     */
    public final int changed;

    public SettingsContentWrapper(SettingsFragment fragment, int changed) {
        this.fragment = fragment;
        this.changed = changed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The second argument is unboxed and then dropped, so each restart starts from this stored
        // value.
        int currentChanged = this.changed;
        // Bit 0 forces the restarted SettingsScreen call to recompose.
        fragment.SettingsScreen(composer, RecomposeScopeImplKt.updateChangedFlags(currentChanged | 1));
        return Unit.INSTANCE;
    }
}
