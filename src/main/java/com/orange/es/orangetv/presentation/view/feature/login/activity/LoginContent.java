/*
 * Supplies the Compose content of the login screen: invoke takes a Composer and change flags, and
 * either skips or builds two callbacks that it passes to LoginNavigation along with the activity's
 * onboarding flag. Each callback is remembered in its own replace group, keyed on the activity
 * instance, so recompositions reuse the same objects until a different activity is seen. The
 * eligibility callback turns each EligibilityVO subtype into a NavigationCommand and sends it
 * through the activity's deep-link navigator.
 */
package com.orange.es.orangetv.presentation.view.feature.login.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.navigation.NavigationCommand;
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityStatus;
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityVO;
import app.login.navigation.LoginNavigationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

/**
 * The first invoke argument must be a Composer and the second a Number; any other types make the
 * casts throw ClassCastException.
 */
public final class LoginContent implements Function2 {
    /**
     * Source of the login-complete callback, the onboarding flag and the deep-link navigator, and
     * the key that both remembered callbacks are checked against.
     */
    public final LoginActivity activity;

    public LoginContent(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerParam, Object changed) {
        Composer composer = (Composer) composerParam;
        int dirty = ((Number) changed).intValue();
        // When the low two bits of the flags equal 0b10 and the composer reports it may skip,
        // nothing is rebuilt and the composer jumps to the end of this group.
        if ((dirty & 0b0011) == 0b0010 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // This trace start is paired with traceEventEnd below, and both run only while
                // tracing is active.
                ComposerKt.traceEventStart(2145664841, dirty, -1,
                        "com.orange.es.orangetv.presentation.view.feature.login.activity.LoginActivity.onCreate.<anonymous>.<anonymous> (LoginActivity.kt:59)");
            }
            // Each startReplaceGroup must be closed by its endReplaceGroup before the next one
            // opens, so that each remembered value stays in its own slot.
            composer.startReplaceGroup(1434945151);
            boolean key2 = composer.changedInstance(activity);
            Object value2 = composer.rememberedValue();
            // The Empty sentinel marks a slot that has never been filled, so the first composition
            // always creates the value; after that it is replaced only when changedInstance sees a
            // different activity.
            if (key2 || value2 == Composer.Companion.getEmpty()) {
                // Reference to LoginActivity.handleLoginSuccess()
                value2 = new LoginCompleteAction(activity);
                composer.updateRememberedValue(value2);
            }
            Function0 onLoginComplete = (Function0) value2;
            composer.endReplaceGroup();
            // Read again on every pass rather than remembered, so LoginNavigation always gets the
            // activity's current flag.
            boolean onboarding = activity.isOnboarding;
            Function0 onLoginSuccess = onLoginComplete;

            composer.startReplaceGroup(1434948334);
            boolean key = composer.changedInstance(activity);
            Object value = composer.rememberedValue();
            if (key || value == Composer.Companion.getEmpty()) {
                // The eligibility screen the login raises, on the app's navigator: each styled VO with
                // an Unspecified status and empty strings; any other VO opens NRS.
                value = (Function1<EligibilityVO, Unit>) vo -> {
                    NavigationCommand screen;
                    if (vo instanceof EligibilityVO.Style1ZoneNoButtonsVO) screen = new NavigationCommand.EligibilityPurchase(new EligibilityStatus.Unspecified(""), vo, "", "");
                    else if (vo instanceof EligibilityVO.Style1Zone1ButtonVO) screen = new NavigationCommand.EligibilityDialog(new EligibilityStatus.Unspecified(""), vo, "", "");
                    else if (vo instanceof EligibilityVO.Style1Zone2ButtonsVO) screen = new NavigationCommand.EligibilityRent(new EligibilityStatus.Unspecified(""), vo, "", "");
                    else if (vo instanceof EligibilityVO.Style3ZonesNoButtonsVO) screen = new NavigationCommand.EligibilityNotice(new EligibilityStatus.Unspecified(""), vo, "", "");
                    else if (vo instanceof EligibilityVO.Style3Zones1ButtonVO) screen = new NavigationCommand.EligibilityOffer(new EligibilityStatus.Unspecified(""), vo, "", "");
                    else if (vo instanceof EligibilityVO.Style3Zones2ButtonsVO) screen = new NavigationCommand.EligibilityUpsell(new EligibilityStatus.Unspecified(""), vo, "", "");
                    // The old NRS layout carries its NRS (flag) id as its entry point.
                    else if (vo instanceof EligibilityVO.StyleNRSOldVO) screen = new NavigationCommand.OpenNrs(((EligibilityVO.StyleNRSOldVO) vo).getEntryPoint(), null);
                    else screen = new NavigationCommand.OpenNrs(null, null);
                    // Each call of the callback navigates once, from the activity, with the chosen
                    // command and two false flags passed on unchanged.
                    activity.getDeepLinkNavigator().navigate(screen, activity, false, false);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(value);
            }
            Function1 onAction = (Function1) value;
            composer.endReplaceGroup();

            // Passes 0 as the change flags for LoginNavigation's own parameters.
            LoginNavigationKt.LoginNavigation(onLoginSuccess, onAction, onboarding, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
