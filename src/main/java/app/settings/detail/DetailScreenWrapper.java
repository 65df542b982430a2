/*
 * Content lambda that draws the settings detail fragment's SettingsDetailScreen and lets Compose
 * skip the whole group when nothing requires a redraw.
 */
package app.settings.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailScreenWrapper implements Function2 {
    public final SettingsDetailFragment fragment;


    public DetailScreenWrapper(SettingsDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        // Skipping needs both the low two flag bits equal to 2 and a composer that allows
        // skipping; for example, flags 2 with skipping allowed skip the group, while flags 3
        // always render.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // The same check guards the trace start and the trace end, keeping each start paired
            // with its end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2022566640, changed, -1, "com.orange.es.orangetv.presentation.view.feature.settings.fragment.SettingsDetailFragment.onViewCreated.<anonymous>.<anonymous> (SettingsDetailFragment.kt:52)");
            }

            fragment.SettingsDetailScreen(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
