/*
 * Routes a tap on a filter item to the adapter's action handler, using the destination of the
 * item's action. It then passes the item to the navigator's item-click callback with the row
 * config, section id and the view holder's current position. Either handler may be null, and that
 * step is then skipped.
 */
package app.navigation3;

import android.view.View;

import app.content.model.ActionItem;
import app.content.model.FilterItem;
import app.navigation.ActionHandler;
import app.navigation.ActionLongClickHandler;

public final class ButtonClickListener implements View.OnClickListener {
    public final NavigationRowAdapter holder;
    public final FilterItem item;

    public final NavigationRowAdapter.FilterViewHolder viewHolder;

    public ButtonClickListener(NavigationRowAdapter adapter, FilterItem filterItem, NavigationRowAdapter.FilterViewHolder filterViewHolder) {
        this.holder = adapter;
        this.item = filterItem;
        this.viewHolder = filterViewHolder;
    }

    @Override
    public final void onClick(View view) {
        NavigationRowAdapter adapter = holder;
        ActionHandler actionHandler = adapter.actions;
        // The filter item is passed to both handlers as an ActionItem, which is the type they
        // accept.
        ActionItem actionItem = item;
        if (actionHandler != null) {
            // mask 22: the remaining parameters take their default values
            ActionHandler.ActionListenerDefaults.handleAction(actionHandler, actionItem.getAction().getDestination(), false, actionItem, false, 22);
        }
        // The navigator is read after the action handler has been called, so when both are set the
        // action always runs before the click is reported.
        ActionLongClickHandler actionLongClickHandler = adapter.navigator;
        if (actionLongClickHandler != null) {
            actionLongClickHandler.onItemClick(actionItem, adapter.config, adapter.sectionId, viewHolder.getAdapterPosition());
        }
    }
}
