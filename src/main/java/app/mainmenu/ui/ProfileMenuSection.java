/*
 * Composable body that renders ProfileMenuContent for the captured menu parameters, bracketed by
 * optional trace events. ProfileMenuWrapper wraps it under key 1871853012 inside the app theme.
 */
package app.mainmenu.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.api.ProfileMenuParams;
import app.profilemenu.ProfileMenuContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileMenuSection implements Function2 {

    public final ProfileMenuParams menuState;

    public ProfileMenuSection(ProfileMenuParams menuState) {
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o2).intValue();
        // With the low two bits of the flags equal to 2 and a composer that can skip, the group
        // ends and the earlier content stays as it was.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1871853012, intValue, -1, "com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity.initProfileMenu.<anonymous>.<anonymous> (MainActivity.kt:340)");
            }
            // The menu parameters captured at construction are the only input; nothing from the
            // flags is forwarded except the literal 0.
            ProfileMenuContentKt.ProfileMenuContent(this.menuState, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
