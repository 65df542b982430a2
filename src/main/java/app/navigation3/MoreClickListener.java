/*
 * Handles the "more" tap of a horizontal right-info entry. It sends the entry to the adapter's
 * action handler with the shared empty destination, not the entry's own action destination. Unlike
 * the item listeners, it reports nothing to the navigator and uses no position.
 */
package app.navigation3;

import android.view.View;

import app.content.model.ContentHorizontalRightInfoVO;
import app.navigation.ActionHandler;
import navigation2.Destination;

public final class MoreClickListener implements View.OnClickListener {
    public final NavigationRowAdapter holder;
    public final ContentHorizontalRightInfoVO entry;

    public MoreClickListener(NavigationRowAdapter adapter, ContentHorizontalRightInfoVO entry) {
        this.holder = adapter;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        // When the adapter has no action handler, the tap does nothing.
        ActionHandler actionHandler = holder.actions;
        ContentHorizontalRightInfoVO entry = this.entry;
        if (actionHandler != null) {
            // mask 22: the remaining parameters take their default values
            ActionHandler.ActionListenerDefaults.handleAction(actionHandler, Destination.DefaultDestination.Companion.getEmpty(), false, entry, false, 22);
        }
    }
}
