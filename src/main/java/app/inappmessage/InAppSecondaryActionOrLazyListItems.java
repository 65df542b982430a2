/*
 * One Function0 has two modes picked by kind, and its Object fields are read as different types in
 * each. Kind 0 acts on the card message's secondary button. Any other kind maps the items
 * currently visible in a lazy list to string keys. Unlike the primary handler, the secondary path
 * neither clears display state nor closes the dialog.
 */
package app.inappmessage;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.CardMessage;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InAppSecondaryActionOrLazyListItems implements Function0 {
    public final int kind;
    public final Object messageOrState;
    public final Object callbacksOrItems;
    public final Object displayOrMapper;

    public InAppSecondaryActionOrLazyListItems(Object messageOrState, Object callbacksOrItems, int kind, Object displayOrMapper) {
        this.kind = kind;
        this.messageOrState = messageOrState;
        this.callbacksOrItems = callbacksOrItems;
        this.displayOrMapper = displayOrMapper;
    }

    @Override
    public Object invoke() {
        Action action;
        String it;
        switch (this.kind) {
            case 0: {
                action = ((CardMessage) this.messageOrState).getSecondaryAction();
                // If the card has no secondary action, the tap does nothing: no click is reported
                // and no link opens.
                if (action != null) {
                    ((FirebaseInAppMessagingDisplayCallbacks) this.callbacksOrItems).messageClicked(action);
                    it = action.getActionUrl();
                    // A null URL is passed on as an empty string, as in the primary handler.
                    if (it == null) {
                        it = "";
                    }
                    InAppMessageDisplay.openDeepLink((InAppMessageDisplay) this.displayOrMapper, it);
                }
                return Unit.INSTANCE;
            }
        }
        // In this mode messageOrState is a LazyListState, callbacksOrItems is the item list, and
        // displayOrMapper maps an item and its index to a key. Keys are returned in visible order.
        List<LazyListItemInfo> items = ((LazyListState) this.messageOrState).getLayoutInfo().getVisibleItemsInfo();
        ArrayList destination = new ArrayList<>();
        for (LazyListItemInfo info : items) {
            // Indices beyond the list and null keys are skipped, so the result can be shorter than
            // the visible count. For example, visible indices 0 and 5 over a three-item list give
            // one key.
            Object item = CollectionsKt.getOrNull((List) this.callbacksOrItems, info.getIndex());
            String key;
            if (item != null) {
                key = (String) ((Function2) this.displayOrMapper).invoke(item, info.getIndex());
            } else {
                key = null;
            }
            if (key != null) {
                destination.add(key);
            }
        }
        return destination;
    }
}
