/*
 * Handles a tap on a horizontal right-info entry, but only when the entry is not in editing mode.
 * Otherwise it does what the other row listeners do: it sends the entry's action destination to
 * the adapter's action handler, and then reports the entry, row config, section id and current
 * view holder position to the navigator. Either handler is skipped when null.
 */
package app.navigation3;

import android.view.View;

import app.content.model.ContentHorizontalRightInfoVO;
import app.navigation.ActionHandler;
import app.navigation.ActionLongClickHandler;

public final class EnabledClickListener implements View.OnClickListener {
    public final ContentHorizontalRightInfoVO entry;
    public final NavigationRowAdapter holder;
    public final NavigationRowAdapter.HorizontalRightInfoViewHolder viewHolder;

    public EnabledClickListener(ContentHorizontalRightInfoVO entry, NavigationRowAdapter adapter, NavigationRowAdapter.HorizontalRightInfoViewHolder viewHolder) {
        this.entry = entry;
        this.holder = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The editing flag is read from the entry on each click, so switching modes takes effect
        // without rebinding the listener.
        ContentHorizontalRightInfoVO entry = this.entry;
        // clicks are ignored while the row is being edited
        if (!entry.getEditingMode()) {
            NavigationRowAdapter adapter = this.holder;
            ActionHandler actionHandler = adapter.actions;
            if (actionHandler != null) {
                // mask 22: the remaining parameters take their default values
                ActionHandler.ActionListenerDefaults.handleAction(actionHandler, entry.getAction().getDestination(), false, entry, false, 22);
            }
            ActionLongClickHandler actionLongClickHandler = adapter.navigator;
            if (actionLongClickHandler != null) {
                // This is reached only outside editing mode, so neither the action handler nor the
                // navigator sees taps made while editing.
                actionLongClickHandler.onItemClick(entry, adapter.config, adapter.sectionId, viewHolder.getAdapterPosition());
            }
        }
    }
}
