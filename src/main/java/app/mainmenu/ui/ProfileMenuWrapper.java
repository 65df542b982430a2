/*
 * Outer composable body for the profile menu; it places a ProfileMenuSection inside
 * AppTheme.ThemedContent, so the menu content renders under the app theme. The section goes
 * through rememberComposableLambda with key 1871853012, which matches the section's own trace key.
 * A new ProfileMenuSection is built only on calls that are not skipped.
 */
package app.mainmenu.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.api.ProfileMenuParams;
import app.theme.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileMenuWrapper implements Function2 {
    public final ProfileMenuParams menuState;

    public ProfileMenuWrapper(ProfileMenuParams menuState) {
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o2).intValue();
        // Flags ending in binary 10 plus a skipping composer close the group at once and create no
        // section.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1525323561, intValue, -1, "com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity.initProfileMenu.<anonymous> (MainActivity.kt:340)");
            }
            AppTheme.ThemedContent(ComposableLambdaKt.rememberComposableLambda(1871853012, true, new ProfileMenuSection(this.menuState), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
