/*
 * Handles a tap on a category entry in a navigation row. The category's action destination is sent
 * to the adapter's action handler. The category is then reported to the navigator with the row
 * config, section id and the view holder's current position. Each of these handlers is optional
 * and is skipped when null.
 */
package app.navigation3;

import android.view.View;

import app.content.model.CategoryVO;
import app.navigation.ActionHandler;
import app.navigation.ActionLongClickHandler;

public final class ContentClickListener implements View.OnClickListener {
    public final NavigationRowAdapter holder;
    public final CategoryVO entry;

    public final NavigationRowAdapter.CategoryViewHolder viewHolder;

    public ContentClickListener(NavigationRowAdapter adapter, CategoryVO categoryVO, NavigationRowAdapter.CategoryViewHolder categoryViewHolder) {
        this.holder = adapter;
        this.entry = categoryVO;
        this.viewHolder = categoryViewHolder;
    }

    @Override
    public final void onClick(View view) {
        NavigationRowAdapter adapter = holder;
        CategoryVO entry = this.entry;
        // Handlers are looked up on the adapter at click time, so a handler set after binding is
        // still used.
        ActionHandler actionHandler = adapter.actions;
        if (actionHandler != null) {
            // mask 22: the remaining parameters take their default values
            ActionHandler.ActionListenerDefaults.handleAction(actionHandler, entry.getAction().getDestination(), false, entry, false, 22);
        }
        ActionLongClickHandler actionLongClickHandler = adapter.navigator;
        if (actionLongClickHandler != null) {
            // The adapter position is read from the view holder on each click instead of being
            // cached.
            actionLongClickHandler.onItemClick(entry, adapter.config, adapter.sectionId, viewHolder.getAdapterPosition());
        }
    }
}
