/*
 * Handles a tap on the card message's primary button. It reports the click with the primary
 * action, opens the action's URL through InAppMessageDisplay, clears the display's pending message
 * state, closes the dialog and reports a click dismissal, in that order.
 */
package app.inappmessage;

import android.app.Dialog;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.CardMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InAppPrimaryActionHandler implements Function0 {
    public final CardMessage message;
    public final InAppMessageDisplay clickListener;
    public final FirebaseInAppMessagingDisplayCallbacks displayCallbacks;
    public final Dialog dialog;

    public InAppPrimaryActionHandler(CardMessage message, InAppMessageDisplay clickListener, FirebaseInAppMessagingDisplayCallbacks displayCallbacks, Dialog dialog) {
        this.message = message;
        this.clickListener = clickListener;
        this.displayCallbacks = displayCallbacks;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        Action primaryAction = message.getPrimaryAction();
        displayCallbacks.messageClicked(primaryAction);
        String actionUrl = primaryAction.getActionUrl();
        // A missing URL becomes an empty string, so openDeepLink always receives a non-null value.
        String url = actionUrl == null ? "" : actionUrl;
        InAppMessageDisplay.openDeepLink(clickListener, url);
        // This is the same reset-and-dismiss sequence as the kind-0 branch of
        // InAppDismissOrLazyGridItems, done only after the link has been opened.
        clickListener.displayed = true;
        clickListener.pendingMessage = null;
        clickListener.pendingCallbacks = null;
        dialog.dismiss();
        displayCallbacks.messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.CLICK);
        return Unit.INSTANCE;
    }
}
