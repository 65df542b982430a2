/*
 * Composable content lambda for the profile selection fragment. Unless Compose allows skipping, it
 * renders the selection screen for the fragment's view model and then ObserveEvents, in that
 * order. Both calls run inside trace events when tracing is on.
 */
package profiles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.preview.ProfileSelectionScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import profiles.selection.ProfilesViewModel;

public final class ProfileSelectionContentLambda implements Function2 {
    public final ProfileSelectionFragment fragment;

    public ProfileSelectionContentLambda(ProfileSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits equal 2 and the composer reports skipping, the screen and event
        // observation are both left as they were.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(847084919, intValue, -1, "com.orange.es.orangetv.presentation.view.feature.profiles.fragment.ProfileSelectionFragment.onViewCreated.<anonymous>.<anonymous> (ProfileSelectionFragment.kt:74)");
        }
        ProfileSelectionFragment.Companion companion = ProfileSelectionFragment.Companion;
        ProfileSelectionFragment profileSelectionFragment = fragment;
        // The view model is cast to ProfilesViewModel; any other type would throw
        // ClassCastException here.
        ProfileSelectionScreenKt.screen((ProfilesViewModel) profileSelectionFragment.getViewModel(), composer, 0);
        profileSelectionFragment.ObserveEvents(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
