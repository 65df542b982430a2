/*
 * Handles a tap on a card message's secondary button, choosing between the action callback and
 * closing the card based on whether the secondary action has a URL.
 */
package app.inapp;

import androidx.compose.runtime.MutableState;

import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.CardMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecondaryActionHandler implements Function0 {
    public SecondaryActionHandler(CardMessage cardMessage, Function0 function0, Function0 function02, MutableState mutableState) {
        this.cardMessage = cardMessage;
        this.onDismiss = function0;
        this.onAction = function02;
        // State that is set to collapsed through CardMessageUi.setExpanded on the closing path.
        this.expandedState = mutableState;
    }

    public final CardMessage cardMessage;
    public final Function0 onDismiss;
    public final Function0 onAction;
    public final MutableState expandedState;

    // Runs the action when the secondary button has a URL, otherwise closes and dismisses
    @Override
    public final Object invoke() {
        Action secondaryAction = this.cardMessage.getSecondaryAction();
        String actionUrl;
        // A null secondary action leads to the closing path, just as an empty URL does.
        if (secondaryAction != null) {
            actionUrl = secondaryAction.getActionUrl();
        } else {
            actionUrl = null;
        }
        if (actionUrl != null && actionUrl.length() != 0) {
            this.onAction.invoke();
        } else {
            // Collapsing happens before onDismiss, so the state is already closed when onDismiss
            // is called.
            CardMessageUi.setExpanded(this.expandedState, false);
            this.onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
