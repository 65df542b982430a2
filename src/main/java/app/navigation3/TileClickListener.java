/*
 * Handles a tap on a highlight tile. The tile's action destination goes to the adapter's action
 * handler, and then the tile is reported to the navigator with the row config, section id and the
 * view holder's current position. Both handlers are read from the adapter at click time and
 * skipped when null.
 */
package app.navigation3;

import android.view.View;

import app.content.model.HighlightVO;
import app.navigation.ActionHandler;
import app.navigation.ActionLongClickHandler;

public final class TileClickListener implements View.OnClickListener {
    public final NavigationRowAdapter holder;
    public final HighlightVO item;

    public final NavigationRowAdapter.HighlightViewHolder viewHolder;

    public TileClickListener(NavigationRowAdapter adapter, HighlightVO item, NavigationRowAdapter.HighlightViewHolder viewHolder) {
        this.holder = adapter;
        this.item = item;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        NavigationRowAdapter adapter = holder;
        HighlightVO item = this.item;
        ActionHandler actionHandler = adapter.actions;
        // Without an action handler, no navigation happens, but the navigator below is still told
        // about the click.
        if (actionHandler != null) {
            // mask 22: the remaining parameters take their default values
            ActionHandler.ActionListenerDefaults.handleAction(actionHandler, item.getAction().getDestination(), false, item, false, 22);
        }
        ActionLongClickHandler actionLongClickHandler = adapter.navigator;
        if (actionLongClickHandler != null) {
            // The position comes from the view holder at the moment of the click, not from when
            // the listener was created.
            actionLongClickHandler.onItemClick(item, adapter.config, adapter.sectionId, viewHolder.getAdapterPosition());
        }
    }
}
