package app.navigation3;

import android.view.View;

import app.content.model.HighlightVO;
import app.navigation.ActionHandler;
import app.navigation.ActionLongClickHandler;

/**
 * Click handler for a highlight tile: runs its action, then reports the click.
 */
public final class TileClickListener implements View.OnClickListener {
    public final NavigationRowAdapter holder;
    public final HighlightVO item;

    public final NavigationRowAdapter.HighlightViewHolder viewHolder;

    public TileClickListener(NavigationRowAdapter obj, HighlightVO highlightVO, NavigationRowAdapter.HighlightViewHolder highlightViewHolder) {
        this.holder = obj;
        this.item = highlightVO;
        this.viewHolder = highlightViewHolder;
    }

    @Override
    public final void onClick(View view) {
        NavigationRowAdapter obj = holder;
        HighlightVO item = this.item;
        ActionHandler actionHandler = obj.actions;
        // Each handler is optional and called only when present, action before the navigator.
        if (actionHandler != null) {
            // mask 22: the remaining parameters take their default values
            ActionHandler.ActionListenerDefaults.handleAction(actionHandler, item.getAction().getDestination(), false, item, false, 22);
        }
        ActionLongClickHandler actionLongClickHandler = obj.navigator;
        if (actionLongClickHandler != null) {
            // Position is resolved at click time from the view holder.
            actionLongClickHandler.onItemClick(item, obj.config, obj.sectionId, viewHolder.getAdapterPosition());
        }
    }
}
