/*
 * Content lambda that draws the settings fragment's SettingsScreen, skipping the group when
 * Compose reports that nothing changed.
 */
package app.settings.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsScreenWrapper implements Function2 {
    public final SettingsFragment fragment;


    public SettingsScreenWrapper(SettingsFragment fragment) {
        this.fragment = fragment;
    }


    public final Object invoke(Object composerArg, Object changedArg) {

        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Renders unless the low two bits of the flags equal 2 and the composer allows skipping;
        // for example, flags 2 while skipping jump to the group end.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // A trace is started only while tracing is in progress, and the same check guards the
            // matching end call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-287366544, changed, -1, "com.orange.es.orangetv.presentation.view.feature.settings.fragment.SettingsFragment.onViewCreated.<anonymous>.<anonymous> (SettingsFragment.kt:69)");
            }

            fragment.SettingsScreen(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
