/*
 * Handles a tap on a cast or crew entry in a navigation row. The entry's action destination goes
 * to the adapter's action handler first, and then the entry is reported to the adapter's navigator
 * with the row config, section id and the holder's position. Each of the two handlers is read from
 * the adapter at click time and skipped when null.
 */
package app.navigation3;

import android.view.View;

import app.navigation.ActionHandler;
import app.navigation.ActionLongClickHandler;
import app.vps.CastCrewVO;

public final class ActionClickListener implements View.OnClickListener {
    public final NavigationRowAdapter holder;
    public final CastCrewVO entry;

    public final NavigationRowAdapter.CastCrewViewHolder viewHolder;

    /**
     * The adapter and view holder are kept so that their handlers and position can be read when
     * the click happens, not when the listener is created.
     */
    public ActionClickListener(NavigationRowAdapter adapter, CastCrewVO castCrewVO, NavigationRowAdapter.CastCrewViewHolder castCrewViewHolder) {
        this.holder = adapter;
        this.entry = castCrewVO;
        this.viewHolder = castCrewViewHolder;
    }

    @Override
    public final void onClick(View view) {
        NavigationRowAdapter adapter = holder;
        CastCrewVO entry = this.entry;
        ActionHandler actionHandler = adapter.actions;
        if (actionHandler != null) {
            // mask 22: the remaining parameters take their default values
            ActionHandler.ActionListenerDefaults.handleAction(actionHandler, entry.getAction().getDestination(), false, entry, false, 22);
        }
        ActionLongClickHandler actionLongClickHandler = adapter.navigator;
        if (actionLongClickHandler != null) {
            // The position is taken from the view holder on each click, so it reflects the row as
            // it stands now.
            actionLongClickHandler.onItemClick(entry, adapter.config, adapter.sectionId, viewHolder.getAdapterPosition());
        }
    }
}
