/*
 * Handles a tap on a card message's secondary button. It runs the action callback when the
 * secondary action carries a URL, and otherwise closes the card.
 */
package app.inapp;

import androidx.compose.runtime.MutableState;

import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.CardMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecondaryActionAltHandler implements Function0 {
    public SecondaryActionAltHandler(CardMessage cardMessage, Function0 function0, Function0 function02, MutableState mutableState) {
        this.cardMessage = cardMessage;
        this.onDismiss = function0;
        this.onAction = function02;
        // Written through CardMessageUi.setExpanded when the card closes.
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
        // A missing secondary action is treated the same as one with an empty URL.
        if (secondaryAction != null) {
            actionUrl = secondaryAction.getActionUrl();
        } else {
            actionUrl = null;
        }
        if (actionUrl != null && actionUrl.length() != 0) {
            this.onAction.invoke();
        } else {
            // The card is marked collapsed before onDismiss runs, so the state is already closed
            // when onDismiss is called.
            CardMessageUi.setExpanded(this.expandedState, false);
            this.onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
