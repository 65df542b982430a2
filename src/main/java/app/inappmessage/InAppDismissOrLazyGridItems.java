/*
 * One Function0 carries two unrelated jobs chosen by kind, and its three Object fields are read as
 * different types for each. Kind 0 closes an in-app message after a click. Any other kind collects
 * string keys for the items currently visible in a lazy grid.
 */
package app.inappmessage;

import android.app.Dialog;

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InAppDismissOrLazyGridItems implements Function0 {
    public final int kind;
    public final Object displayOrState;
    public final Object callbacksOrItems;
    public final Object dialogOrMapper;

    public InAppDismissOrLazyGridItems(Object displayOrState, Object callbacksOrItems, int kind, Object dialogOrMapper) {
        this.kind = kind;
        this.displayOrState = displayOrState;
        this.callbacksOrItems = callbacksOrItems;
        this.dialogOrMapper = dialogOrMapper;
    }

    @Override
    public Object invoke() {
        InAppMessageDisplay display;
        switch (this.kind) {
            case 0: {
                display = (InAppMessageDisplay) this.displayOrState;
                // The display state is updated before the dialog is dismissed and the callbacks
                // are told. This is the same order InAppPrimaryActionHandler uses after opening
                // its link.
                display.displayed = true;
                display.pendingMessage = null;
                display.pendingCallbacks = null;
                ((Dialog) this.dialogOrMapper).dismiss();
                ((FirebaseInAppMessagingDisplayCallbacks) this.callbacksOrItems).messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.CLICK);
                return Unit.INSTANCE;
            }
        }
        // In this branch displayOrState is a LazyGridState, callbacksOrItems is the backing list,
        // and dialogOrMapper is a function from an item and its index to a key.
        List<LazyGridItemInfo> items = ((LazyGridState) this.displayOrState).getLayoutInfo().getVisibleItemsInfo();
        ArrayList destination = new ArrayList<>();
        for (LazyGridItemInfo info : items) {
            // getOrNull gives null for an index past the list end, and null items and null keys
            // are dropped. For example, a two-item list with visible indices 1 and 2 yields only
            // the key for index 1.
            Object item = CollectionsKt.getOrNull((List) this.callbacksOrItems, info.getIndex());
            String key;
            if (item != null) {
                key = (String) ((Function2) this.dialogOrMapper).invoke(item, info.getIndex());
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
