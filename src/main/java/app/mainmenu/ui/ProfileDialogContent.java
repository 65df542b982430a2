/*
 * Composable body that shows ProfileDialog for the captured menu parameters only while the
 * activity's drawer-open value is true. ProfileMenuHost builds it and passes it to
 * rememberComposableLambda under key -1390759147, the same key this body uses for its trace event.
 * Each non-skipped call is bracketed by optional trace events and returns Unit.
 */
package app.mainmenu.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.api.ProfileMenuParams;
import app.profilemenu.ProfileDialogKt;

import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileDialogContent implements Function2 {

    public final MainActivity activity;
    public final ProfileMenuParams menuState;

    public ProfileDialogContent(MainActivity activity, ProfileMenuParams menuState) {
        this.activity = activity;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o2).intValue();
        // When the low two bits of the flags equal 2 and the composer reports it can skip, the
        // group is closed at once and the dialog is not emitted again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1390759147, intValue, -1, "com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity.initProfileMenu.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:335)");
        }
        int marker = MainActivity.staticInitMarker;
        MainActivity activity = this.activity;
        // The Boolean read here decides whether the dialog is emitted; a false value leaves this
        // group empty.
        if (((Boolean) activity.drawerOpenState.getValue()).booleanValue()) {
            ProfileDialogKt.ProfileDialog(this.menuState, composer, 0);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
