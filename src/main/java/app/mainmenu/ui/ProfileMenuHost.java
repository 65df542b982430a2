/*
 * Composable body that places the profile dialog inside AppTheme.ThemedContent. On each
 * non-skipped call it builds a ProfileDialogContent from the captured activity and menu
 * parameters. It passes that object to rememberComposableLambda under key -1390759147, the key
 * ProfileDialogContent also traces under. The dialog content therefore always renders inside the
 * app theme.
 */
package app.mainmenu.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.api.ProfileMenuParams;
import app.theme.AppTheme;

import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileMenuHost implements Function2 {

    public final MainActivity activity;
    public final ProfileMenuParams menuState;

    public ProfileMenuHost(MainActivity activity, ProfileMenuParams menuState) {
        this.activity = activity;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o2).intValue();
        // Flags whose low two bits equal 2, together with a skipping composer, end the group
        // without building a new inner body.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1054735584, intValue, -1, "com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity.initProfileMenu.<anonymous>.<anonymous> (MainActivity.kt:335)");
            }
            ProfileMenuParams menuState = this.menuState;
            MainActivity activity = this.activity;
            // A fresh ProfileDialogContent is created here, but rememberComposableLambda keeps one
            // lambda for this call site and keys it to -1390759147.
            AppTheme.ThemedContent(ComposableLambdaKt.rememberComposableLambda(-1390759147, true, new ProfileDialogContent(activity, menuState), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
