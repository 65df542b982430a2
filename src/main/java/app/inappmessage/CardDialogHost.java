/*
 * Outer composable body of the card dialog, which wraps the dialog content in the app theme. It
 * forwards its five captured values unchanged to a CardDialogContent. That class does all the
 * handler and layout work, while this one only adds theming and tracing.
 */
package app.inappmessage;

import android.app.Activity;
import android.app.Dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.theme.AppTheme;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.CardMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

    public final class CardDialogHost implements Function2 {
        public final CardMessage message;
        public final FirebaseInAppMessagingDisplayCallbacks displayCallbacks;
        public final InAppMessageDisplay display;
        public final Dialog dialog;
        public final Activity activity;

        public CardDialogHost(CardMessage message, FirebaseInAppMessagingDisplayCallbacks displayCallbacks, InAppMessageDisplay display, Dialog dialog, Activity activity) {
            this.message = message;
            this.displayCallbacks = displayCallbacks;
            this.display = display;
            this.dialog = dialog;
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
            Composer composer = (Composer) composerArg;
            int composer2 = ((Number) changedArg).intValue();
            // Same skip rule as the inner body: work is done unless the arguments are reported
            // unchanged and skipping is allowed.
            if ((composer2 & 3) != 2 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2074267596, composer2, -1, "com.orange.es.orangetv.presentation.view.feature.notifications.service.InAppMessageDisplayService.showCardDialog.<anonymous>.<anonymous>.<anonymous> (InAppMessageDisplayService.kt:102)");
                }
                // rememberComposableLambda keeps one lambda in the composition under key
                // 1472198047, the key CardDialogContent also passes to its trace start. It
                // refreshes that lambda's body with the new CardDialogContent on each run, so
                // ThemedContent gets a stable function although a new instance is built every
                // time.
                AppTheme.ThemedContent((Function2) ComposableLambdaKt.rememberComposableLambda(1472198047, true, new CardDialogContent(this.message, this.displayCallbacks, this.display, this.dialog, this.activity), composer, 54), composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
