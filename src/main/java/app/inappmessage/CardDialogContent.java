/*
 * Builds the body of a card in-app message dialog inside a composition. It creates three click
 * handlers and keeps each one in the composer's remembered slots, so the same handler object is
 * reused until one of its captured inputs changes. It then checks whether the device counts as a
 * tablet and passes the message, handlers and tablet flag to
 * InAppMessageHelper.InAppMessageDialog. The primary and dismiss handlers clear pending state on
 * the shared InAppMessageDisplay, close the dialog and report a click dismissal; the secondary
 * handler only reports the click and opens the action's link.
 */
package app.inappmessage;

import android.app.Activity;
import android.app.Dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.compose.utils.DeviceUtilsKt;
import app.inapp.InAppMessageHelper;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.CardMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

    public final class CardDialogContent implements Function2 {
        public final CardMessage message;
        public final FirebaseInAppMessagingDisplayCallbacks displayCallbacks;
        public final InAppMessageDisplay display;
        public final Dialog dialog;
        public final Activity activity;

        public CardDialogContent(CardMessage message, FirebaseInAppMessagingDisplayCallbacks displayCallbacks, InAppMessageDisplay display, Dialog dialog, Activity activity) {
            this.message = message;
            this.displayCallbacks = displayCallbacks;
            this.display = display;
            this.dialog = dialog;
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
            Composer $composer = (Composer) composerArg;
            int $changed = ((Number) changedArg).intValue();
            // The body runs unless the flags report the arguments unchanged and the composer
            // allows skipping; in that case the else branch skips the whole group and keeps what
            // the last run emitted.
            if ((($changed & 3) != 2) || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1472198047, $changed, -1, "com.orange.es.orangetv.presentation.view.feature.notifications.service.InAppMessageDisplayService.showCardDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (InAppMessageDisplayService.kt:103)");
                }
                $composer.startReplaceGroup(652787521);
                // The primary handler captures message, callbacks, display and dialog, so a new
                // instance of any of them forces a fresh handler. The non-short-circuit or
                // evaluates every changedInstance check rather than stopping at the first true
                // one.
                boolean invalidPrimary = $composer.changedInstance(this.message) | $composer.changedInstance(this.displayCallbacks) | $composer.changedInstance(this.display) | $composer.changedInstance(this.dialog);
                Object primaryClick = $composer.rememberedValue();
                if (invalidPrimary || primaryClick == Composer.Companion.getEmpty()) {
                    primaryClick = new InAppPrimaryActionHandler(this.message, this.display, this.displayCallbacks, this.dialog);
                    $composer.updateRememberedValue(primaryClick);
                }
                Function0 onPrimaryClick = (Function0) primaryClick;
                $composer.endReplaceGroup();
                $composer.startReplaceGroup(652801376);
                // The dialog is not a key here because the secondary handler never touches it.
                // Kind 0 selects the secondary-action branch of
                // InAppSecondaryActionOrLazyListItems.
                boolean invalidSecondary = $composer.changedInstance(this.message) | $composer.changedInstance(this.displayCallbacks) | $composer.changedInstance(this.display);
                Object secondaryClick = $composer.rememberedValue();
                if (invalidSecondary || secondaryClick == Composer.Companion.getEmpty()) {
                    secondaryClick = new InAppSecondaryActionOrLazyListItems(this.message, this.displayCallbacks, 0, this.display);
                    $composer.updateRememberedValue(secondaryClick);
                }
                Function0 onSecondaryClick = (Function0) secondaryClick;
                $composer.endReplaceGroup();
                // Called between the replace groups rather than remembered, so each run of the
                // body reads it afresh.
                boolean isTablet = DeviceUtilsKt.isTablet(this.activity, $composer, 0);
                $composer.startReplaceGroup(652814795);
                // Kind 0 selects the dismiss branch of InAppDismissOrLazyGridItems, and the
                // message is not a key because that branch never reads it.
                boolean invalidDismiss = $composer.changedInstance(this.display) | $composer.changedInstance(this.displayCallbacks) | $composer.changedInstance(this.dialog);
                Object dismiss = $composer.rememberedValue();
                if (invalidDismiss || dismiss == Composer.Companion.getEmpty()) {
                    dismiss = new InAppDismissOrLazyGridItems(this.display, this.displayCallbacks, 0, this.dialog);
                    $composer.updateRememberedValue(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                $composer.endReplaceGroup();
                // No changed flags, so the dialog compares its arguments itself; default mask 1: the
                // modifier takes its default.
                InAppMessageHelper.InAppMessageDialog(null, this.message, onPrimaryClick, onSecondaryClick, isTablet, onDismiss, $composer, 0, 1);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                // With unchanged inputs the composer keeps everything emitted by the previous run
                // of this body.
                $composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
}
